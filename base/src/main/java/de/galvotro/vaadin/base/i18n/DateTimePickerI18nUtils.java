/*
 * Localizes a DateTimePicker's date and time field labels and its validation messages.
 * Translations come from TranslationUtils and are cached per locale, with a blank sentinel when
 * none of the keys is translated. The component overload first passes the picker to
 * I18nUtilHelpers.localize. It then copies the non-null cached fields onto the picker's i18n
 * object and leaves untranslated fields as they were.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.datetimepicker.DateTimePicker;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DateTimePickerI18nUtils
{

  private static final String I18N_DATETIMEPICKER_PREFIX = DateTimePicker.class.getName() + ".";

  public static final String KEY_DATELABEL = I18N_DATETIMEPICKER_PREFIX + "dateLabel";

  public static final String KEY_TIMELABEL = I18N_DATETIMEPICKER_PREFIX + "timeLabel";

  public static final String KEY_BADINPUTERRORMESSAGE = I18N_DATETIMEPICKER_PREFIX + "badInputErrorMessage";

  public static final String KEY_REQUIREDERRORMESSAGE = I18N_DATETIMEPICKER_PREFIX + "requiredErrorMessage";

  public static final String KEY_MINERRORMESSAGE = I18N_DATETIMEPICKER_PREFIX + "minErrorMessage";

  public static final String KEY_MAXERRORMESSAGE = I18N_DATETIMEPICKER_PREFIX + "maxErrorMessage";

  private static final ConcurrentMap<Locale, DateTimePicker.DateTimePickerI18n> I18N_DATETIMEPICKER_CACHE =
      new ConcurrentHashMap<>();

  private static final DateTimePicker.DateTimePickerI18n I18N_DATETIMEPICKER_BLANK =
      new DateTimePicker.DateTimePickerI18n();


  private DateTimePickerI18nUtils()
  {
    // nothing to do
  }

  public static void localize(DateTimePicker component)
  {
    localize(component, null);
  }

  public static void localize(DateTimePicker component, Locale locale)
  {
    // Receives the locale as passed, which may still be null here, because the default locale is
    // resolved only inside the i18n overload below.
    I18nUtilHelpers.localize(component, locale);

    // Reads the i18n object after the helper call, so if that call stored an i18n object on the
    // component, that object is the one updated here.
    DateTimePicker.DateTimePickerI18n i18n = localize(component.getI18n(), locale);
    if (i18n != null)
    {
      component.setI18n(i18n);
    }
  }

  public static DateTimePicker.DateTimePickerI18n localize(DateTimePicker.DateTimePickerI18n i18n,
      Locale locale)
  {
    if (locale == null)
    {
      locale = TranslationUtils.getLocale();
    }

    DateTimePicker.DateTimePickerI18n cachedI18n = I18N_DATETIMEPICKER_CACHE.computeIfAbsent(locale,
        DateTimePickerI18nUtils::createLocalizedI18n);

    if (cachedI18n == I18N_DATETIMEPICKER_BLANK)
    {
      // No translations exist for this locale, so the target comes back untouched, possibly null,
      // and the component overload then skips setI18n.
      return i18n;
    }
    else if (i18n == null)
    {
      // A fresh object is needed only when there is something to copy and the caller supplied
      // none.
      i18n = new DateTimePicker.DateTimePickerI18n();
    }

    // Only fields the cached object holds are copied; the others keep what the target had.
    Optional.ofNullable(cachedI18n.getDateLabel()).ifPresent(i18n::setDateLabel);
    Optional.ofNullable(cachedI18n.getTimeLabel()).ifPresent(i18n::setTimeLabel);

    Optional.ofNullable(cachedI18n.getBadInputErrorMessage())
        .ifPresent(i18n::setBadInputErrorMessage);
    Optional.ofNullable(cachedI18n.getRequiredErrorMessage())
        .ifPresent(i18n::setRequiredErrorMessage);
    Optional.ofNullable(cachedI18n.getMinErrorMessage()).ifPresent(i18n::setMinErrorMessage);
    Optional.ofNullable(cachedI18n.getMaxErrorMessage()).ifPresent(i18n::setMaxErrorMessage);

    return i18n;
  }

  private static DateTimePicker.DateTimePickerI18n createLocalizedI18n(Locale locale)
  {
    DateTimePicker.DateTimePickerI18n i18n = new DateTimePicker.DateTimePickerI18n();

    boolean anyMessageSet = false;

    // Fields left unset here stay null in the cached object, and the null-guarded copies in
    // localize then skip them.
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_DATELABEL,
        i18n::setDateLabel);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_TIMELABEL,
        i18n::setTimeLabel);

    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_BADINPUTERRORMESSAGE,
        i18n::setBadInputErrorMessage);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE,
        i18n::setRequiredErrorMessage);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MINERRORMESSAGE,
        i18n::setMinErrorMessage);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MAXERRORMESSAGE,
        i18n::setMaxErrorMessage);

    // For example, a locale with only a date-label translation gets a cached object holding just
    // that label, not the blank one, since a single true result is enough.
    return anyMessageSet ? i18n : I18N_DATETIMEPICKER_BLANK;
  }

}
