package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.textfield.EmailField;
import com.vaadin.flow.component.textfield.EmailField.EmailFieldI18n;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility methods for localizing {@link EmailField}s.
 *
 * @see TranslationUtils
 */
@SuppressWarnings("java:S1192") // literal for key prefixes
public class EmailFieldI18nUtils
{

  /** A prefix for the keys used to translate {@link EmailFieldI18n}. */
  private static final String I18N_EMAILFIELD_PREFIX =
      EmailField.class.getName() + '.';

  /** The key to translate {@code requiredErrorMessage}. */
  public static final String KEY_REQUIREDERRORMESSAGE =
      I18N_EMAILFIELD_PREFIX + "requiredErrorMessage";

  /** The key to translate {@code minLengthErrorMessage}. */
  public static final String KEY_MINLENGTHERRORMESSAGE =
      I18N_EMAILFIELD_PREFIX + "minLengthErrorMessage";

  /** The key to translate {@code maxLengthErrorMessage}. */
  public static final String KEY_MAXLENGTHERRORMESSAGE =
      I18N_EMAILFIELD_PREFIX + "maxLengthErrorMessage";

  /** The key to translate {@code patternErrorMessage}. */
  public static final String KEY_PATTERNERRORMESSAGE =
      I18N_EMAILFIELD_PREFIX + "patternErrorMessage";


  /**
   * Caches one localized template per locale for the lifetime of the class, so translations are
   * looked up only once per locale and later changes to the translation source are not seen. The
   * concurrent map lets several UI threads localize at the same time.
   */
  private static final ConcurrentMap<Locale, EmailFieldI18n> I18N_EMAILFIELD_CACHE = new ConcurrentHashMap<>();

  /**
   * Sentinel cached for locales with no translation at all. It is only ever compared by identity
   * and never handed out or modified, because a null value cannot be stored by computeIfAbsent.
   */
  private static final EmailFieldI18n I18N_EMAILFIELD_BLANK = new EmailFieldI18n();


  private EmailFieldI18nUtils()
  {
  }

  /**
   * Sets the localized values on the property {@link EmailField#setI18n(EmailFieldI18n) i18n}
   * of the field.
   *
   * @param field
   *          the field to localize
   */
  public static void localize(EmailField field)
  {
    localize(field, null);
  }

  /**
   * Sets the localized values on the property {@link EmailField#setI18n(EmailFieldI18n) i18n}
   * of the field.
   *
   * @param field
   *          the field to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   */
  public static void localize(EmailField field, Locale locale)
  {
    EmailFieldI18n localizedComponentI18n = localize(field.getI18n(), locale);
    // Null only when the field had no i18n and nothing was translated; skipping the set in that
    // case leaves the field's defaults in place.
    if (localizedComponentI18n != null)
    {
      field.setI18n(localizedComponentI18n);
    }
  }

  /**
   * Localizes the given {@link EmailFieldI18n} object. That is, if any translation is available
   * for the locale, the translated values of all properties are set on the object.
   *
   * @param componentI18n
   *          the instance to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   * @return the provided object or a new instance representing the localized form
   */
  public static EmailFieldI18n localize(EmailFieldI18n componentI18n, Locale locale)
  {
    if (locale == null)
    {
      locale = TranslationUtils.getLocale();
    }

    EmailFieldI18n localizedComponentI18n =
        I18N_EMAILFIELD_CACHE.computeIfAbsent(locale, EmailFieldI18nUtils::createLocalizedI18n);

    // Identity check against the sentinel: when nothing is translated for the locale, the given
    // object is returned untouched, which may be null.
    if (localizedComponentI18n == I18N_EMAILFIELD_BLANK)
    {
      return componentI18n;
    }

    // A new instance is created only when the caller passed null, and only when at least one
    // translation exists.
    if (componentI18n == null)
    {
      componentI18n = new EmailFieldI18n();
    }
    // Only translated properties are copied, so an untranslated property keeps any value the
    // caller had set.
    Optional.ofNullable(localizedComponentI18n.getRequiredErrorMessage())
        .ifPresent(componentI18n::setRequiredErrorMessage);
    Optional.ofNullable(localizedComponentI18n.getMinLengthErrorMessage())
        .ifPresent(componentI18n::setMinLengthErrorMessage);
    Optional.ofNullable(localizedComponentI18n.getMaxLengthErrorMessage())
        .ifPresent(componentI18n::setMaxLengthErrorMessage);
    Optional.ofNullable(localizedComponentI18n.getPatternErrorMessage())
        .ifPresent(componentI18n::setPatternErrorMessage);
    return componentI18n;
  }

  /**
   * Builds the template for one locale. It returns the shared sentinel rather than an empty
   * instance so the caller can tell "no translations" apart.
   */
  private static EmailFieldI18n createLocalizedI18n(Locale locale)
  {
    EmailFieldI18n componentI18n = new EmailFieldI18n();
    boolean anyMessageSet = false;
    // Non-short-circuit OR, so every key is tried even after the first one has succeeded.
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE, componentI18n::setRequiredErrorMessage);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_MINLENGTHERRORMESSAGE, componentI18n::setMinLengthErrorMessage);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_MAXLENGTHERRORMESSAGE, componentI18n::setMaxLengthErrorMessage);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_PATTERNERRORMESSAGE, componentI18n::setPatternErrorMessage);
    return anyMessageSet ? componentI18n : I18N_EMAILFIELD_BLANK;
  }

}
