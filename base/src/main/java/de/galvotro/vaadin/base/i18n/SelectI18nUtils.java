package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.select.Select;
import com.vaadin.flow.component.select.Select.SelectI18n;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Standard translations for components of type {@link Select}. */
public class SelectI18nUtils
{

	/**
	 * The key prefix is the component's fully qualified class name followed by a dot.
	 */
	private static final String I18N_SELECT_PREFIX = Select.class.getName() + ".";

	/**
	 * Translation key for the required error message.
	 *
	 * @see SelectI18n#setRequiredErrorMessage(String)
	 */
	public static final String KEY_REQUIREDERRORMESSAGE =
		I18N_SELECT_PREFIX + "requiredErrorMessage";

	/**
	 * Built once per locale by computeIfAbsent and shared between threads; entries must stay
	 * unchanged.
	 */
	private static final ConcurrentMap<Locale, SelectI18n> I18N_SELECT_CACHE =
		new ConcurrentHashMap<>();
	/**
	 * Marker compared by identity to signal that nothing resolved for a locale.
	 */
	private static final SelectI18n I18N_SELECT_BLANK = new SelectI18n();


	private SelectI18nUtils()
	{
	}


	/**
	 * See {@link #localize(Select, Locale)}.
	 *
	 * @param component
	 *          the component
	 *
	 * @see #localize(Select, Locale)
	 */
	public static void localize(Select component)
	{
		localize(component, null);
	}

	/**
	 * Ensures that the given component is using standard translations for the given locale.
	 * <p>
	 * All translation keys of this class will be resolved for {@code locale}. The results will be used
	 * through {@link Select#setI18n(SelectI18n)}.
	 * <p>
	 * The translations are cached, therefore the method is lightweight.
	 *
	 * @param component
	 *          the component
	 * @param locale
	 *          the locale to use, if {@code null} is given then the current locale will be used
	 */
	public static void localize(Select component, Locale locale)
	{
		// Updates the component's current object in place; setI18n is skipped when the result is
		// null.
		SelectI18n i18n = localize(component.getI18n(), locale);
		if (i18n != null)
		{
			component.setI18n(i18n);
		}
	}

	/**
	 * See {@link #localize(Select, Locale)}.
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
	public static SelectI18n localize(SelectI18n i18n, Locale locale)
	{
		if (locale == null)
		{
			locale = TranslationUtils.getLocale();
		}

		SelectI18n cachedI18n =
			I18N_SELECT_CACHE.computeIfAbsent(locale, SelectI18nUtils::createLocalizedI18n);

		// No translation available: the given object, possibly null, is returned as is.
		if (cachedI18n == I18N_SELECT_BLANK)
		{
			return i18n;
		}

		if (i18n == null)
		{
			// A fresh object is used so the cached one is never exposed to callers.
			i18n = new SelectI18n();
		}
		i18n.setRequiredErrorMessage(cachedI18n.getRequiredErrorMessage());
		return i18n;
	}

	private static SelectI18n createLocalizedI18n(Locale locale)
	{
		SelectI18n i18n = new SelectI18n();
		boolean anyMessageSet = false;
		anyMessageSet |= TranslationUtils.optionalTranslate(locale,
			KEY_REQUIREDERRORMESSAGE, i18n::setRequiredErrorMessage);
		// The marker is cached as well, so a locale without translations is not looked up again.
		return anyMessageSet ? i18n : I18N_SELECT_BLANK;
	}

}
