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
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Logic shared by the i18n utilities that goes beyond copying translated keys.
 */
final class I18nUtilHelpers
{

  /**
   * Static helpers only; no instance is ever created.
   */
  private I18nUtilHelpers()
  {
    // nothing to do
  }

  /**
   * Fills the calendar defaults derived from the locale: first day of week, month and weekday
   * names.
   */
  static void init(DatePicker.DatePickerI18n i18n, Locale locale)
  {
    // Only the first day of week uses this locale; the month and weekday names below keep the
    // caller's locale.
    Locale localeWithCountry = locale;

    // WeekFields depends on the region, so a language-only locale like "de" would not give the
    // regional first day of week.
    if (locale.getCountry().isEmpty())
    {
      // Takes the first locale in the array that has the same language and any country, so the
      // region picked depends on that array's order. With no match, the language-only locale is
      // kept.
      localeWithCountry = Stream.of(Locale.getAvailableLocales())
          .filter(l -> l.getLanguage().equals(locale.getLanguage()) && !l.getCountry().isEmpty())
          .findFirst().orElse(locale);
    }

    // DayOfWeek values are 1 (Monday) to 7 (Sunday); the date picker uses 0 for Sunday.
    i18n.setFirstDayOfWeek(WeekFields.of(localeWithCountry).getFirstDayOfWeek().getValue() % 7);

    // Twelve names, January first, in the standalone form rather than the form used inside a full
    // date.
    List<String> monthNames = Stream.of(Month.values())
        .map(m -> m.getDisplayName(TextStyle.FULL_STANDALONE, locale))
        .collect(Collectors.toList());
    i18n.setMonthNames(Collections.unmodifiableList(monthNames));

    // Index 0 is Sunday, which matches the value 0 for Sunday set as first day of week above.
    i18n.setWeekdays(Collections.unmodifiableList(weekdays(locale, TextStyle.FULL_STANDALONE)));
    i18n.setWeekdaysShort(
        Collections.unmodifiableList(weekdays(locale, TextStyle.SHORT_STANDALONE)));
  }

  /**
   * Sunday to Saturday, as the date picker expects.
   */
  private static List<String> weekdays(Locale locale, TextStyle style)
  {
    // Before rotation the list is Monday, Tuesday, ..., Sunday; after it, Sunday, Monday, ...,
    // Saturday.
    List<String> weekdays = Stream.of(DayOfWeek.values())
        .map(d -> d.getDisplayName(style, locale))
        .collect(Collectors.toList());
    // DayOfWeek begins on Monday; rotating by one puts Sunday first.
    Collections.rotate(weekdays, 1);
    return weekdays;
  }

  /**
   * Copies the date formats, which the explicit setters of the caller do not copy. A source
   * without formats leaves the target's own.
   */
  static void copy(DatePicker.DatePickerI18n source, DatePicker.DatePickerI18n target)
  {
    List<String> dateFormats = source.getDateFormats();

    if (dateFormats != null && !dateFormats.isEmpty())
    {
      if (dateFormats.size() == 1)
      {
        target.setDateFormats(dateFormats.get(0));
      }
      else
      {
        // The setter takes a primary format followed by varargs.
        target.setDateFormats(
            dateFormats.get(0),
            dateFormats.subList(1, dateFormats.size()).toArray(String[]::new));
      }
    }
    else if (dateFormats != null)
    {
      // An empty but non-null list clears the target's formats; only a null list leaves them as
      // they were.
      target.setDateFormats(null);
    }
  }

  /**
   * Localizes the date picker inside a date time picker.
   */
  static void localize(DateTimePicker component, Locale locale)
  {
    // A null result leaves the date picker i18n of the component unchanged.
    DatePicker.DatePickerI18n i18n =
        DatePickerI18nUtils.localize(component.getDatePickerI18n(), locale);
    if (i18n != null)
    {
      component.setDatePickerI18n(i18n);
    }
  }

}
