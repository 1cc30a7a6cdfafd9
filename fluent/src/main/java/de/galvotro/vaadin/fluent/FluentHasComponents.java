/*
 * Marker for wrappers of components that hold children; it declares nothing beyond get().
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasComponents;

public interface FluentHasComponents<C extends HasComponents, F extends FluentHasComponents<C, F>>
	extends FluentHasElement<C, F>
{

}
