/*
 * Localizes five texts of a MultiSelectComboBox for the current locale. Each locale's texts are
 * looked up once and stored in a cached i18n object. They are then copied onto the component's own
 * i18n, but only for keys that had a usable translation. Locales with none of the five translated
 * map to a shared blank sentinel, and their components are not changed.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.combobox.MultiSelectComboBox;
import com.vaadin.flow.component.combobox.MultiSelectComboBoxI18n;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility class for localizing {@link MultiSelectComboBox}.
 */
public final class MultiSelectComboBoxI18nUtils
{

  /**
   * Keys are the component's fully qualified class name, a dot and a text name, for example
   * com.vaadin.flow.component.combobox.MultiSelectComboBox.cleared.
   */
  private static final String I18N_MULTISELECTCOMBOBOX_PREFIX =
      MultiSelectComboBox.class.getName() + ".";

  /**
   * @see MultiSelectComboBoxI18n#setCleared(String)
   */
  public static final String I18N_MULTISELECTCOMBOBOX_CLEARED =
      MultiSelectComboBoxI18nUtils.I18N_MULTISELECTCOMBOBOX_PREFIX + "cleared";

  /**
   * @see MultiSelectComboBoxI18n#setFocused(String)
   */
  public static final String I18N_MULTISELECTCOMBOBOX_FOCUSED =
      MultiSelectComboBoxI18nUtils.I18N_MULTISELECTCOMBOBOX_PREFIX + "focused";

  /**
   * @see MultiSelectComboBoxI18n#setSelected(String)
   */
  public static final String I18N_MULTISELECTCOMBOBOX_SELECTED =
      MultiSelectComboBoxI18nUtils.I18N_MULTISELECTCOMBOBOX_PREFIX + "selected";

  /**
   * @see MultiSelectComboBoxI18n#setDeselected(String)
   */
  public static final String I18N_MULTISELECTCOMBOBOX_DESELECTED =
      MultiSelectComboBoxI18nUtils.I18N_MULTISELECTCOMBOBOX_PREFIX + "deselected";

  /**
   * @see MultiSelectComboBoxI18n#setTotal(String)
   */
  public static final String I18N_MULTISELECTCOMBOBOX_TOTAL =
      MultiSelectComboBoxI18nUtils.I18N_MULTISELECTCOMBOBOX_PREFIX + "total";


  /**
   * Filled through computeIfAbsent, which builds at most one entry per locale even when threads
   * call at the same time; entries are never removed here.
   */
  private static final ConcurrentMap<Locale, MultiSelectComboBoxI18n> I18N_MULTISELECTCOMBOBOX_CACHE =
      new ConcurrentHashMap<>();

  /**
   * Cached for locales without any translations; never applied to a component.
   */
  private static final MultiSelectComboBoxI18n I18N_MULTISELECTCOMBOBOX_BLANK =
      new MultiSelectComboBoxI18n();


  private MultiSelectComboBoxI18nUtils()
  {
  }


  public static void localize(MultiSelectComboBox<?> component)
  {
    Locale locale = TranslationUtils.getLocale();

    MultiSelectComboBoxI18n cachedI18n =
        I18N_MULTISELECTCOMBOBOX_CACHE.computeIfAbsent(locale, localeAsKey ->
        {
          MultiSelectComboBoxI18n cached = new MultiSelectComboBoxI18n();
          // All five lookups run regardless of earlier results, since |= does not short-circuit;
          // the flag only records whether at least one of them succeeded.
          boolean anyMessageSet = false;

          anyMessageSet |= ComponentI18n.optionalTranslate(localeAsKey,
              I18N_MULTISELECTCOMBOBOX_CLEARED, cached::setCleared);
          anyMessageSet |= ComponentI18n.optionalTranslate(localeAsKey,
              I18N_MULTISELECTCOMBOBOX_FOCUSED, cached::setFocused);
          anyMessageSet |= ComponentI18n.optionalTranslate(localeAsKey,
              I18N_MULTISELECTCOMBOBOX_SELECTED, cached::setSelected);
          anyMessageSet |= ComponentI18n.optionalTranslate(localeAsKey,
              I18N_MULTISELECTCOMBOBOX_DESELECTED, cached::setDeselected);
          anyMessageSet |= ComponentI18n.optionalTranslate(localeAsKey,
              I18N_MULTISELECTCOMBOBOX_TOTAL, cached::setTotal);

          // Example: if only cleared and total are translated, the entry holds those two texts and
          // null for the other three.
          return anyMessageSet ? cached : I18N_MULTISELECTCOMBOBOX_BLANK;
        });

    // A blank locale returns before touching the component, so no i18n is created or set.
    if (cachedI18n == I18N_MULTISELECTCOMBOBOX_BLANK)
    {
      return;
    }

    MultiSelectComboBoxI18n i18n = component.getI18n();

    // A missing i18n is replaced by a new one, which then holds only the translated texts.
    if (i18n == null)
    {
      i18n = new MultiSelectComboBoxI18n();
    }

    // Keys without a usable translation keep earlier component values.
    Optional.ofNullable(cachedI18n.getCleared()).ifPresent(i18n::setCleared);
    Optional.ofNullable(cachedI18n.getFocused()).ifPresent(i18n::setFocused);
    Optional.ofNullable(cachedI18n.getSelected()).ifPresent(i18n::setSelected);
    Optional.ofNullable(cachedI18n.getDeselected()).ifPresent(i18n::setDeselected);
    Optional.ofNullable(cachedI18n.getTotal()).ifPresent(i18n::setTotal);

    // The edited i18n is set back on the component, since it may be a newly created object the
    // component does not hold yet.
    component.setI18n(i18n);
  }

}
