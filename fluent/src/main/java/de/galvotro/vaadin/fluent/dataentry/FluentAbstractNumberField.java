/*
 * Hands the number field up to FluentTextFieldBase, so number wrappers share the text-field
 * traits; VALUE is limited to Number subtypes such as Integer.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.textfield.AbstractNumberField;

/**
 * Base of the fluent number field wrappers.
 */
public abstract class FluentAbstractNumberField<C extends AbstractNumberField<C, VALUE>, F extends FluentAbstractNumberField<C, F, VALUE>, VALUE extends Number>
        extends FluentTextFieldBase<C, F, VALUE>
{

    protected FluentAbstractNumberField(C component)
    {
        super(component);
    }

}
