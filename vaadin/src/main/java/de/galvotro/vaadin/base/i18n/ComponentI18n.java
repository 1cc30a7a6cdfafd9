/*
 * Offers one localize overload per supported component type, each delegating to a
 * component-specific helper class. It also holds the shared rule for when a looked-up translation
 * counts as usable. The helpers call optionalTranslate for each key while building their
 * per-locale cache entries, and use its boolean result to tell whether anything was translated.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.applayout.AppLayout;
import com.vaadin.flow.component.avatar.Avatar;
import com.vaadin.flow.component.avatar.AvatarGroup;
import com.vaadin.flow.component.combobox.MultiSelectComboBox;
import com.vaadin.flow.component.datepicker.DatePicker;
import com.vaadin.flow.component.datetimepicker.DateTimePicker;
import com.vaadin.flow.component.menubar.MenuBar;
import com.vaadin.flow.component.messages.MessageInput;
import com.vaadin.flow.component.sidenav.SideNav;
import com.vaadin.flow.component.upload.Upload;

import java.util.Locale;
import java.util.function.Consumer;

/**
 * Set translations for some components.
 *
 * <p>
 * If a property is not found, no translation will be done.
 *
 * <p>
 * If the translation found is a placeholder like {@code !{...}!} or {@code !...!} or is identical
 * to the key no translation will be done, either.
 *
 */
public final class ComponentI18n
{

  private ComponentI18n()
  {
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

  public static void localize(DatePicker component)
  {
    DatePickerI18nUtils.localize(component);
  }

  public static void localize(DateTimePicker component)
  {
    // DateTimePicker shares the date picker helper, which fills only its date picker i18n.
    DatePickerI18nUtils.localize(component);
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

  public static void localize(SideNav component)
  {
    SideNavI18nUtils.localize(component);
  }

  public static void localize(Upload component)
  {
    UploadI18nUtils.localize(component);
  }


  /**
   * Passes the translation to the setter and returns true only if it is usable. Otherwise the
   * setter is never called and false is returned, so callers can OR the results to learn whether
   * any key was set.
   */
  static boolean optionalTranslate(Locale locale, String key, Consumer<String> setter)
  {
    String translation = TranslationUtils.getTranslation(locale, key);

    // Rejects null, the key echoed back, and text framed by '!' marks. For example, '!{cancel}!'
    // and '!cancel!' are refused, while 'Abbrechen' is passed on.
    if ((translation != null) && !translation.equals(key)
        && ((!translation.startsWith("!{") || !translation.endsWith("}!"))
            && (!translation.startsWith("!") || !translation.endsWith("!"))))
    {
      setter.accept(translation);
      return true;
    }
    else
    {
      return false;
    }
  }

}
