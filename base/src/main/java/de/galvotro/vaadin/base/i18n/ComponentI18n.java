/*
 * Offers one localize entry point per supported Vaadin component type, and each forwards to that
 * type's I18nUtils class without an explicit locale. The helper therefore takes the locale from
 * TranslationUtils.getLocale. The overload is picked at compile time from the argument's static
 * type, so a reference typed only as a shared supertype such as Component matches none of them and
 * needs a cast. Callers who want a specific locale must call the helper class's two-argument
 * localize directly, since none of these overloads accepts one.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.applayout.AppLayout;
import com.vaadin.flow.component.avatar.Avatar;
import com.vaadin.flow.component.avatar.AvatarGroup;
import com.vaadin.flow.component.checkbox.Checkbox;
import com.vaadin.flow.component.checkbox.CheckboxGroup;
import com.vaadin.flow.component.combobox.ComboBox;
import com.vaadin.flow.component.combobox.MultiSelectComboBox;
import com.vaadin.flow.component.datepicker.DatePicker;
import com.vaadin.flow.component.datetimepicker.DateTimePicker;
import com.vaadin.flow.component.menubar.MenuBar;
import com.vaadin.flow.component.messages.MessageInput;
import com.vaadin.flow.component.radiobutton.RadioButtonGroup;
import com.vaadin.flow.component.select.Select;
import com.vaadin.flow.component.sidenav.SideNav;
import com.vaadin.flow.component.textfield.BigDecimalField;
import com.vaadin.flow.component.textfield.EmailField;
import com.vaadin.flow.component.textfield.IntegerField;
import com.vaadin.flow.component.textfield.NumberField;
import com.vaadin.flow.component.textfield.PasswordField;
import com.vaadin.flow.component.textfield.TextArea;
import com.vaadin.flow.component.textfield.TextField;
import com.vaadin.flow.component.timepicker.TimePicker;
import com.vaadin.flow.component.upload.Upload;

/**
 * Final with a private constructor, so it is used only through its static methods.
 */
public final class ComponentI18n
{

  private ComponentI18n()
  {
    // nothing to do
  }

  public static void localize(AppLayout component)
  {
    AppLayoutI18nUtils.localize(component);
  }

  public static void localize(AvatarGroup component)
  {
    AvatarGroupI18nUtils.localize(component);
  }

  public static void localize(Avatar component)
  {
    AvatarI18nUtils.localize(component);
  }

  public static void localize(BigDecimalField component)
  {
    BigDecimalFieldI18nUtils.localize(component);
  }

  public static void localize(CheckboxGroup<?> component)
  {
    CheckboxGroupI18nUtils.localize(component);
  }

  public static void localize(Checkbox component)
  {
    CheckboxI18nUtils.localize(component);
  }

  /**
   * Generic component types take a wildcard because localization does not depend on the item type,
   * and the ComboBox helper accepts the raw type.
   */
  public static void localize(ComboBox<?> component)
  {
    ComboBoxI18nUtils.localize(component);
  }

  public static void localize(DatePicker component)
  {
    DatePickerI18nUtils.localize(component);
  }

  /**
   * Unlike the other helpers, the DateTimePicker one also passes the component to
   * I18nUtilHelpers.localize before it updates the component's i18n object.
   */
  public static void localize(DateTimePicker component)
  {
    DateTimePickerI18nUtils.localize(component);
  }

  public static void localize(EmailField component)
  {
    EmailFieldI18nUtils.localize(component);
  }

  public static void localize(IntegerField component)
  {
    IntegerFieldI18nUtils.localize(component);
  }

  public static void localize(MenuBar component)
  {
    MenuBarI18nUtils.localize(component);
  }

  public static void localize(MessageInput component)
  {
    MessageInputI18nUtils.localize(component);
  }

  public static void localize(MultiSelectComboBox<?> component)
  {
    MultiSelectComboBoxI18nUtils.localize(component);
  }

  public static void localize(NumberField component)
  {
    NumberFieldI18nUtils.localize(component);
  }

  public static void localize(PasswordField component)
  {
    PasswordFieldI18nUtils.localize(component);
  }

  public static void localize(RadioButtonGroup<?> component)
  {
    RadioButtonGroupI18nUtils.localize(component);
  }

  public static void localize(Select<?> component)
  {
    SelectI18nUtils.localize(component);
  }

  public static void localize(SideNav component)
  {
    SideNavI18nUtils.localize(component);
  }

  public static void localize(TextArea component)
  {
    TextAreaI18nUtils.localize(component);
  }

  public static void localize(TextField component)
  {
    TextFieldI18nUtils.localize(component);
  }

  public static void localize(TimePicker component)
  {
    TimePickerI18nUtils.localize(component);
  }

  public static void localize(Upload component)
  {
    UploadI18nUtils.localize(component);
  }

}
