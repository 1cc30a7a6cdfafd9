/*
 * Builds and applies DatePicker i18n settings for a locale: month and weekday names, first day of
 * week, button captions, reference date and validation messages. createLocalizedI18n starts with
 * I18nUtilHelpers.init and then overrides fields with any translations that TranslationUtils
 * finds, and the result is cached per locale. localize copies the cached values onto the caller's
 * i18n object, or a fresh one, and the component overload then sets it back on the picker.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.datepicker.DatePicker;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DatePickerI18nUtils
{

  private static final String I18N_DATEPICKER_PREFIX = DatePicker.class.getName() + ".";

  public static final String KEY_MONTHNAMES = I18N_DATEPICKER_PREFIX + "monthNames";

  public static final String KEY_WEEKDAYS = I18N_DATEPICKER_PREFIX + "weekdays";

  public static final String KEY_WEEKDAYSSHORT = I18N_DATEPICKER_PREFIX + "weekdaysShort";

  public static final String KEY_FIRSTDAYOFWEEK = I18N_DATEPICKER_PREFIX + "firstDayOfWeek";

  public static final String KEY_TODAY = I18N_DATEPICKER_PREFIX + "today";

  public static final String KEY_CANCEL = I18N_DATEPICKER_PREFIX + "cancel";

  public static final String KEY_REFERENCEDATE = I18N_DATEPICKER_PREFIX + "referenceDate";

  public static final String KEY_BADINPUTERRORMESSAGE = I18N_DATEPICKER_PREFIX + "badInputErrorMessage";

  public static final String KEY_REQUIREDERRORMESSAGE = I18N_DATEPICKER_PREFIX + "requiredErrorMessage";

  public static final String KEY_MINERRORMESSAGE = I18N_DATEPICKER_PREFIX + "minErrorMessage";

  public static final String KEY_MAXERRORMESSAGE = I18N_DATEPICKER_PREFIX + "maxErrorMessage";

  /**
   * Holds one fully built object per locale, and the first lookup for a locale is kept for all
   * later calls.
   */
  private static final ConcurrentMap<Locale, DatePicker.DatePickerI18n> I18N_DATEPICKER_CACHE =
      new ConcurrentHashMap<>();

  private static final DatePicker.DatePickerI18n I18N_DATEPICKER_BLANK = new DatePicker.DatePickerI18n();


  private DatePickerI18nUtils()
  {
    // nothing to do
  }

  public static void localize(DatePicker component)
  {
    localize(component, null);
  }

  public static void localize(DatePicker component, Locale locale)
  {
    DatePicker.DatePickerI18n i18n = localize(component.getI18n(), locale);
    if (i18n != null)
    {
      component.setI18n(i18n);
    }
  }

  public static DatePicker.DatePickerI18n localize(DatePicker.DatePickerI18n i18n, Locale locale)
  {
    if (locale == null)
    {
      locale = TranslationUtils.getLocale();
    }

    // computeIfAbsent runs createLocalizedI18n at most once per locale key. The shared object it
    // yields is only read from here on and is never returned to callers.
    DatePicker.DatePickerI18n cachedI18n = I18N_DATEPICKER_CACHE.computeIfAbsent(locale,
        DatePickerI18nUtils::createLocalizedI18n);

    if (cachedI18n == I18N_DATEPICKER_BLANK)
    {
      return i18n;
    }
    else if (i18n == null)
    {
      i18n = new DatePicker.DatePickerI18n();
    }

    // Runs before the field copies below, so where it and they write the same field, the later
    // copy wins.
    I18nUtilHelpers.copy(cachedI18n, i18n);
    // Month and weekday lists and the first day of week are copied unconditionally and replace
    // whatever the target held. The fields from here down are guarded, so a null cached value
    // leaves the target's own value.
    i18n.setMonthNames(cachedI18n.getMonthNames());
    i18n.setWeekdays(cachedI18n.getWeekdays());
    i18n.setWeekdaysShort(cachedI18n.getWeekdaysShort());

    i18n.setFirstDayOfWeek(cachedI18n.getFirstDayOfWeek());
    Optional.ofNullable(cachedI18n.getToday()).ifPresent(i18n::setToday);
    Optional.ofNullable(cachedI18n.getCancel()).ifPresent(i18n::setCancel);

    Optional.ofNullable(cachedI18n.getReferenceDate()).ifPresent(i18n::setReferenceDate);

    Optional.ofNullable(cachedI18n.getBadInputErrorMessage())
        .ifPresent(i18n::setBadInputErrorMessage);
    Optional.ofNullable(cachedI18n.getRequiredErrorMessage())
        .ifPresent(i18n::setRequiredErrorMessage);
    Optional.ofNullable(cachedI18n.getMinErrorMessage()).ifPresent(i18n::setMinErrorMessage);
    Optional.ofNullable(cachedI18n.getMaxErrorMessage()).ifPresent(i18n::setMaxErrorMessage);

    return i18n;
  }

  private static DatePicker.DatePickerI18n createLocalizedI18n(Locale locale)
  {
    DatePicker.DatePickerI18n i18n = new DatePicker.DatePickerI18n();

    boolean anyMessageSet = false;

    // Runs before the translations, so a translated key overrides any field this call sets for the
    // same field.
    I18nUtilHelpers.init(i18n, locale);
    // Counts the init step as a set message, so the returned object is the localized one even when
    // no key below is translated.
    anyMessageSet = true;

    // |= evaluates its right side every time, so every key is looked up even after one has
    // succeeded.
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MONTHNAMES,
        i18n::setMonthNames);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_WEEKDAYS,
        i18n::setWeekdays);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_WEEKDAYSSHORT,
        i18n::setWeekdaysShort);

    // Parsed into an int; the setter's parameter type picks the overload that converts the text.
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_FIRSTDAYOFWEEK,
        i18n::setFirstDayOfWeek);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_TODAY,
        i18n::setToday);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_CANCEL,
        i18n::setCancel);

    // The reference date is parsed as an ISO-8601 date rather than taken as a plain string.
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_REFERENCEDATE,
        i18n::setReferenceDate);

    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_BADINPUTERRORMESSAGE,
        i18n::setBadInputErrorMessage);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE,
        i18n::setRequiredErrorMessage);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MINERRORMESSAGE,
        i18n::setMinErrorMessage);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MAXERRORMESSAGE,
        i18n::setMaxErrorMessage);

    return anyMessageSet ? i18n : I18N_DATEPICKER_BLANK;
  }

}
