/*
 * Localizes a CheckboxGroup's required error message in the same way as the other i18n utilities:
 * the component overloads read the group's i18n, pass it through the i18n overload and write back
 * a non-null result. One template per locale is built once and cached. A locale whose key does not
 * resolve maps to the blank instance, which leaves the caller's i18n, or its absence, unchanged.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.checkbox.CheckboxGroup;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class CheckboxGroupI18nUtils
{

  private static final String I18N_CHECKBOXGROUP_PREFIX = CheckboxGroup.class.getName() + ".";

  public static final String KEY_REQUIREDERRORMESSAGE =
      I18N_CHECKBOXGROUP_PREFIX + "requiredErrorMessage";

  private static final ConcurrentMap<Locale, CheckboxGroup.CheckboxGroupI18n>
      I18N_CHECKBOXGROUP_CACHE = new ConcurrentHashMap<>();

  private static final CheckboxGroup.CheckboxGroupI18n I18N_CHECKBOXGROUP_BLANK =
      new CheckboxGroup.CheckboxGroupI18n();


  private CheckboxGroupI18nUtils()
  {
    // nothing to do
  }

  public static void localize(CheckboxGroup component)
  {
    // A null locale resolves to TranslationUtils.getLocale() in the i18n overload.
    localize(component, null);
  }

  public static void localize(CheckboxGroup component, Locale locale)
  {
    CheckboxGroup.CheckboxGroupI18n i18n = localize(component.getI18n(), locale);
    if (i18n != null)
    {
      component.setI18n(i18n);
    }
  }

  public static CheckboxGroup.CheckboxGroupI18n localize(CheckboxGroup.CheckboxGroupI18n i18n,
      Locale locale)
  {
    if (locale == null)
    {
      locale = TranslationUtils.getLocale();
    }

    // The translation lookup runs only on the first request for each locale.
    CheckboxGroup.CheckboxGroupI18n cachedI18n = I18N_CHECKBOXGROUP_CACHE.computeIfAbsent(
        locale, CheckboxGroupI18nUtils::createLocalizedI18n);

    // Compared by identity: the blank instance marks a locale with no translation.
    if (cachedI18n == I18N_CHECKBOXGROUP_BLANK)
    {
      return i18n;
    }
    else if (i18n == null)
    {
      i18n = new CheckboxGroup.CheckboxGroupI18n();
    }

    // A non-blank template exists only when this single key translated, so the message copied here
    // is the translated one.
    i18n.setRequiredErrorMessage(cachedI18n.getRequiredErrorMessage());

    return i18n;
  }

  private static CheckboxGroup.CheckboxGroupI18n createLocalizedI18n(Locale locale)
  {
    CheckboxGroup.CheckboxGroupI18n i18n = new CheckboxGroup.CheckboxGroupI18n();

    boolean anyMessageSet = false;

    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE,
        i18n::setRequiredErrorMessage);

    // With nothing translated, the shared blank instance is cached instead of an empty template.
    return anyMessageSet ? i18n : I18N_CHECKBOXGROUP_BLANK;
  }

}
