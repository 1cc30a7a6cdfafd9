/*
 * Marker for wrappers of components that can be enabled; it has no methods of its own.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasEnabled;

public interface FluentHasEnabled<C extends HasEnabled, F extends FluentHasEnabled<C, F>>
	extends FluentHasElement<C, F>
{

}
