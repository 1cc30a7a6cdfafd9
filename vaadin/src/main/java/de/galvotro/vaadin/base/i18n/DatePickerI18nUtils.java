/*
 * Builds a date picker i18n for each locale from java.time data (first day of week, month and
 * weekday names) plus optional translated cancel and today texts, and caches it. Both public
 * overloads pass the component's current i18n through one private method, which creates an i18n if
 * there is none, copies the cached values in, and returns it for the caller to set back.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.datepicker.DatePicker;
import com.vaadin.flow.component.datetimepicker.DateTimePicker;

import java.time.DayOfWeek;
import java.time.Month;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Utility class for localizing {@link DatePicker}.
 * <p>
 * This class takes the locale's country into consideration for the first day of week.
 */
public final class DatePickerI18nUtils
{

  private static final String I18N_DATEPICKER_PREFIX = DatePicker.class.getName() + ".";

  /**
   * Translation key for {@link DatePicker.DatePickerI18n#setCancel(String)}.
   */
  public static final String I18N_DATEPICKER_CANCEL =
      DatePickerI18nUtils.I18N_DATEPICKER_PREFIX + "cancel";

  /**
   * Translation key for {@link DatePicker.DatePickerI18n#setToday(String)}.
   */
  public static final String I18N_DATEPICKER_TODAY =
      DatePickerI18nUtils.I18N_DATEPICKER_PREFIX + "today";


  /**
   * Shared by DatePicker and DateTimePicker and keyed by the current locale; each entry is built
   * once and then reused.
   */
  private static final ConcurrentMap<Locale, DatePicker.DatePickerI18n> I18N_DATEPICKER_CACHE =
      new ConcurrentHashMap<>();

  /**
   * Cached for locales without any translations; never applied to a component.
   */
  private static final DatePicker.DatePickerI18n I18N_DATEPICKER_BLANK =
      new DatePicker.DatePickerI18n();


  private DatePickerI18nUtils()
  {
  }


  public static void localize(DatePicker component)
  {
    // The current i18n may be null; the helper then returns a newly created one.
    component.setI18n(localize(component.getI18n()));
  }

  public static void localize(DateTimePicker component)
  {
    component.setDatePickerI18n(localize(component.getDatePickerI18n()));
  }

  private static DatePicker.DatePickerI18n localize(DatePicker.DatePickerI18n i18n)
  {
    Locale locale = TranslationUtils.getLocale();

    DatePicker.DatePickerI18n cachedI18n =
        I18N_DATEPICKER_CACHE.computeIfAbsent(locale, localeAsKey ->
        {
          DatePicker.DatePickerI18n cached = new DatePicker.DatePickerI18n();
          boolean anyMessageSet = true;

          Locale localeWithCountry = locale;

          // Only the first day of week depends on the country; the month and weekday names below
          // still use the locale as given.
          if (locale.getCountry().isEmpty())
          {
            // Without a country, use the first available locale of the same language that has
            // one.
            localeWithCountry = Stream.of(Locale.getAvailableLocales())
                .filter(l -> l.getLanguage().equals(locale.getLanguage()) && !l.getCountry().isEmpty())
                .findFirst().orElse(locale);
          }

          // DayOfWeek values are 1 (Monday) to 7 (Sunday); the date picker uses 0 for Sunday.
          cached.setFirstDayOfWeek(
              WeekFields.of(localeWithCountry).getFirstDayOfWeek().getValue() % 7);

          List<String> monthNames = Stream.of(Month.values())
              .map(m -> m.getDisplayName(TextStyle.FULL_STANDALONE, locale))
              .collect(Collectors.toList());
          // Month.values() runs from January to December, giving twelve names in calendar order.
          // The list is unmodifiable because the entry is shared by all components of this locale.
          cached.setMonthNames(Collections.unmodifiableList(monthNames));

          List<String> weekdays = Stream.of(DayOfWeek.values())
              .map(d -> d.getDisplayName(TextStyle.FULL_STANDALONE, locale))
              .collect(Collectors.toList());
          // DayOfWeek lists Monday first. Rotating by one moves Sunday to index 0, matching the
          // 0-for-Sunday numbering of the first day of week. For example, a US Sunday gives 7 % 7
          // = 0, and a German Monday gives 1.
          Collections.rotate(weekdays, 1);
          cached.setWeekdays(Collections.unmodifiableList(weekdays));

          List<String> weekdaysShort = Stream.of(DayOfWeek.values())
              .map(d -> d.getDisplayName(TextStyle.SHORT_STANDALONE, locale))
              .collect(Collectors.toList());
          Collections.rotate(weekdaysShort, 1);
          cached.setWeekdaysShort(Collections.unmodifiableList(weekdaysShort));

          // Both translations are tried even after the first succeeds, since |= does not
          // short-circuit; an unusable one leaves its field null.
          anyMessageSet |=
              ComponentI18n.optionalTranslate(locale, I18N_DATEPICKER_CANCEL, cached::setCancel);
          anyMessageSet |=
              ComponentI18n.optionalTranslate(locale, I18N_DATEPICKER_TODAY, cached::setToday);

          return anyMessageSet ? cached : I18N_DATEPICKER_BLANK;
        });

    if (cachedI18n == I18N_DATEPICKER_BLANK)
    {
      return i18n;
    }

    // @formatter:off
    if (i18n == null) { i18n = new DatePicker.DatePickerI18n(); }

    // Calendar values are always overwritten, replacing any earlier first day or names on the
    // component.
    i18n.setFirstDayOfWeek(cachedI18n.getFirstDayOfWeek());
    i18n.setMonthNames(cachedI18n.getMonthNames());
    i18n.setWeekdays(cachedI18n.getWeekdays());
    i18n.setWeekdaysShort(cachedI18n.getWeekdaysShort());

    // Cancel and today stay unchanged on the component when the cache has no usable translation
    // for them.
    Optional.ofNullable(cachedI18n.getCancel()).ifPresent(i18n::setCancel);
    Optional.ofNullable(cachedI18n.getToday()).ifPresent(i18n::setToday);

    // The cached object never gets date formats, so existing formats are normally kept.
    List<String> dateFormats = cachedI18n.getDateFormats();

    // A single format uses the one-argument setter. More formats go in as the primary format plus
    // the rest as an array: for example, [dd.MM.yyyy, d.M.yy] sets dd.MM.yyyy as primary, followed
    // by d.M.yy.
    if (dateFormats != null && !dateFormats.isEmpty())
    {
      if (dateFormats.size() == 1)
      {
        i18n.setDateFormats(dateFormats.get(0));
      }
      else
      {
        i18n.setDateFormats(
            dateFormats.get(0),
            dateFormats.subList(1, dateFormats.size()).toArray(String[]::new));
      }
    }
    else if (dateFormats != null)
    {
      i18n.setDateFormats(null);
    }

    Optional.ofNullable(cachedI18n.getReferenceDate()).ifPresent(i18n::setReferenceDate);
    // @formatter:on

    return i18n;
  }

}
