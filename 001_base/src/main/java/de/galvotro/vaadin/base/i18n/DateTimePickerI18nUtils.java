package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.datetimepicker.DateTimePicker;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Consumer;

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
    // Runs before the i18n object step, so component-level settings are applied even when no
    // translation keys exist for the locale.
    I18nUtilHelpers.localize(component, locale);

    // The original locale, possibly null, is passed again; each step resolves the default locale
    // on its own.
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

    // With no translated keys the caller's object, possibly null, comes back unchanged and the
    // component keeps its i18n.
    if (cachedI18n == I18N_DATETIMEPICKER_BLANK)
    {
      return i18n;
    }
    else if (i18n == null)
    {
      i18n = new DateTimePicker.DateTimePickerI18n();
    }

    // Every field is copied, so null values in the cached object clear what the target had.
    i18n.setDateLabel(cachedI18n.getDateLabel());
    i18n.setTimeLabel(cachedI18n.getTimeLabel());

    i18n.setBadInputErrorMessage(cachedI18n.getBadInputErrorMessage());
    i18n.setRequiredErrorMessage(cachedI18n.getRequiredErrorMessage());
    i18n.setMinErrorMessage(cachedI18n.getMinErrorMessage());
    i18n.setMaxErrorMessage(cachedI18n.getMaxErrorMessage());

    return i18n;
  }

  private static DateTimePicker.DateTimePickerI18n createLocalizedI18n(Locale locale)
  {
    DateTimePicker.DateTimePickerI18n i18n = new DateTimePicker.DateTimePickerI18n();

    boolean anyMessageSet = false;

    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_DATELABEL,
        (Consumer<String>) i18n::setDateLabel);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_TIMELABEL,
        (Consumer<String>) i18n::setTimeLabel);

    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_BADINPUTERRORMESSAGE,
        (Consumer<String>) i18n::setBadInputErrorMessage);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE,
        (Consumer<String>) i18n::setRequiredErrorMessage);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MINERRORMESSAGE,
        (Consumer<String>) i18n::setMinErrorMessage);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_MAXERRORMESSAGE,
        (Consumer<String>) i18n::setMaxErrorMessage);

    // The blank sentinel is returned only when none of the six keys resolved.
    return anyMessageSet ? i18n : I18N_DATETIMEPICKER_BLANK;
  }

}
