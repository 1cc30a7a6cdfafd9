/*
 * Checks ComponentI18n.localize against the map-backed test provider inside a mocked Vaadin UI.
 * The tests cover full translation, partial translation that keeps the caller's other texts, and
 * locales whose answers do not count as translations. They also check the calendar defaults that a
 * date picker gets from the locale alone. Each test switches the UI locale before localizing,
 * because the utilities fall back to the current locale.
 */
package de.galvotro.vaadin.base.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.github.mvysny.kaributesting.v10.MockVaadin;
import com.vaadin.flow.component.UI;
import com.vaadin.flow.component.avatar.Avatar;
import com.vaadin.flow.component.avatar.AvatarGroup;
import com.vaadin.flow.component.checkbox.CheckboxGroup;
import com.vaadin.flow.component.datepicker.DatePicker;
import com.vaadin.flow.component.datetimepicker.DateTimePicker;
import com.vaadin.flow.component.textfield.TextField;
import com.vaadin.flow.component.timepicker.TimePicker;
import com.vaadin.flow.component.upload.Upload;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ComponentI18nTest
{

  @BeforeEach
  void setUp()
  {
    // The provider property must be set before MockVaadin.setup, which creates the service that
    // reads it.
    System.setProperty("vaadin.i18n.provider", MapI18NProvider.class.getName());
    MockVaadin.setup();
  }

  @AfterEach
  void tearDown()
  {
    MockVaadin.tearDown();
    // Cleared after teardown so that later tests start without the test provider.
    System.clearProperty("vaadin.i18n.provider");
  }

  @Test
  void localizesComponentsFromTheProvider()
  {
    UI.getCurrent().setLocale(Locale.GERMAN);

    TextField textField = new TextField();
    ComponentI18n.localize(textField);
    assertEquals("Bitte ausfüllen", textField.getI18n().getRequiredErrorMessage());

    DatePicker datePicker = new DatePicker();
    ComponentI18n.localize(datePicker);
    assertEquals("Heute", datePicker.getI18n().getToday());
    // Index 2 is the third month, which comes from the locale's calendar names rather than from
    // the provider.
    assertEquals("März", datePicker.getI18n().getMonthNames().get(2));
    // The weekday list starts with Sunday, as the date picker expects.
    assertEquals("Sonntag", datePicker.getI18n().getWeekdays().get(0));
    // Monday, DayOfWeek value 1, stays 1 after the % 7 mapping; Sunday (7) would become 0.
    assertEquals(1, datePicker.getI18n().getFirstDayOfWeek());

    DateTimePicker dateTimePicker = new DateTimePicker();
    ComponentI18n.localize(dateTimePicker);
    assertEquals("Datum", dateTimePicker.getI18n().getDateLabel());
    // The date picker inside the date time picker is localized as well.
    assertEquals("Heute", dateTimePicker.getDatePickerI18n().getToday());

    Upload upload = new Upload();
    ComponentI18n.localize(upload);
    assertEquals("Datei hinzufügen", upload.getI18n().getAddFiles().getOne());

    Avatar avatar = new Avatar();
    ComponentI18n.localize(avatar);
    assertEquals("Niemand", avatar.getI18n().getAnonymous());

    CheckboxGroup<String> checkboxGroup = new CheckboxGroup<>();
    ComponentI18n.localize(checkboxGroup);
    assertEquals("Bitte wählen", checkboxGroup.getI18n().getRequiredErrorMessage());

    // German translates two of the three AvatarGroup texts; the third gets the web component's
    // default, also after English set all three.
    AvatarGroup avatarGroup = new AvatarGroup();
    UI.getCurrent().setLocale(Locale.ENGLISH);
    ComponentI18n.localize(avatarGroup);
    assertEquals("{count} users", avatarGroup.getI18n().getManyActiveUsers());
    UI.getCurrent().setLocale(Locale.GERMAN);
    ComponentI18n.localize(avatarGroup);
    assertEquals("Ein Benutzer", avatarGroup.getI18n().getOneActiveUser());
    assertEquals("Currently {count} active users", avatarGroup.getI18n().getManyActiveUsers());
  }

  @Test
  void partialTranslationsKeepTheCallersOtherTexts()
  {
    UI.getCurrent().setLocale(Locale.GERMAN);

    TextField textField = new TextField();
    // The caller's own min-length text must survive, because only translated messages are copied.
    textField.setI18n(new TextField.TextFieldI18n().setMinLengthErrorMessage("own"));
    ComponentI18n.localize(textField);
    assertEquals("Bitte ausfüllen", textField.getI18n().getRequiredErrorMessage());
    assertEquals("own", textField.getI18n().getMinLengthErrorMessage());

    TimePicker timePicker = new TimePicker();
    // The German table has a TimePicker bad-input text but no required text, so the caller's value
    // must stay.
    timePicker.setI18n(new TimePicker.TimePickerI18n().setRequiredErrorMessage("own"));
    ComponentI18n.localize(timePicker);
    assertEquals("Ungültige Uhrzeit", timePicker.getI18n().getBadInputErrorMessage());
    assertEquals("own", timePicker.getI18n().getRequiredErrorMessage());
  }

  @Test
  void unresolvedKeysLeaveTheI18nAsItWas()
  {
    // French answers with the "!{key}!" placeholder, Italian with "!it: key", Japanese with the
    // bare key.
    for (Locale locale : new Locale[] {Locale.FRENCH, Locale.ITALIAN, Locale.JAPANESE})
    {
      UI.getCurrent().setLocale(locale);

      TextField textField = new TextField();
      TextField.TextFieldI18n i18n = new TextField.TextFieldI18n().setRequiredErrorMessage("own");
      textField.setI18n(i18n);
      ComponentI18n.localize(textField);
      // Same instance: when nothing resolves, the field's i18n object is neither replaced nor
      // copied.
      assertSame(i18n, textField.getI18n());
      assertEquals("own", i18n.getRequiredErrorMessage());

      Avatar avatar = new Avatar();
      ComponentI18n.localize(avatar);
      // A component that had no i18n keeps none when nothing translates.
      assertNull(avatar.getI18n());

      CheckboxGroup<String> checkboxGroup = new CheckboxGroup<>();
      ComponentI18n.localize(checkboxGroup);
      assertNull(checkboxGroup.getI18n());
    }
  }

  @Test
  void datePickerGetsCalendarDefaultsForALocaleWithoutTranslations()
  {
    UI.getCurrent().setLocale(Locale.FRENCH);

    DatePicker datePicker = new DatePicker();
    // Date format and reference date are set by the caller and are not among the locale defaults.
    datePicker.setI18n(new DatePicker.DatePickerI18n().setDateFormat("dd.MM.yyyy")
        .setReferenceDate(LocalDate.of(2000, 1, 1)));
    ComponentI18n.localize(datePicker);

    assertEquals("janvier", datePicker.getI18n().getMonthNames().get(0));
    // French has no translations, so only the locale-derived calendar texts are filled.
    assertNull(datePicker.getI18n().getToday());
    // The formats and the reference date are not part of the localized defaults and are kept.
    assertEquals(List.of("dd.MM.yyyy"), datePicker.getI18n().getDateFormats());
    assertEquals(LocalDate.of(2000, 1, 1), datePicker.getI18n().getReferenceDate());
  }

}
