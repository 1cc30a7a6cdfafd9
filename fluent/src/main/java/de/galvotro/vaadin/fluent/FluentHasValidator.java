/*
 * Registers a validation-status listener on a component that has a validator, and returns the
 * wrapper for chaining.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.data.binder.HasValidator;
import com.vaadin.flow.data.binder.ValidationStatusChangeListener;
import com.vaadin.flow.function.SerializableSupplier;

@SuppressWarnings("unchecked")
public interface FluentHasValidator<C extends HasValidator<VALUE>, F extends FluentHasValidator<C, F, VALUE>, VALUE>
	extends SerializableSupplier<C>
{

	public default F onValidationStatusChange(ValidationStatusChangeListener<VALUE> listener)
	{
		get().addValidationStatusChangeListener(listener);
		return (F) this;
	}

}
