/*
 * Base for fluent wrappers of single-property fields: it stores the component through
 * FluentComponent and types value-change events as the component's ComponentValueChangeEvent of
 * VALUE.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.AbstractField;
import com.vaadin.flow.component.AbstractSinglePropertyField;

public abstract class FluentAbstractSinglePropertyField<C extends AbstractSinglePropertyField<C, VALUE>, F extends FluentAbstractSinglePropertyField<C, F, VALUE>, VALUE>
	extends
		FluentComponent<C, F>
	implements
		FluentHasValueAndElement<C, F, AbstractField.ComponentValueChangeEvent<C, VALUE>, VALUE>
{

	protected FluentAbstractSinglePropertyField(C component)
	{
		super(component);
	}

}
