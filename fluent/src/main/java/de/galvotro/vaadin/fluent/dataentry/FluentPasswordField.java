/*
 * Wraps a Vaadin PasswordField holding String values in a chainable builder; each setter forwards
 * to the component from get() and returns this. The default constructor creates the field and
 * localizes its texts through PasswordFieldI18nUtils. The wrapping constructor leaves an existing
 * field's texts as they are. Length, pattern and reveal-button setters pass their values on
 * unchanged, and the theme methods add or remove TextFieldVariant entries.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.textfield.PasswordField;
import com.vaadin.flow.component.textfield.TextFieldVariant;

import de.galvotro.vaadin.base.i18n.PasswordFieldI18nUtils;
import de.galvotro.vaadin.fluent.shared.FluentHasAllowedCharPattern;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;

public class FluentPasswordField
  extends FluentTextFieldBase<PasswordField, FluentPasswordField, String>
  implements
  FluentHasAllowedCharPattern<PasswordField, FluentPasswordField>,
  FluentHasThemeVariant<PasswordField, FluentPasswordField, TextFieldVariant>
{


  /**
   * Java requires the this(...) call first, so localize runs once the new field is wrapped.
   */
  public FluentPasswordField()
  {
    this(new PasswordField());
    localize();
  }


  public FluentPasswordField(PasswordField component)
  {
    super(component);
  }


  /**
   * Passes the limit on as is. This builder does not compare it with minLength.
   */
  public FluentPasswordField maxLength(int maxLength)
  {
    get().setMaxLength(maxLength);
    return this;
  }


  public FluentPasswordField minLength(int minLength)
  {
    get().setMinLength(minLength);
    return this;
  }


  public FluentPasswordField pattern(String pattern)
  {
    get().setPattern(pattern);
    return this;
  }


  /**
   * The no-argument form below passes true. Passing false hides the button that reveals the typed
   * password.
   */
  public FluentPasswordField revealButtonVisible(boolean revealButtonVisible)
  {
    get().setRevealButtonVisible(revealButtonVisible);
    return this;
  }


  public FluentPasswordField revealButtonVisible()
  {
    return revealButtonVisible(true);
  }


  public FluentPasswordField i18n(PasswordField.PasswordFieldI18n i18n)
  {
    get().setI18n(i18n);
    return this;
  }


  public FluentPasswordField localize()
  {
    PasswordFieldI18nUtils.localize(get());
    return this;
  }


  public FluentPasswordField small()
  {
    addThemeVariants(TextFieldVariant.LUMO_SMALL);
    return this;
  }


  public FluentPasswordField medium()
  {
    removeThemeVariants(TextFieldVariant.LUMO_SMALL);
    return this;
  }


  /**
   * Removes the center and right variants but adds no left variant. The field falls back to the
   * alignment it has without both.
   */
  public FluentPasswordField alignLeft()
  {
    removeThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER, TextFieldVariant.LUMO_ALIGN_RIGHT);
    return this;
  }


  public FluentPasswordField alignCenter()
  {
    removeThemeVariants(TextFieldVariant.LUMO_ALIGN_RIGHT);
    addThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER);
    return this;
  }


  /**
   * Clears LUMO_ALIGN_CENTER first, so that after alignCenter only the right variant remains set.
   */
  public FluentPasswordField alignRight()
  {
    removeThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER);
    addThemeVariants(TextFieldVariant.LUMO_ALIGN_RIGHT);
    return this;
  }


  @Override
  public FluentPasswordField helperAboveField()
  {
    return helperAboveField(true);
  }


  @Override
  public FluentPasswordField helperAboveField(boolean helperAboveField)
  {
    return themeVariant(TextFieldVariant.LUMO_HELPER_ABOVE_FIELD, helperAboveField);
  }

}
