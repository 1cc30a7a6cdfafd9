package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.combobox.MultiSelectComboBox;
import com.vaadin.flow.component.combobox.MultiSelectComboBoxI18n;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility methods for localizing {@link MultiSelectComboBox}s.
 *
 * @see TranslationUtils
 */
@SuppressWarnings("java:S1192") // literal for key prefixes
public class MultiSelectComboBoxI18nUtils
{

  /** A prefix for the keys used to translate {@link MultiSelectComboBoxI18n}. */
  private static final String I18N_MULTISELECTCOMBOBOX_PREFIX =
      MultiSelectComboBox.class.getName() + '.';

  /** The key to translate {@code requiredErrorMessage}. */
  public static final String KEY_REQUIREDERRORMESSAGE =
      I18N_MULTISELECTCOMBOBOX_PREFIX + "requiredErrorMessage";

  /** The key to translate {@code cleared}. */
  public static final String KEY_CLEARED =
      I18N_MULTISELECTCOMBOBOX_PREFIX + "cleared";

  /** The key to translate {@code focused}. */
  public static final String KEY_FOCUSED =
      I18N_MULTISELECTCOMBOBOX_PREFIX + "focused";

  /** The key to translate {@code selected}. */
  public static final String KEY_SELECTED =
      I18N_MULTISELECTCOMBOBOX_PREFIX + "selected";

  /** The key to translate {@code deselected}. */
  public static final String KEY_DESELECTED =
      I18N_MULTISELECTCOMBOBOX_PREFIX + "deselected";

  /** The key to translate {@code total}. */
  public static final String KEY_TOTAL =
      I18N_MULTISELECTCOMBOBOX_PREFIX + "total";


  /**
   * Holds one translated template per locale for the lifetime of the class; later changes to the
   * translations are not reflected. The concurrent map makes the cache safe to use from several UI
   * threads.
   */
  private static final ConcurrentMap<Locale, MultiSelectComboBoxI18n> I18N_MULTISELECTCOMBOBOX_CACHE =
      new ConcurrentHashMap<>();

  /**
   * Identity sentinel for "no translation for this locale". It is needed because computeIfAbsent
   * does not store null, and it is never handed to a component.
   */
  private static final MultiSelectComboBoxI18n I18N_MULTISELECTCOMBOBOX_BLANK = new MultiSelectComboBoxI18n();


  private MultiSelectComboBoxI18nUtils()
  {
  }

  /**
   * Sets the localized values on the property
   * {@link MultiSelectComboBox#setI18n(MultiSelectComboBoxI18n) i18n} of the field.
   *
   * @param field
   *          the field to localize
   */
  public static void localize(MultiSelectComboBox field)
  {
    localize(field, null);
  }

  /**
   * Sets the localized values on the property
   * {@link MultiSelectComboBox#setI18n(MultiSelectComboBoxI18n) i18n} of the field.
   *
   * @param field
   *          the field to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   */
  public static void localize(MultiSelectComboBox field, Locale locale)
  {
    MultiSelectComboBoxI18n localizedComponentI18n = localize(field.getI18n(), locale);
    // Null only if the field had no i18n and the locale has no translations, in which case the
    // field keeps its defaults.
    if (localizedComponentI18n != null)
    {
      field.setI18n(localizedComponentI18n);
    }
  }

  /**
   * Localizes the given {@link MultiSelectComboBoxI18n} object. That is, if any translation is
   * available for the locale, the translated values of all properties are set on the object.
   *
   * @param componentI18n
   *          the instance to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   * @return the provided object or a new instance representing the localized form
   */
  public static MultiSelectComboBoxI18n localize(MultiSelectComboBoxI18n componentI18n, Locale locale)
  {
    if (locale == null)
    {
      locale = TranslationUtils.getLocale();
    }

    MultiSelectComboBoxI18n localizedComponentI18n =
        I18N_MULTISELECTCOMBOBOX_CACHE.computeIfAbsent(locale,
            MultiSelectComboBoxI18nUtils::createLocalizedI18n);

    // When no key is translated, the given object is returned untouched, even null.
    if (localizedComponentI18n == I18N_MULTISELECTCOMBOBOX_BLANK)
    {
      return componentI18n;
    }

    // A new instance is created only when there are translations and the caller supplied none.
    if (componentI18n == null)
    {
      componentI18n = new MultiSelectComboBoxI18n();
    }
    // Only translated properties are copied from the template; any that were not translated keep
    // their earlier values on the caller's object.
    Optional.ofNullable(localizedComponentI18n.getRequiredErrorMessage())
        .ifPresent(componentI18n::setRequiredErrorMessage);
    Optional.ofNullable(localizedComponentI18n.getCleared()).ifPresent(componentI18n::setCleared);
    Optional.ofNullable(localizedComponentI18n.getFocused()).ifPresent(componentI18n::setFocused);
    Optional.ofNullable(localizedComponentI18n.getSelected()).ifPresent(componentI18n::setSelected);
    Optional.ofNullable(localizedComponentI18n.getDeselected())
        .ifPresent(componentI18n::setDeselected);
    Optional.ofNullable(localizedComponentI18n.getTotal()).ifPresent(componentI18n::setTotal);
    return componentI18n;
  }

  /**
   * Any single key found is enough to cache a real template; otherwise the sentinel is returned.
   */
  private static MultiSelectComboBoxI18n createLocalizedI18n(Locale locale)
  {
    MultiSelectComboBoxI18n componentI18n = new MultiSelectComboBoxI18n();
    boolean anyMessageSet = false;
    // |= evaluates every lookup, so later keys are still tried after an earlier one succeeds.
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE, componentI18n::setRequiredErrorMessage);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_CLEARED, componentI18n::setCleared);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_FOCUSED, componentI18n::setFocused);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_SELECTED, componentI18n::setSelected);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_DESELECTED, componentI18n::setDeselected);
    anyMessageSet |=
        TranslationUtils.optionalTranslate(locale, KEY_TOTAL, componentI18n::setTotal);
    return anyMessageSet ? componentI18n : I18N_MULTISELECTCOMBOBOX_BLANK;
  }

}
