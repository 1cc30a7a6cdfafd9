package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.textfield.TextArea;
import com.vaadin.flow.component.textfield.TextArea.TextAreaI18n;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Standard translations for components of type {@link TextArea}. */
public class TextAreaI18nUtils
{

	/**
	 * Keys are the component's fully qualified class name, a dot and the message name.
	 */
	private static final String I18N_TEXTAREA_PREFIX = TextArea.class.getName() + ".";

	/**
	 * Translation key for the required error message.
	 *
	 * @see TextAreaI18n#setRequiredErrorMessage(String)
	 */
	public static final String KEY_REQUIREDERRORMESSAGE =
		I18N_TEXTAREA_PREFIX + "requiredErrorMessage";

	/**
	 * Translation key for the minimum length error message.
	 *
	 * @see TextAreaI18n#setMinLengthErrorMessage(String)
	 */
	public static final String KEY_MINLENGTHERRORMESSAGE =
		I18N_TEXTAREA_PREFIX + "minLengthErrorMessage";

	/**
	 * Translation key for the maximum length error message.
	 *
	 * @see TextAreaI18n#setMaxLengthErrorMessage(String)
	 */
	public static final String KEY_MAXLENGTHERRORMESSAGE =
		I18N_TEXTAREA_PREFIX + "maxLengthErrorMessage";

	/**
	 * Translation key for the pattern error message.
	 *
	 * @see TextAreaI18n#setPatternErrorMessage(String)
	 */
	public static final String KEY_PATTERNERRORMESSAGE =
		I18N_TEXTAREA_PREFIX + "patternErrorMessage";

	/**
	 * One shared entry per locale, built once by computeIfAbsent; entries are read-only after
	 * creation.
	 */
	private static final ConcurrentMap<Locale, TextAreaI18n> I18N_TEXTAREA_CACHE =
		new ConcurrentHashMap<>();
	/**
	 * Marker compared by identity; it means none of the four keys resolved.
	 */
	private static final TextAreaI18n I18N_TEXTAREA_BLANK = new TextAreaI18n();


	private TextAreaI18nUtils()
	{
	}


	/**
	 * See {@link #localize(TextArea, Locale)}.
	 *
	 * @param component
	 *          the component
	 *
	 * @see #localize(TextArea, Locale)
	 */
	public static void localize(TextArea component)
	{
		localize(component, null);
	}

	/**
	 * Ensures that the given component is using standard translations for the given locale.
	 * <p>
	 * All translation keys of this class will be resolved for {@code locale}. The results will be used
	 * through {@link TextArea#setI18n(TextAreaI18n)}.
	 * <p>
	 * The translations are cached, therefore the method is lightweight.
	 *
	 * @param component
	 *          the component
	 * @param locale
	 *          the locale to use, if {@code null} is given then the current locale will be used
	 */
	public static void localize(TextArea component, Locale locale)
	{
		TextAreaI18n i18n = localize(component.getI18n(), locale);
		if (i18n != null)
		{
			component.setI18n(i18n);
		}
	}

	/**
	 * See {@link #localize(TextArea, Locale)}.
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
	public static TextAreaI18n localize(TextAreaI18n i18n, Locale locale)
	{
		if (locale == null)
		{
			locale = TranslationUtils.getLocale();
		}

		TextAreaI18n cachedI18n =
			I18N_TEXTAREA_CACHE.computeIfAbsent(locale, TextAreaI18nUtils::createLocalizedI18n);

		// Nothing translated: the given object, null included, is returned untouched.
		if (cachedI18n == I18N_TEXTAREA_BLANK)
		{
			return i18n;
		}

		if (i18n == null)
		{
			// A fresh object keeps callers away from the shared cached instance.
			i18n = new TextAreaI18n();
		}
		// Only resolved messages are copied, so an unresolved one keeps any earlier value.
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

	private static TextAreaI18n createLocalizedI18n(Locale locale)
	{
		TextAreaI18n i18n = new TextAreaI18n();
		boolean anyMessageSet = false;
		// The non-short-circuit OR makes every key resolve even after an earlier one succeeded.
		anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE,
			i18n::setRequiredErrorMessage);
		anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MINLENGTHERRORMESSAGE,
			i18n::setMinLengthErrorMessage);
		anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MAXLENGTHERRORMESSAGE,
			i18n::setMaxLengthErrorMessage);
		anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_PATTERNERRORMESSAGE,
			i18n::setPatternErrorMessage);
		// Only when no key resolved is the marker cached, which also avoids repeating failed
		// lookups.
		return anyMessageSet ? i18n : I18N_TEXTAREA_BLANK;
	}

}
