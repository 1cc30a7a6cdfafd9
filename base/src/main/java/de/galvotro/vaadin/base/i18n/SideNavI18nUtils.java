package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.sidenav.SideNav;
import com.vaadin.flow.component.sidenav.SideNav.SideNavI18n;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Standard translations for components of type {@link SideNav}. */
public class SideNavI18nUtils
{

	/**
	 * Keys are prefixed with the component's fully qualified class name and a dot.
	 */
	private static final String I18N_SIDENAV_PREFIX = SideNav.class.getName() + ".";

	/**
	 * Translation key for the toggle text.
	 *
	 * @see SideNavI18n#setToggle(String)
	 */
	public static final String KEY_TOGGLE = I18N_SIDENAV_PREFIX + "toggle";

	/**
	 * Per-locale cache, created once and shared across threads; stored objects must not be
	 * changed.
	 */
	private static final ConcurrentMap<Locale, SideNavI18n> I18N_SIDENAV_CACHE =
		new ConcurrentHashMap<>();
	/**
	 * Identity marker for a locale where the toggle key did not resolve.
	 */
	private static final SideNavI18n I18N_SIDENAV_BLANK = new SideNavI18n();

	private SideNavI18nUtils()
	{
	}

	/**
	 * See {@link #localize(SideNav, Locale)}.
	 *
	 * @param component
	 *          the component
	 *
	 * @see #localize(SideNav, Locale)
	 */
	public static void localize(SideNav component)
	{
		localize(component, null);
	}

	/**
	 * Ensures that the given component is using standard translations for the given locale.
	 * <p>
	 * All translation keys of this class will be resolved for {@code locale}. The results will be used
	 * through {@link SideNav#setI18n(SideNavI18n)}.
	 * <p>
	 * The translations are cached, therefore the method is lightweight.
	 *
	 * @param component
	 *          the component
	 * @param locale
	 *          the locale to use, if {@code null} is given then the current locale will be used
	 */
	public static void localize(SideNav component, Locale locale)
	{
		SideNavI18n i18n = localize(component.getI18n(), locale);
		if (i18n != null)
		{
			component.setI18n(i18n);
		}
	}

	/**
	 * See {@link #localize(SideNav, Locale)}.
	 *
	 * @param i18n
	 *          the existing translation object (may be {@code null})
	 * @param locale
	 *          the locale to use, if {@code null} is given then the current locale will be used
	 *
	 * @return the given translation object, except that the translation keys of this class are used to resolve
	 *         the texts; {@code null} is returned if no translations resolved as part of this call, <b>and</b>
	 *         {@code i18n} was {@code null}
	 */
	public static SideNavI18n localize(SideNavI18n i18n, Locale locale)
	{
		if (locale == null)
		{
			locale = TranslationUtils.getLocale();
		}

		SideNavI18n cachedI18n =
			I18N_SIDENAV_CACHE.computeIfAbsent(locale, SideNavI18nUtils::createLocalizedI18n);

		// Nothing to apply, so the caller's object, possibly null, is returned unchanged.
		if (cachedI18n == I18N_SIDENAV_BLANK)
		{
			return i18n;
		}

		if (i18n == null)
		{
			// Copying into a new object keeps the shared cache entry unmodified.
			i18n = new SideNavI18n();
		}
		i18n.setToggle(cachedI18n.getToggle());
		return i18n;
	}

	private static SideNavI18n createLocalizedI18n(Locale locale)
	{
		SideNavI18n i18n = new SideNavI18n();
		boolean anyMessageSet = false;
		anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_TOGGLE, i18n::setToggle);
		// A missing toggle text is cached as the marker so it is not resolved again.
		return anyMessageSet ? i18n : I18N_SIDENAV_BLANK;
	}

}
