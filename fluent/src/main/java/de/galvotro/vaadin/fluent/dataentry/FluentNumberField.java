/*
 * Wraps a Vaadin NumberField holding Double values in a chainable builder; its setters forward to
 * get() and return this. The default constructor creates the field and localizes it through
 * NumberFieldI18nUtils, while the wrapping constructor leaves the field's texts unchanged. Size
 * and alignment methods add or remove TextFieldVariant theme variants on the wrapped field.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.textfield.NumberField;
import com.vaadin.flow.component.textfield.TextFieldVariant;

import de.galvotro.vaadin.base.i18n.NumberFieldI18nUtils;
import de.galvotro.vaadin.fluent.shared.FluentHasAllowedCharPattern;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;

public class FluentNumberField
  extends FluentAbstractNumberField<NumberField, FluentNumberField, Double>
  implements
  FluentHasAllowedCharPattern<NumberField, FluentNumberField>,
  FluentHasThemeVariant<NumberField, FluentNumberField, TextFieldVariant>
{


  /**
   * Java requires the this(...) call first, so localize runs on the field once it is wrapped.
   */
  public FluentNumberField()
  {
    this(new NumberField());
    localize();
  }


  public FluentNumberField(NumberField component)
  {
    super(component);
  }


  public FluentNumberField i18n(NumberField.NumberFieldI18n i18n)
  {
    get().setI18n(i18n);
    return this;
  }


  public FluentNumberField localize()
  {
    NumberFieldI18nUtils.localize(get());
    return this;
  }


  public FluentNumberField small()
  {
    addThemeVariants(TextFieldVariant.LUMO_SMALL);
    return this;
  }


  public FluentNumberField medium()
  {
    removeThemeVariants(TextFieldVariant.LUMO_SMALL);
    return this;
  }


  /**
   * Only removes the center and right variants and adds none. The field then shows whatever
   * alignment it has without them.
   */
  public FluentNumberField alignLeft()
  {
    removeThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER, TextFieldVariant.LUMO_ALIGN_RIGHT);
    return this;
  }


  /**
   * Removes only LUMO_ALIGN_RIGHT before adding center. A call after alignRight therefore leaves
   * just the center variant set.
   */
  public FluentNumberField alignCenter()
  {
    removeThemeVariants(TextFieldVariant.LUMO_ALIGN_RIGHT);
    addThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER);
    return this;
  }


  public FluentNumberField alignRight()
  {
    removeThemeVariants(TextFieldVariant.LUMO_ALIGN_CENTER);
    addThemeVariants(TextFieldVariant.LUMO_ALIGN_RIGHT);
    return this;
  }


  @Override
  public FluentNumberField helperAboveField()
  {
    return helperAboveField(true);
  }


  /**
   * Passes the flag to themeVariant together with LUMO_HELPER_ABOVE_FIELD.
   */
  @Override
  public FluentNumberField helperAboveField(boolean helperAboveField)
  {
    return themeVariant(TextFieldVariant.LUMO_HELPER_ABOVE_FIELD, helperAboveField);
  }

}
