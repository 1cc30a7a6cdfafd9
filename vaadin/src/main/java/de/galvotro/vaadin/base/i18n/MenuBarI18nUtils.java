/*
 * Localizes a MenuBar's more-options text for the current locale. One i18n object is cached per
 * locale, and its text is copied onto the component's own i18n. Locales without a usable
 * translation map to a blank sentinel and leave components unchanged.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.menubar.MenuBar;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility class for localizing {@link MenuBar}.
 */
public final class MenuBarI18nUtils
{

  private static final String I18N_MENUBAR_PREFIX = MenuBar.class.getName() + ".";

  /**
   * @see MenuBar.MenuBarI18n#setMoreOptions(String)
   */
  public static final String I18N_MENUBAR_MOREOPTIONS =
      MenuBarI18nUtils.I18N_MENUBAR_PREFIX + "moreOptions";


  private static final ConcurrentMap<Locale, MenuBar.MenuBarI18n> CACHE =
      new ConcurrentHashMap<>();

  /**
   * Cached for locales without any translations; never applied to a component.
   */
  private static final MenuBar.MenuBarI18n BLANK = new MenuBar.MenuBarI18n();


  private MenuBarI18nUtils()
  {
  }


  public static void localize(MenuBar component)
  {
    Locale locale = TranslationUtils.getLocale();

    MenuBar.MenuBarI18n cachedI18n = CACHE.computeIfAbsent(locale, localeAsKey ->
    {
      MenuBar.MenuBarI18n cached = new MenuBar.MenuBarI18n();
      boolean anyMessageSet = false;

      anyMessageSet |= ComponentI18n.optionalTranslate(localeAsKey, I18N_MENUBAR_MOREOPTIONS,
          cached::setMoreOptions);

      // With a single key, a non-blank entry always has its more-options text set, because
      // optionalTranslate returns true only after calling the setter.
      return anyMessageSet ? cached : BLANK;
    });

    if (cachedI18n == BLANK)
    {
      return;
    }

    // The existing i18n is reused so other values on it are kept.
    MenuBar.MenuBarI18n i18n = component.getI18n();

    if (i18n == null)
    {
      i18n = new MenuBar.MenuBarI18n();
    }

    i18n.setMoreOptions(cachedI18n.getMoreOptions());

    component.setI18n(i18n);
  }

}
