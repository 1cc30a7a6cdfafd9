/*
 * Marker for extensions of FluentComponent wrappers; it only supplies the wrapped component
 * through a serializable get().
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.function.SerializableSupplier;

public interface FluentComponentExtension<C extends Component, F extends FluentComponent<C, F>>
	extends SerializableSupplier<C>
{

}
