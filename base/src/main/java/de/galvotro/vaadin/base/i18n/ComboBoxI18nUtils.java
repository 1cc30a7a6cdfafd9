/*
 * Gives a ComboBox a translated required-field error message, taken from TranslationUtils for a
 * given or default locale. Lookups are cached per locale in a concurrent map, with a shared blank
 * object standing for a locale that has no translation. localize writes the cached message into
 * the component's existing i18n object, or a new one, and sets it back.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.combobox.ComboBox;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ComboBoxI18nUtils
{

  private static final String I18N_COMBOBOX_PREFIX = ComboBox.class.getName() + ".";

  public static final String KEY_REQUIREDERRORMESSAGE =
      I18N_COMBOBOX_PREFIX + "requiredErrorMessage";

  private static final ConcurrentMap<Locale, ComboBox.ComboBoxI18n> I18N_COMBOBOX_CACHE =
      new ConcurrentHashMap<>();

  private static final ComboBox.ComboBoxI18n I18N_COMBOBOX_BLANK = new ComboBox.ComboBoxI18n();


  private ComboBoxI18nUtils()
  {
    // nothing to do
  }

  public static void localize(ComboBox component)
  {
    localize(component, null);
  }

  public static void localize(ComboBox component, Locale locale)
  {
    ComboBox.ComboBoxI18n i18n = localize(component.getI18n(), locale);
    // Null only when the locale has no translation and the component had no i18n object yet, and
    // the component is then left as it was.
    if (i18n != null)
    {
      component.setI18n(i18n);
    }
  }

  public static ComboBox.ComboBoxI18n localize(ComboBox.ComboBoxI18n i18n, Locale locale)
  {
    if (locale == null)
    {
      // Resolved before the cache lookup because ConcurrentHashMap rejects null keys.
      locale = TranslationUtils.getLocale();
    }

    ComboBox.ComboBoxI18n cachedI18n = I18N_COMBOBOX_CACHE.computeIfAbsent(locale,
        ComboBoxI18nUtils::createLocalizedI18n);

    if (cachedI18n == I18N_COMBOBOX_BLANK)
    {
      return i18n;
    }
    else if (i18n == null)
    {
      i18n = new ComboBox.ComboBoxI18n();
    }

    i18n.setRequiredErrorMessage(cachedI18n.getRequiredErrorMessage());

    return i18n;
  }

  private static ComboBox.ComboBoxI18n createLocalizedI18n(Locale locale)
  {
    ComboBox.ComboBoxI18n i18n = new ComboBox.ComboBoxI18n();

    boolean anyMessageSet = false;

    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE,
        i18n::setRequiredErrorMessage);

    return anyMessageSet ? i18n : I18N_COMBOBOX_BLANK;
  }

}
