package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.HasValue;
import com.vaadin.flow.component.shared.InputField;

import de.galvotro.vaadin.fluent.FluentHasValue;

public interface FluentInputField<C extends InputField<EVENT, VALUE>, F extends FluentInputField<C, F, EVENT, VALUE>, EVENT extends HasValue.ValueChangeEvent<VALUE>, VALUE>
	extends FluentHasValue<C, F, EVENT, VALUE>
{

	/**
	 * Shows the helper text above the field instead of below it.
	 */
	public F helperAboveField();

	/**
	 * True puts the helper text above the field; false returns it to its place below the field.
	 */
	public F helperAboveField(boolean helperAboveField);

}
