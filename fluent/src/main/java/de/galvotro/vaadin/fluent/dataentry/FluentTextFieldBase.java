/*
 * Joins the single-property field base with the input-field trait for text-field wrappers. Value
 * events are typed as the component's ComponentValueChangeEvent of VALUE, and the constructor only
 * hands the component up.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.AbstractField;
import com.vaadin.flow.component.textfield.TextFieldBase;

import de.galvotro.vaadin.fluent.FluentAbstractSinglePropertyField;
import de.galvotro.vaadin.fluent.shared.FluentInputField;

/**
 * Base of the fluent text field wrappers.
 */
public abstract class FluentTextFieldBase<C extends TextFieldBase<C, VALUE>, F extends FluentTextFieldBase<C, F, VALUE>, VALUE>
        extends FluentAbstractSinglePropertyField<C, F, VALUE>
        implements FluentInputField<C, F, AbstractField.ComponentValueChangeEvent<C, VALUE>, VALUE>
{

    protected FluentTextFieldBase(C component)
    {
        super(component);
    }

}
