package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.textfield.PasswordField;
import com.vaadin.flow.component.textfield.PasswordField.PasswordFieldI18n;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Standard translations for components of type {@link PasswordField}. */
public class PasswordFieldI18nUtils
{

	/**
	 * Every translation key of this class starts with the fully qualified component class name and
	 * a dot, so keys of different components never collide.
	 */
	private static final String I18N_PASSWORDFIELD_PREFIX =
		PasswordField.class.getName() + ".";

	/**
	 * Translation key for the required error message.
	 *
	 * @see PasswordFieldI18n#setRequiredErrorMessage(String)
	 */
	public static final String KEY_REQUIREDERRORMESSAGE =
		I18N_PASSWORDFIELD_PREFIX + "requiredErrorMessage";

	/**
	 * Translation key for the minimum length error message.
	 *
	 * @see PasswordFieldI18n#setMinLengthErrorMessage(String)
	 */
	public static final String KEY_MINLENGTHERRORMESSAGE =
		I18N_PASSWORDFIELD_PREFIX + "minLengthErrorMessage";

	/**
	 * Translation key for the maximum length error message.
	 *
	 * @see PasswordFieldI18n#setMaxLengthErrorMessage(String)
	 */
	public static final String KEY_MAXLENGTHERRORMESSAGE =
		I18N_PASSWORDFIELD_PREFIX + "maxLengthErrorMessage";

	/**
	 * Translation key for the pattern error message.
	 *
	 * @see PasswordFieldI18n#setPatternErrorMessage(String)
	 */
	public static final String KEY_PATTERNERRORMESSAGE =
		I18N_PASSWORDFIELD_PREFIX + "patternErrorMessage";

	/**
	 * One entry per locale, built at most once by computeIfAbsent and reused by all callers and
	 * threads, so the stored objects are shared and must never be changed after creation.
	 */
	private static final ConcurrentMap<Locale, PasswordFieldI18n>
		I18N_PASSWORDFIELD_CACHE = new ConcurrentHashMap<>();
	/**
	 * Marker for a locale with no resolved translations; it is only compared by identity and never
	 * copied into a caller's object.
	 */
	private static final PasswordFieldI18n I18N_PASSWORDFIELD_BLANK =
		new PasswordFieldI18n();


	private PasswordFieldI18nUtils()
	{
	}


	/**
	 * See {@link #localize(PasswordField, Locale)}.
	 *
	 * @param component
	 *          the component
	 *
	 * @see #localize(PasswordField, Locale)
	 */
	public static void localize(PasswordField component)
	{
		// A null locale is resolved later to the current locale.
		localize(component, null);
	}

	/**
	 * Ensures that the given component is using standard translations for the given locale.
	 * <p>
	 * All translation keys of this class will be resolved for {@code locale}. The results will be used
	 * through {@link PasswordField#setI18n(PasswordFieldI18n)}.
	 * <p>
	 * The translations are cached, therefore the method is lightweight.
	 *
	 * @param component
	 *          the component
	 * @param locale
	 *          the locale to use, if {@code null} is given then the current locale will be used
	 */
	public static void localize(PasswordField component, Locale locale)
	{
		// The component's existing object is updated in place where present, so its other settings
		// are kept.
		PasswordFieldI18n i18n = localize(component.getI18n(), locale);
		if (i18n != null)
		{
			component.setI18n(i18n);
		}
	}

	/**
	 * See {@link #localize(PasswordField, Locale)}.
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
	public static PasswordFieldI18n localize(PasswordFieldI18n i18n,
		Locale locale)
	{
		if (locale == null)
		{
			locale = TranslationUtils.getLocale();
		}

		PasswordFieldI18n cachedI18n =
			I18N_PASSWORDFIELD_CACHE.computeIfAbsent(locale,
				PasswordFieldI18nUtils::createLocalizedI18n);

		// Identity check against the marker: with nothing translated the caller's object is
		// returned untouched, which is null when null was given.
		if (cachedI18n == I18N_PASSWORDFIELD_BLANK)
		{
			return i18n;
		}

		// A fresh object is created rather than handing out the cached one, so callers can never
		// mutate the shared cache entry.
		if (i18n == null)
		{
			i18n = new PasswordFieldI18n();
		}
		// Only resolved messages are copied, so an untranslated message keeps any value the
		// caller's object already held.
		Optional.ofNullable(cachedI18n.getRequiredErrorMessage())
			.ifPresent(i18n::setRequiredErrorMessage);
		Optional.ofNullable(cachedI18n.getMinLengthErrorMessage())
			.ifPresent(i18n::setMinLengthErrorMessage);
		Optional.ofNullable(cachedI18n.getMaxLengthErrorMessage())
			.ifPresent(i18n::setMaxLengthErrorMessage);
		Optional.ofNullable(cachedI18n.getPatternErrorMessage())
			.ifPresent(i18n::setPatternErrorMessage);
		return i18n;
	}

	private static PasswordFieldI18n createLocalizedI18n(Locale locale)
	{
		PasswordFieldI18n i18n = new PasswordFieldI18n();
		boolean anyMessageSet = false;
		// Non-short-circuit OR keeps every lookup running even after one succeeded; each call
		// applies its text through the setter only when the key resolves.
		anyMessageSet |= TranslationUtils.optionalTranslate(locale,
			KEY_REQUIREDERRORMESSAGE, i18n::setRequiredErrorMessage);
		anyMessageSet |= TranslationUtils.optionalTranslate(locale,
			KEY_MINLENGTHERRORMESSAGE, i18n::setMinLengthErrorMessage);
		anyMessageSet |= TranslationUtils.optionalTranslate(locale,
			KEY_MAXLENGTHERRORMESSAGE, i18n::setMaxLengthErrorMessage);
		anyMessageSet |= TranslationUtils.optionalTranslate(locale,
			KEY_PATTERNERRORMESSAGE, i18n::setPatternErrorMessage);
		// Returning the shared marker instead of an empty object lets the lookup skip copying, and
		// caches the negative result so missing keys are not resolved again.
		return anyMessageSet ? i18n : I18N_PASSWORDFIELD_BLANK;
	}

}
