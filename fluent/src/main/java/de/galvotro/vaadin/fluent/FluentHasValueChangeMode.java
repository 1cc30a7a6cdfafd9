/*
 * Selects when a text-like component reports value changes to the server. The five shortcut
 * methods each pass one ValueChangeMode constant to valueChangeMode. A separate setter gives the
 * timeout.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.data.value.HasValueChangeMode;
import com.vaadin.flow.data.value.ValueChangeMode;
import com.vaadin.flow.function.SerializableSupplier;

@SuppressWarnings("unchecked")
public interface FluentHasValueChangeMode<C extends HasValueChangeMode, F extends FluentHasValueChangeMode<C, F>>
	extends SerializableSupplier<C>
{

	public default F valueChangeMode(ValueChangeMode valueChangeMode)
	{
		get().setValueChangeMode(valueChangeMode);
		return (F) this;
	}

	public default F valueChangeModeEager()
	{
		return valueChangeMode(ValueChangeMode.EAGER);
	}

	public default F valueChangeModeLazy()
	{
		return valueChangeMode(ValueChangeMode.LAZY);
	}

	public default F valueChangeModeTimeout()
	{
		return valueChangeMode(ValueChangeMode.TIMEOUT);
	}

	public default F valueChangeModeOnBlur()
	{
		return valueChangeMode(ValueChangeMode.ON_BLUR);
	}

	public default F valueChangeModeOnChange()
	{
		return valueChangeMode(ValueChangeMode.ON_CHANGE);
	}

	/**
	 * The value goes straight to setValueChangeTimeout without a range check. Its effect depends
	 * on the mode that is set.
	 */
	public default F valueChangeTimeout(int valueChangeTimeout)
	{
		get().setValueChangeTimeout(valueChangeTimeout);
		return (F) this;
	}

}
