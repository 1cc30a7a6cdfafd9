package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.messages.MessageInput;
import com.vaadin.flow.component.messages.MessageInputI18n;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility methods for localizing {@link MessageInput}s.
 *
 * @see TranslationUtils
 */
@SuppressWarnings("java:S1192") // literal for key prefixes
public class MessageInputI18nUtils
{

  /** A prefix for the keys used to translate {@link MessageInputI18n}. */
  private static final String I18N_MESSAGEINPUT_PREFIX =
      MessageInput.class.getName() + '.';

  /** The key to translate {@code message}. */
  public static final String KEY_MESSAGE =
      I18N_MESSAGEINPUT_PREFIX + "message";

  /** The key to translate {@code send}. */
  public static final String KEY_SEND =
      I18N_MESSAGEINPUT_PREFIX + "send";


  /**
   * Holds one translated template per locale for the lifetime of the class, so lookups happen once
   * per locale and later translation changes are not noticed. The concurrent map is used because
   * callers may be on different threads.
   */
  private static final ConcurrentMap<Locale, MessageInputI18n> I18N_MESSAGEINPUT_CACHE =
      new ConcurrentHashMap<>();

  /**
   * Sentinel for locales lacking all translations. It is compared only by identity and never
   * exposed, because computeIfAbsent cannot cache null.
   */
  private static final MessageInputI18n I18N_MESSAGEINPUT_BLANK = new MessageInputI18n();


  private MessageInputI18nUtils()
  {
  }

  /**
   * Sets the localized values on the property {@link MessageInput#setI18n(MessageInputI18n) i18n}
   * of the field.
   *
   * @param field
   *          the field to localize
   */
  public static void localize(MessageInput field)
  {
    localize(field, null);
  }

  /**
   * Sets the localized values on the property {@link MessageInput#setI18n(MessageInputI18n) i18n}
   * of the field.
   *
   * @param field
   *          the field to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   */
  public static void localize(MessageInput field, Locale locale)
  {
    MessageInputI18n localizedComponentI18n = localize(field.getI18n(), locale);
    // Null only when the component had no i18n and nothing was translated, in which case its
    // defaults are kept.
    if (localizedComponentI18n != null)
    {
      field.setI18n(localizedComponentI18n);
    }
  }

  /**
   * Localizes the given {@link MessageInputI18n} object. That is, if any translation is available
   * for the locale, the translated values of all properties are set on the object.
   *
   * @param componentI18n
   *          the instance to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   * @return the provided object or a new instance representing the localized form
   */
  public static MessageInputI18n localize(MessageInputI18n componentI18n, Locale locale)
  {
    if (locale == null)
    {
      locale = TranslationUtils.getLocale();
    }

    MessageInputI18n localizedComponentI18n =
        I18N_MESSAGEINPUT_CACHE.computeIfAbsent(locale, MessageInputI18nUtils::createLocalizedI18n);

    // With nothing translated, the caller's object is returned unchanged, possibly null.
    if (localizedComponentI18n == I18N_MESSAGEINPUT_BLANK)
    {
      return componentI18n;
    }

    if (componentI18n == null)
    {
      componentI18n = new MessageInputI18n();
    }
    // Only translated properties are copied, so one that is missing from the translations keeps
    // the caller's value.
    Optional.ofNullable(localizedComponentI18n.getMessage()).ifPresent(componentI18n::setMessage);
    Optional.ofNullable(localizedComponentI18n.getSend()).ifPresent(componentI18n::setSend);
    return componentI18n;
  }

  private static MessageInputI18n createLocalizedI18n(Locale locale)
  {
    MessageInputI18n componentI18n = new MessageInputI18n();
    boolean anyMessageSet = false;
    // Non-short-circuit |=, so the send key is still looked up when message has already succeeded.
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_MESSAGE, componentI18n::setMessage);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_SEND, componentI18n::setSend);
    return anyMessageSet ? componentI18n : I18N_MESSAGEINPUT_BLANK;
  }

}
