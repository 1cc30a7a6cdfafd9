package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.textfield.TextField;
import com.vaadin.flow.component.textfield.TextField.TextFieldI18n;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Standard translations for components of type {@link TextField}. */
public class TextFieldI18nUtils
{

	/**
	 * Keys are the component's fully qualified class name, a dot and the message name.
	 */
	private static final String I18N_TEXTFIELD_PREFIX = TextField.class.getName() + ".";

	/**
	 * Translation key for the required error message.
	 *
	 * @see TextFieldI18n#setRequiredErrorMessage(String)
	 */
	public static final String KEY_REQUIREDERRORMESSAGE =
		I18N_TEXTFIELD_PREFIX + "requiredErrorMessage";

	/**
	 * Translation key for the minimum length error message.
	 *
	 * @see TextFieldI18n#setMinLengthErrorMessage(String)
	 */
	public static final String KEY_MINLENGTHERRORMESSAGE =
		I18N_TEXTFIELD_PREFIX + "minLengthErrorMessage";

	/**
	 * Translation key for the maximum length error message.
	 *
	 * @see TextFieldI18n#setMaxLengthErrorMessage(String)
	 */
	public static final String KEY_MAXLENGTHERRORMESSAGE =
		I18N_TEXTFIELD_PREFIX + "maxLengthErrorMessage";

	/**
	 * Translation key for the pattern error message.
	 *
	 * @see TextFieldI18n#setPatternErrorMessage(String)
	 */
	public static final String KEY_PATTERNERRORMESSAGE =
		I18N_TEXTFIELD_PREFIX + "patternErrorMessage";

	/**
	 * Per-locale cache shared across threads; values are created once and never modified.
	 */
	private static final ConcurrentMap<Locale, TextFieldI18n> I18N_TEXTFIELD_CACHE =
		new ConcurrentHashMap<>();
	/**
	 * Identity marker meaning none of the four keys resolved for the locale.
	 */
	private static final TextFieldI18n I18N_TEXTFIELD_BLANK = new TextFieldI18n();


	private TextFieldI18nUtils()
	{
	}


	/**
	 * See {@link #localize(TextField, Locale)}.
	 *
	 * @param component
	 *          the component
	 *
	 * @see #localize(TextField, Locale)
	 */
	public static void localize(TextField component)
	{
		localize(component, null);
	}

	/**
	 * Ensures that the given component is using standard translations for the given locale.
	 * <p>
	 * All translation keys of this class will be resolved for {@code locale}. The results will be used
	 * through {@link TextField#setI18n(TextFieldI18n)}.
	 * <p>
	 * The translations are cached, therefore the method is lightweight.
	 *
	 * @param component
	 *          the component
	 * @param locale
	 *          the locale to use, if {@code null} is given then the current locale will be used
	 */
	public static void localize(TextField component, Locale locale)
	{
		TextFieldI18n i18n = localize(component.getI18n(), locale);
		if (i18n != null)
		{
			component.setI18n(i18n);
		}
	}

	/**
	 * See {@link #localize(TextField, Locale)}.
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
	public static TextFieldI18n localize(TextFieldI18n i18n, Locale locale)
	{
		if (locale == null)
		{
			locale = TranslationUtils.getLocale();
		}

		TextFieldI18n cachedI18n =
			I18N_TEXTFIELD_CACHE.computeIfAbsent(locale, TextFieldI18nUtils::createLocalizedI18n);

		// No translations: the caller's object is returned as given, which may be null.
		if (cachedI18n == I18N_TEXTFIELD_BLANK)
		{
			return i18n;
		}

		if (i18n == null)
		{
			// A new object protects the shared cached instance from changes made by callers.
			i18n = new TextFieldI18n();
		}
		// Only resolved messages are copied, so an unresolved one keeps what the caller's object held.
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

	private static TextFieldI18n createLocalizedI18n(Locale locale)
	{
		TextFieldI18n i18n = new TextFieldI18n();
		boolean anyMessageSet = false;
		// The non-short-circuit OR ensures every key is attempted.
		anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE,
			i18n::setRequiredErrorMessage);
		anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MINLENGTHERRORMESSAGE,
			i18n::setMinLengthErrorMessage);
		anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MAXLENGTHERRORMESSAGE,
			i18n::setMaxLengthErrorMessage);
		anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_PATTERNERRORMESSAGE,
			i18n::setPatternErrorMessage);
		// Caching the marker records missing translations so they are not looked up again.
		return anyMessageSet ? i18n : I18N_TEXTFIELD_BLANK;
	}

}
