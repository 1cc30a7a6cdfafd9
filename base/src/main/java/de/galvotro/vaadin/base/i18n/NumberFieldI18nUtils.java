package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.textfield.NumberField;
import com.vaadin.flow.component.textfield.NumberField.NumberFieldI18n;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility methods for localizing {@link NumberField}s.
 *
 * @see TranslationUtils
 */
@SuppressWarnings("java:S1192") // literal for key prefixes
public class NumberFieldI18nUtils
{

  /** A prefix for the keys used to translate {@link NumberFieldI18n}. */
  private static final String I18N_NUMBERFIELD_PREFIX =
      NumberField.class.getName() + '.';

  /** The key to translate {@code badInputErrorMessage}. */
  public static final String KEY_BADINPUTERRORMESSAGE =
      I18N_NUMBERFIELD_PREFIX + "badInputErrorMessage";

  /** The key to translate {@code requiredErrorMessage}. */
  public static final String KEY_REQUIREDERRORMESSAGE =
      I18N_NUMBERFIELD_PREFIX + "requiredErrorMessage";

  /** The key to translate {@code minErrorMessage}. */
  public static final String KEY_MINERRORMESSAGE =
      I18N_NUMBERFIELD_PREFIX + "minErrorMessage";

  /** The key to translate {@code maxErrorMessage}. */
  public static final String KEY_MAXERRORMESSAGE =
      I18N_NUMBERFIELD_PREFIX + "maxErrorMessage";

  /** The key to translate {@code stepErrorMessage}. */
  public static final String KEY_STEPERRORMESSAGE =
      I18N_NUMBERFIELD_PREFIX + "stepErrorMessage";


  /**
   * Per-locale cache of translated templates that is never cleared, so each locale is resolved
   * once. The map is concurrent because UI threads share it.
   */
  private static final ConcurrentMap<Locale, NumberFieldI18n> I18N_NUMBERFIELD_CACHE =
      new ConcurrentHashMap<>();

  /**
   * Sentinel for locales with no translations, compared only by identity; computeIfAbsent cannot
   * store null.
   */
  private static final NumberFieldI18n I18N_NUMBERFIELD_BLANK = new NumberFieldI18n();


  private NumberFieldI18nUtils()
  {
  }

  /**
   * Sets the localized values on the property {@link NumberField#setI18n(NumberFieldI18n) i18n} of
   * the field.
   *
   * @param field
   *          the field to localize
   */
  public static void localize(NumberField field)
  {
    localize(field, null);
  }

  /**
   * Sets the localized values on the property {@link NumberField#setI18n(NumberFieldI18n) i18n} of
   * the field.
   *
   * @param field
   *          the field to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   */
  public static void localize(NumberField field, Locale locale)
  {
    NumberFieldI18n localizedComponentI18n = localize(field.getI18n(), locale);
    // Null only when the field had no i18n and the locale has no translations; the field is then
    // left untouched.
    if (localizedComponentI18n != null)
    {
      field.setI18n(localizedComponentI18n);
    }
  }

  /**
   * Localizes the given {@link NumberFieldI18n} object. That is, if any translation is available
   * for the locale, the translated values of all properties are set on the object.
   *
   * @param componentI18n
   *          the instance to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   * @return the provided object or a new instance representing the localized form
   */
  public static NumberFieldI18n localize(NumberFieldI18n componentI18n, Locale locale)
  {
    if (locale == null)
    {
      locale = TranslationUtils.getLocale();
    }

    NumberFieldI18n localizedComponentI18n =
        I18N_NUMBERFIELD_CACHE.computeIfAbsent(locale, NumberFieldI18nUtils::createLocalizedI18n);

    // When nothing is translated, the caller's object is returned unchanged, and it may be null.
    if (localizedComponentI18n == I18N_NUMBERFIELD_BLANK)
    {
      return componentI18n;
    }

    // A new instance is created only when the caller passed null and translations exist.
    if (componentI18n == null)
    {
      componentI18n = new NumberFieldI18n();
    }
    // Only translated properties are copied, so untranslated ones keep earlier values on the
    // caller's object.
    Optional.ofNullable(localizedComponentI18n.getBadInputErrorMessage())
        .ifPresent(componentI18n::setBadInputErrorMessage);
    Optional.ofNullable(localizedComponentI18n.getRequiredErrorMessage())
        .ifPresent(componentI18n::setRequiredErrorMessage);
    Optional.ofNullable(localizedComponentI18n.getMinErrorMessage())
        .ifPresent(componentI18n::setMinErrorMessage);
    Optional.ofNullable(localizedComponentI18n.getMaxErrorMessage())
        .ifPresent(componentI18n::setMaxErrorMessage);
    Optional.ofNullable(localizedComponentI18n.getStepErrorMessage())
        .ifPresent(componentI18n::setStepErrorMessage);
    return componentI18n;
  }

  /**
   * Returns the sentinel instead of an empty instance so that "nothing translated" is detectable
   * by identity.
   */
  private static NumberFieldI18n createLocalizedI18n(Locale locale)
  {
    NumberFieldI18n componentI18n = new NumberFieldI18n();
    boolean anyMessageSet = false;
    // Using |= rather than || ensures every key is looked up.
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_BADINPUTERRORMESSAGE, componentI18n::setBadInputErrorMessage);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE, componentI18n::setRequiredErrorMessage);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_MINERRORMESSAGE, componentI18n::setMinErrorMessage);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_MAXERRORMESSAGE, componentI18n::setMaxErrorMessage);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_STEPERRORMESSAGE, componentI18n::setStepErrorMessage);
    return anyMessageSet ? componentI18n : I18N_NUMBERFIELD_BLANK;
  }

}
