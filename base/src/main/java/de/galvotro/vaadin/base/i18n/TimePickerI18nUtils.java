package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.timepicker.TimePicker;
import com.vaadin.flow.component.timepicker.TimePicker.TimePickerI18n;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Standard translations for components of type {@link TimePicker}. */
public class TimePickerI18nUtils
{

	/**
	 * Keys are prefixed with the fully qualified time picker class name and a dot.
	 */
	private static final String I18N_TIMEPICKER_PREFIX = TimePicker.class.getName() + ".";

	/**
	 * Translation key for the bad input error message.
	 *
	 * @see TimePickerI18n#setBadInputErrorMessage(String)
	 */
	public static final String KEY_BADINPUTERRORMESSAGE =
		I18N_TIMEPICKER_PREFIX + "badInputErrorMessage";

	/**
	 * Translation key for the required error message.
	 *
	 * @see TimePickerI18n#setRequiredErrorMessage(String)
	 */
	public static final String KEY_REQUIREDERRORMESSAGE =
		I18N_TIMEPICKER_PREFIX + "requiredErrorMessage";

	/**
	 * Translation key for the minimum time error message.
	 *
	 * @see TimePickerI18n#setMinErrorMessage(String)
	 */
	public static final String KEY_MINERRORMESSAGE = I18N_TIMEPICKER_PREFIX + "minErrorMessage";

	/**
	 * Translation key for the maximum time error message.
	 *
	 * @see TimePickerI18n#setMaxErrorMessage(String)
	 */
	public static final String KEY_MAXERRORMESSAGE = I18N_TIMEPICKER_PREFIX + "maxErrorMessage";

	/**
	 * Shared per-locale cache, filled once by computeIfAbsent; entries must stay unchanged.
	 */
	private static final ConcurrentMap<Locale, TimePickerI18n> I18N_TIMEPICKER_CACHE =
		new ConcurrentHashMap<>();
	/**
	 * Marker compared by identity; it means no key resolved for the locale.
	 */
	private static final TimePickerI18n I18N_TIMEPICKER_BLANK = new TimePickerI18n();


	private TimePickerI18nUtils()
	{
	}


	/**
	 * See {@link #localize(TimePicker, Locale)}.
	 *
	 * @param component
	 *          the component
	 *
	 * @see #localize(TimePicker, Locale)
	 */
	public static void localize(TimePicker component)
	{
		localize(component, null);
	}

	/**
	 * Ensures that the given component is using standard translations for the given locale.
	 * <p>
	 * All translation keys of this class will be resolved for {@code locale}. The results will be used
	 * through {@link TimePicker#setI18n(TimePickerI18n)}.
	 * <p>
	 * The translations are cached, therefore the method is lightweight.
	 *
	 * @param component
	 *          the component
	 * @param locale
	 *          the locale to use, if {@code null} is given then the current locale will be used
	 */
	public static void localize(TimePicker component, Locale locale)
	{
		TimePickerI18n i18n = localize(component.getI18n(), locale);
		if (i18n != null)
		{
			component.setI18n(i18n);
		}
	}

	/**
	 * See {@link #localize(TimePicker, Locale)}.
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
	public static TimePickerI18n localize(TimePickerI18n i18n, Locale locale)
	{
		if (locale == null)
		{
			locale = TranslationUtils.getLocale();
		}

		TimePickerI18n cachedI18n =
			I18N_TIMEPICKER_CACHE.computeIfAbsent(locale, TimePickerI18nUtils::createLocalizedI18n);

		// With nothing translated, the caller's object, possibly null, comes back unchanged.
		if (cachedI18n == I18N_TIMEPICKER_BLANK)
		{
			return i18n;
		}

		if (i18n == null)
		{
			// Copying into a fresh object keeps the cached instance unmodified.
			i18n = new TimePickerI18n();
		}
		// Only resolved texts are copied, so an unresolved one keeps the caller's earlier value.
		Optional.ofNullable(cachedI18n.getBadInputErrorMessage())
			.ifPresent(i18n::setBadInputErrorMessage);
		Optional.ofNullable(cachedI18n.getRequiredErrorMessage())
			.ifPresent(i18n::setRequiredErrorMessage);
		Optional.ofNullable(cachedI18n.getMinErrorMessage()).ifPresent(i18n::setMinErrorMessage);
		Optional.ofNullable(cachedI18n.getMaxErrorMessage()).ifPresent(i18n::setMaxErrorMessage);
		return i18n;
	}

	private static TimePickerI18n createLocalizedI18n(Locale locale)
	{
		TimePickerI18n i18n = new TimePickerI18n();
		boolean anyMessageSet = false;
		// The non-short-circuit OR keeps all four lookups running.
		anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_BADINPUTERRORMESSAGE,
			i18n::setBadInputErrorMessage);
		anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE,
			i18n::setRequiredErrorMessage);
		anyMessageSet |=
			TranslationUtils.optionalTranslate(locale, KEY_MINERRORMESSAGE, i18n::setMinErrorMessage);
		anyMessageSet |=
			TranslationUtils.optionalTranslate(locale, KEY_MAXERRORMESSAGE, i18n::setMaxErrorMessage);
		// The marker is cached for locales with no texts, avoiding repeated lookups.
		return anyMessageSet ? i18n : I18N_TIMEPICKER_BLANK;
	}

}
