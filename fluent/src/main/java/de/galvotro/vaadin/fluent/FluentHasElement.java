/*
 * Root of most fluent trait interfaces: get() supplies the wrapped component, and F names the
 * wrapper type.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasElement;
import com.vaadin.flow.function.SerializableSupplier;

public interface FluentHasElement<C extends HasElement, F extends FluentHasElement<C, F>>
	extends SerializableSupplier<C>
{

}
