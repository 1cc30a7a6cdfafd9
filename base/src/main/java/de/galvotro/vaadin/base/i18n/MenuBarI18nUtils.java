package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.menubar.MenuBar;
import com.vaadin.flow.component.menubar.MenuBar.MenuBarI18n;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility methods for localizing {@link MenuBar}s.
 *
 * @see TranslationUtils
 */
@SuppressWarnings("java:S1192") // literal for key prefixes
public class MenuBarI18nUtils
{

  /** A prefix for the keys used to translate {@link MenuBarI18n}. */
  private static final String I18N_MENUBAR_PREFIX = MenuBar.class.getName() + '.';

  /** The key to translate {@code moreOptions}. */
  public static final String KEY_MOREOPTIONS = I18N_MENUBAR_PREFIX + "moreOptions";


  /**
   * Per-locale cache of the translated template, kept for the lifetime of the class; each locale
   * is resolved once. The map is concurrent so it can be shared across UI threads.
   */
  private static final ConcurrentMap<Locale, MenuBarI18n> I18N_MENUBAR_CACHE = new ConcurrentHashMap<>();

  /**
   * Marks locales with no translation. It is compared by identity only and never given to a menu
   * bar, because computeIfAbsent cannot cache null.
   */
  private static final MenuBarI18n I18N_MENUBAR_BLANK = new MenuBarI18n();


  private MenuBarI18nUtils()
  {
  }

  /**
   * Sets the localized values on the property {@link MenuBar#setI18n(MenuBarI18n) i18n} of the
   * menu bar.
   *
   * @param menuBar
   *          the menu bar to localize
   */
  public static void localize(MenuBar menuBar)
  {
    localize(menuBar, null);
  }

  /**
   * Sets the localized values on the property {@link MenuBar#setI18n(MenuBarI18n) i18n} of the
   * menu bar.
   *
   * @param menuBar
   *          the menu bar to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   */
  public static void localize(MenuBar menuBar, Locale locale)
  {
    MenuBarI18n localizedMenuBarI18n = localize(menuBar.getI18n(), locale);
    // Null only when the menu bar had no i18n and no translation exists, in which case setI18n is
    // skipped.
    if (localizedMenuBarI18n != null)
    {
      menuBar.setI18n(localizedMenuBarI18n);
    }
  }

  /**
   * Localizes the given {@link MenuBarI18n} object. That is, if any translation is available for
   * the locale, the translated values of all properties are set on the object.
   *
   * @param menuBarI18n
   *          the instance to localize
   * @param locale
   *          the locale to be used for the localized texts, if {@code null} the current active
   *          locale will be used
   * @return the provided object or a new instance representing the localized form
   */
  public static MenuBarI18n localize(MenuBarI18n menuBarI18n, Locale locale)
  {
    if (locale == null)
    {
      locale = TranslationUtils.getLocale();
    }

    MenuBarI18n localizedMenuBarI18n =
        I18N_MENUBAR_CACHE.computeIfAbsent(locale, MenuBarI18nUtils::createLocalizedI18n);

    // When the locale has no translation, the input is returned as is, even if it is null.
    if (localizedMenuBarI18n == I18N_MENUBAR_BLANK)
    {
      return menuBarI18n;
    }

    if (menuBarI18n == null)
    {
      menuBarI18n = new MenuBarI18n();
    }
    // Overwrites moreOptions with the cached value for the locale.
    menuBarI18n.setMoreOptions(localizedMenuBarI18n.getMoreOptions());
    return menuBarI18n;
  }

  /**
   * Yields the sentinel when the single key is missing, so the caller can recognize that case.
   */
  private static MenuBarI18n createLocalizedI18n(Locale locale)
  {
    MenuBarI18n menuBarI18n = new MenuBarI18n();
    boolean anyMessageSet = false;
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MOREOPTIONS, menuBarI18n::setMoreOptions);
    return anyMessageSet ? menuBarI18n : I18N_MENUBAR_BLANK;
  }

}
