/*
 * Registers key-down, key-press and key-up listeners on the wrapped component. Each method returns
 * the wrapper for chaining.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.ComponentEventListener;
import com.vaadin.flow.component.KeyDownEvent;
import com.vaadin.flow.component.KeyNotifier;
import com.vaadin.flow.component.KeyPressEvent;
import com.vaadin.flow.component.KeyUpEvent;
import com.vaadin.flow.function.SerializableSupplier;

@SuppressWarnings("unchecked")
public interface FluentKeyNotifier<C extends KeyNotifier, F extends FluentKeyNotifier<C, F>>
	extends SerializableSupplier<C>
{

	public default F onKeyDown(ComponentEventListener<KeyDownEvent> listener)
	{
		get().addKeyDownListener(listener);
		return (F) this;
	}

	public default F onKeyPress(ComponentEventListener<KeyPressEvent> listener)
	{
		get().addKeyPressListener(listener);
		return (F) this;
	}

	public default F onKeyUp(ComponentEventListener<KeyUpEvent> listener)
	{
		get().addKeyUpListener(listener);
		return (F) this;
	}

}
