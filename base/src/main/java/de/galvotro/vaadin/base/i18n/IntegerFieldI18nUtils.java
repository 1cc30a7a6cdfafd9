package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.textfield.IntegerField;
import com.vaadin.flow.component.textfield.IntegerField.IntegerFieldI18n;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility methods for localizing {@link IntegerField}s.
 *
 * @see TranslationUtils
 */
@SuppressWarnings("java:S1192") // literal for key prefixes
public class IntegerFieldI18nUtils
{

  /** A prefix for the keys used to translate {@link IntegerFieldI18n}. */
  private static final String I18N_INTEGERFIELD_PREFIX =
      IntegerField.class.getName() + '.';

  /** The key to translate {@code badInputErrorMessage}. */
  public static final String KEY_BADINPUTERRORMESSAGE =
      I18N_INTEGERFIELD_PREFIX + "badInputErrorMessage";

  /** The key to translate {@code requiredErrorMessage}. */
  public static final String KEY_REQUIREDERRORMESSAGE =
      I18N_INTEGERFIELD_PREFIX + "requiredErrorMessage";

  /** The key to translate {@code minErrorMessage}. */
  public static final String KEY_MINERRORMESSAGE =
      I18N_INTEGERFIELD_PREFIX + "minErrorMessage";

  /** The key to translate {@code maxErrorMessage}. */
  public static final String KEY_MAXERRORMESSAGE =
      I18N_INTEGERFIELD_PREFIX + "maxErrorMessage";

  /** The key to translate {@code stepErrorMessage}. */
  public static final String KEY_STEPERRORMESSAGE =
      I18N_INTEGERFIELD_PREFIX + "stepErrorMessage";


  /**
   * Caches one localized template per locale for the lifetime of the class, so each locale is
   * translated once and later changes to the translations are not picked up. The concurrent map
   * allows lookups from several UI threads.
   */
  private static final ConcurrentMap<Locale, IntegerFieldI18n> I18N_INTEGERFIELD_CACHE =
      new ConcurrentHashMap<>();

  /**
   * Sentinel cached for locales without any translation. It is compared only by identity and never
   * returned, since computeIfAbsent cannot store null.
   */
  private static final IntegerFieldI18n I18N_INTEGERFIELD_BLANK = new IntegerFieldI18n();


  private IntegerFieldI18nUtils()
  {
  }

  /**
   * Sets the localized values on the property {@link IntegerField#setI18n(IntegerFieldI18n) i18n}
   * of the field.
   *
   * @param field
   *          the field to localize
   */
  public static void localize(IntegerField field)
  {
    localize(field, null);
  }

  /**
   * Sets the localized values on the property {@link IntegerField#setI18n(IntegerFieldI18n) i18n}
   * of the field.
   *
   * @param field
   *          the field to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   */
  public static void localize(IntegerField field, Locale locale)
  {
    IntegerFieldI18n localizedComponentI18n = localize(field.getI18n(), locale);
    // Null only when the field had no i18n and nothing was translated, in which case the field is
    // left as it was.
    if (localizedComponentI18n != null)
    {
      field.setI18n(localizedComponentI18n);
    }
  }

  /**
   * Localizes the given {@link IntegerFieldI18n} object. That is, if any translation is available
   * for the locale, the translated values of all properties are set on the object.
   *
   * @param componentI18n
   *          the instance to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   * @return the provided object or a new instance representing the localized form
   */
  public static IntegerFieldI18n localize(IntegerFieldI18n componentI18n, Locale locale)
  {
    if (locale == null)
    {
      locale = TranslationUtils.getLocale();
    }

    IntegerFieldI18n localizedComponentI18n =
        I18N_INTEGERFIELD_CACHE.computeIfAbsent(locale, IntegerFieldI18nUtils::createLocalizedI18n);

    // With no translations for the locale, the caller's object is returned unchanged, possibly
    // null.
    if (localizedComponentI18n == I18N_INTEGERFIELD_BLANK)
    {
      return componentI18n;
    }

    // A fresh instance is created only if the caller passed null and at least one translation
    // exists.
    if (componentI18n == null)
    {
      componentI18n = new IntegerFieldI18n();
    }
    // Only translated properties are copied, so untranslated properties keep values the caller had
    // set before.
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
   * Returns the shared sentinel instead of an empty instance so that "nothing translated" can be
   * detected by identity.
   */
  private static IntegerFieldI18n createLocalizedI18n(Locale locale)
  {
    IntegerFieldI18n componentI18n = new IntegerFieldI18n();
    boolean anyMessageSet = false;
    // Uses |= rather than || so that all keys are attempted even after a hit.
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
    return anyMessageSet ? componentI18n : I18N_INTEGERFIELD_BLANK;
  }

}
