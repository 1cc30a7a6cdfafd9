/*
 * Controls how a validatable component shows errors: manual validation, the error message and the
 * invalid flag. The no-argument variants delegate with true.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasValidation;
import com.vaadin.flow.function.SerializableSupplier;

@SuppressWarnings("unchecked")
public interface FluentHasValidation<C extends HasValidation, F extends FluentHasValidation<C, F>>
	extends SerializableSupplier<C>
{

	public default F manualValidation(boolean enabled)
	{
		get().setManualValidation(enabled);
		return (F) this;
	}

	/**
	 * This is shorthand for manualValidation(true). No variant here turns validation off except
	 * passing false explicitly.
	 */
	public default F manualValidation()
	{
		return manualValidation(true);
	}

	public default F errorMessage(String errorMessage)
	{
		get().setErrorMessage(errorMessage);
		return (F) this;
	}

	public default F invalid(boolean invalid)
	{
		get().setInvalid(invalid);
		return (F) this;
	}

	/**
	 * This only marks the component invalid. Clearing the flag needs invalid(false).
	 */
	public default F invalid()
	{
		return invalid(true);
	}

}
