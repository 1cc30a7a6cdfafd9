package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.radiobutton.RadioButtonGroup;
import com.vaadin.flow.component.radiobutton.RadioButtonGroup.RadioButtonGroupI18n;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Standard translations for components of type {@link RadioButtonGroup}. */
public class RadioButtonGroupI18nUtils
{

	/**
	 * Keys start with the fully qualified component class name and a dot, keeping them apart from
	 * other components' keys.
	 */
	private static final String I18N_RADIOBUTTONGROUP_PREFIX =
		RadioButtonGroup.class.getName() + ".";

	/**
	 * Translation key for the required error message.
	 *
	 * @see RadioButtonGroupI18n#setRequiredErrorMessage(String)
	 */
	public static final String KEY_REQUIREDERRORMESSAGE =
		I18N_RADIOBUTTONGROUP_PREFIX + "requiredErrorMessage";

	/**
	 * Per-locale cache filled once by computeIfAbsent; entries are shared across threads and are
	 * never modified.
	 */
	private static final ConcurrentMap<Locale, RadioButtonGroupI18n>
		I18N_RADIOBUTTONGROUP_CACHE = new ConcurrentHashMap<>();
	/**
	 * Identity marker meaning no key resolved for a locale; it is never copied into a caller's
	 * object.
	 */
	private static final RadioButtonGroupI18n I18N_RADIOBUTTONGROUP_BLANK =
		new RadioButtonGroupI18n();


	private RadioButtonGroupI18nUtils()
	{
	}


	/**
	 * See {@link #localize(RadioButtonGroup, Locale)}.
	 *
	 * @param component
	 *          the component
	 *
	 * @see #localize(RadioButtonGroup, Locale)
	 */
	public static void localize(RadioButtonGroup component)
	{
		localize(component, null);
	}

	/**
	 * Ensures that the given component is using standard translations for the given locale.
	 * <p>
	 * All translation keys of this class will be resolved for {@code locale}. The results will be used
	 * through {@link RadioButtonGroup#setI18n(RadioButtonGroupI18n)}.
	 * <p>
	 * The translations are cached, therefore the method is lightweight.
	 *
	 * @param component
	 *          the component
	 * @param locale
	 *          the locale to use, if {@code null} is given then the current locale will be used
	 */
	public static void localize(RadioButtonGroup component, Locale locale)
	{
		// The existing object is reused, so settings other than the required message are
		// preserved.
		RadioButtonGroupI18n i18n = localize(component.getI18n(), locale);
		if (i18n != null)
		{
			component.setI18n(i18n);
		}
	}

	/**
	 * See {@link #localize(RadioButtonGroup, Locale)}.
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
	public static RadioButtonGroupI18n localize(RadioButtonGroupI18n i18n,
		Locale locale)
	{
		if (locale == null)
		{
			locale = TranslationUtils.getLocale();
		}

		RadioButtonGroupI18n cachedI18n =
			I18N_RADIOBUTTONGROUP_CACHE.computeIfAbsent(locale,
				RadioButtonGroupI18nUtils::createLocalizedI18n);

		// With nothing translated the caller's object is returned as given, so a null input yields
		// null and the component is left unchanged.
		if (cachedI18n == I18N_RADIOBUTTONGROUP_BLANK)
		{
			return i18n;
		}

		if (i18n == null)
		{
			// A new object keeps the shared cached entry out of callers' hands.
			i18n = new RadioButtonGroupI18n();
		}
		i18n.setRequiredErrorMessage(cachedI18n.getRequiredErrorMessage());
		return i18n;
	}

	private static RadioButtonGroupI18n createLocalizedI18n(Locale locale)
	{
		RadioButtonGroupI18n i18n = new RadioButtonGroupI18n();
		boolean anyMessageSet = false;
		anyMessageSet |= TranslationUtils.optionalTranslate(locale,
			KEY_REQUIREDERRORMESSAGE, i18n::setRequiredErrorMessage);
		// Caching the marker also records that the key is missing, so the lookup is not repeated
		// for this locale.
		return anyMessageSet ? i18n : I18N_RADIOBUTTONGROUP_BLANK;
	}

}
