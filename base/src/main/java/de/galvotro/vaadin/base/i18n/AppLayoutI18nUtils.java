/*
 * Localizes an AppLayout's drawer text for the current locale. Translations are looked up once per
 * locale and cached, then copied onto the component's own i18n object. Locales with no usable
 * translation map to a shared blank sentinel, and their components are left untouched.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.applayout.AppLayout;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility class for localizing {@link AppLayout}.
 */
public final class AppLayoutI18nUtils
{

  private static final String I18N_APPLAYOUT_PREFIX = AppLayout.class.getName() + ".";

  /**
   * @see AppLayout.AppLayoutI18n#setDrawer(String)
   */
  public static final String I18N_APPLAYOUT_DRAWER =
      AppLayoutI18nUtils.I18N_APPLAYOUT_PREFIX + "drawer";


  /**
   * Holds one entry per locale, filled on first use and never removed here, so each locale's
   * translations are read only once. A null locale would make computeIfAbsent throw
   * NullPointerException.
   */
  private static final ConcurrentMap<Locale, AppLayout.AppLayoutI18n> I18N_APPLAYOUT_CACHE =
      new ConcurrentHashMap<>();

  /**
   * Cached for locales without any translations; never applied to a component.
   */
  private static final AppLayout.AppLayoutI18n I18N_APPLAYOUT_BLANK =
      new AppLayout.AppLayoutI18n();


  private AppLayoutI18nUtils()
  {
  }


  public static void localize(AppLayout component)
  {
    Locale locale = TranslationUtils.getLocale();

    AppLayout.AppLayoutI18n cachedI18n =
        I18N_APPLAYOUT_CACHE.computeIfAbsent(locale, localeAsKey ->
        {
          AppLayout.AppLayoutI18n cached = new AppLayout.AppLayoutI18n();
          boolean anyMessageSet = false;

          anyMessageSet |= TranslationUtils.optionalTranslate(localeAsKey, I18N_APPLAYOUT_DRAWER,
              cached::setDrawer);

          return anyMessageSet ? cached : I18N_APPLAYOUT_BLANK;
        });

    if (cachedI18n == I18N_APPLAYOUT_BLANK)
    {
      return;
    }

    // The component's existing i18n is reused so other values already set on it survive; a new one
    // is made only when it has none.
    AppLayout.AppLayoutI18n i18n = component.getI18n();

    if (i18n == null)
    {
      i18n = new AppLayout.AppLayoutI18n();
    }

    i18n.setDrawer(cachedI18n.getDrawer());

    component.setI18n(i18n);
  }

}
