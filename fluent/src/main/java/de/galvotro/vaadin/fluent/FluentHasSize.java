/*
 * Marker for wrappers of sizable components; it has no methods of its own.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasSize;

public interface FluentHasSize<C extends HasSize, F extends FluentHasSize<C, F>>
	extends FluentHasElement<C, F>
{

}
