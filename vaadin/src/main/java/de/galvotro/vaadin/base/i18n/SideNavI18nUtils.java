/*
 * Sets a side navigation component's toggle text from the translation for the current locale; the
 * lookup runs once per locale and is cached, so later calls only copy the result onto the
 * component.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.sidenav.SideNav;
import com.vaadin.flow.component.sidenav.SideNav.SideNavI18n;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SideNavI18nUtils {

  private static final String I18N_SIDENAV_PREFIX = SideNav.class.getName() + ".";

  public static final String I18N_SIDENAV_TOGGLE = I18N_SIDENAV_PREFIX + "toggle";

  private static final ConcurrentMap<Locale, SideNavI18n> CACHE =
      new ConcurrentHashMap<>();
  /**
   * Shared marker cached for a locale whose lookup reported no message; compared by identity below
   * so the component is left untouched.
   */
  private static final SideNavI18n BLANK = new SideNavI18n();

  private SideNavI18nUtils() {
  }

  public static void localize(SideNav component) {
    Locale locale = TranslationUtils.getLocale();

    SideNavI18n cachedI18n = CACHE.computeIfAbsent(locale, localeAsKey -> {
      SideNavI18n cached = new SideNavI18n();
      boolean anyMessageSet = false;

      anyMessageSet |= ComponentI18n.optionalTranslate(localeAsKey, I18N_SIDENAV_TOGGLE,
          cached::setToggle);

      return anyMessageSet ? cached : BLANK;
    });

    if (cachedI18n == BLANK) {
      return;
    }

    // A component without i18n gets a fresh object, so the toggle is never set on null.
    SideNavI18n i18n = component.getI18n();
    if (i18n == null) {
      i18n = new SideNavI18n();
    }

    i18n.setToggle(cachedI18n.getToggle());

    component.setI18n(i18n);
  }

}
