package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.UI;
import com.vaadin.flow.i18n.I18NProvider;
import com.vaadin.flow.server.VaadinService;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

/** Generic translation utilities. */
public final class TranslationUtils {

  private TranslationUtils() {

  }

  /**
   * Returns the translation for the given key with the given parameters, according to the UI locale
   * returned via {@link UI#getCurrent()} / {@link UI#getLocale()}.
   *
   * @param key the translation key
   * @param params the parameters
   * @return the translated message
   * @see #getTranslation(Locale, String, Object...)
   */
  public static String getTranslation(String key, Object... params) {
    return getTranslation(getLocale(), key, params);
  }

  /**
   * Returns the translated message for the given key with the given parameters and in the given
   * locale.
   *
   * @param locale the locale to use
   * @param key the translation key
   * @param params the parameters
   * @return the translated message
   * @see I18NProvider#getTranslation(String, Locale, Object...)
   */
  public static String getTranslation(Locale locale, String key, Object... params) {
    // optionalTranslate recognizes this marker form as a missing translation.
    if (getI18NProvider() == null) {
      // no I18N provider available, return the marked key
      return "!{" + key + "}!";
    }

    return getI18NProvider().getTranslation(key, locale, params);
  }


  /**
   * Returns the translation for the given key with the given parameters, according to the UI locale
   * returned via {@link UI#getCurrent()} / {@link UI#getLocale()}.
   *
   * @param key the translation key
   * @param params the parameters
   * @return the translated message
   * @see #getTranslation(Locale, Object, Object...)
   */
  public static String getTranslation(Object key, Object... params) {
    return getTranslation(getLocale(), key, params);
  }

  /**
   * Returns the translated message for the given key with the given parameters and in the given
   * locale.
   *
   * @param locale the locale to use
   * @param key the translation key
   * @param params the parameters
   * @return the translated message
   * @see I18NProvider#getTranslation(Object, Locale, Object...)
   */
  public static String getTranslation(Locale locale, Object key, Object... params) {
    // The key is turned into text by string concatenation, so a null key gives "!{null}!".
    if (getI18NProvider() == null) {
      // no I18N provider available, return the marked key
      return "!{" + key + "}!";
    }

    return getI18NProvider().getTranslation(key, locale, params);
  }


  /**
   * Returns the current {@link UI}'s locale. If that's not available, it will try to get the first
   * locale registered in {@link I18NProvider#getProvidedLocales()}. If that fails too, the default
   * JVM locale {@link Locale#getDefault()} will be returned.
   *
   * @return the locale of the {@link UI}
   */
  public static Locale getLocale() {
    // The UI locale wins even when the provider does not list it.
    UI currentUi = UI.getCurrent();
    if (currentUi != null) {
      return currentUi.getLocale();
    }

    I18NProvider i18nProvider = getI18NProvider();
    if (i18nProvider != null) {
      List<Locale> locales = i18nProvider.getProvidedLocales();
      if (!locales.isEmpty()) {
        return locales.get(0);
      }
    }

    return Locale.getDefault();
  }

  private static I18NProvider getI18NProvider() {
    // Outside a thread with a current service there is no provider, and translation falls back to
    // the marked key.
    VaadinService service = VaadinService.getCurrent();
    return service == null ? null : service.getInstantiator().getI18NProvider();
  }


  /**
   * Attempts to retrieve a translated message for the given key and locale. If there is no
   * translation for that combination, the consumer will not be called.
   * <p>
   * Used when translation values are optional.
   */
  public static boolean optionalTranslate(Locale locale, String key,
      Consumer<String> messageConsumer) {
    // This resolves to the String-key overload, so the "!{key}!" marker applies when no provider
    // exists.
    String message = getTranslation(locale, key);

    if (message == null || message.equals(key)) {
      // no translation/mapping was found, {@link I18NProvider#getTranslation} usually returns the
      // key as fallback
      return false;
    }

    // For key "a.b", the rejected forms include "!{a.b}!" from this class, "!a.b!" and "!de: a.b".
    if ((message.startsWith("!{") && message.endsWith("}!"))
        || (message.startsWith("!") && (message.endsWith("!") || message.endsWith(": " + key)))) {
      // no translation/mapping was found either, the key may be returned wrapped in '!'s or '!{'s,
      // or as "!lang: key" by Vaadin's default provider
      return false;
    }

    messageConsumer.accept(message);
    return true;
  }

  /**
   * Attempts to retrieve a translated message for the given key and locale. If there is no
   * translation for that combination, the consumer will not be called.
   * <p>
   * Used when translation values are optional.
   */
  public static boolean optionalTranslate(Locale locale, String key,
      StringListConsumer messageConsumer) {
    // The cast picks the Consumer<String> overload, which an implicitly typed lambda could not
    // choose among four. The split does not trim and drops trailing empty parts, so "a, b," gives
    // "a" and " b". The list is unmodifiable.
    return optionalTranslate(locale, key,
        (Consumer<String>) message -> messageConsumer.accept(List.of(message.split(","))));
  }

  /**
   * Attempts to retrieve a translated message for the given key and locale. If there is no
   * translation for that combination, the consumer will not be called.
   * <p>
   * Used when translation values are optional.
   */
  public static boolean optionalTranslate(Locale locale, String key, IntConsumer messageConsumer) {
    // No trimming is done, so "42" gives 42, while " 42" throws NumberFormatException out of this
    // method instead of returning false.
    return optionalTranslate(locale, key,
        (Consumer<String>) message -> messageConsumer.accept(Integer.parseInt(message)));
  }

  /**
   * Attempts to retrieve a translated message for the given key and locale. If there is no
   * translation for that combination, the consumer will not be called.
   * <p>
   * Used when translation values are optional.
   */
  public static boolean optionalTranslate(Locale locale, String key,
      LocaleDateConsumer messageConsumer) {
    // The text must be in ISO form yyyy-MM-dd; anything else throws DateTimeParseException out of
    // this method.
    return optionalTranslate(locale, key,
        (Consumer<String>) message -> messageConsumer.accept(LocalDate.parse(message)));
  }

  /**
   * Named subinterfaces give the optionalTranslate overloads distinct parameter types.
   * Consumer<String> and Consumer<List<String>> alone would share one erasure and could not both
   * be overloads.
   */
  @FunctionalInterface
  public interface StringListConsumer extends Consumer<List<String>> {
  }

  @FunctionalInterface
  public interface LocaleDateConsumer extends Consumer<LocalDate> {
  }

}
