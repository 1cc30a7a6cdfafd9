/*
 * Marker for wrappers of containers with ordered children, built on FluentHasComponents.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasOrderedComponents;

public interface FluentHasOrderedComponents<C extends HasOrderedComponents, F extends FluentHasOrderedComponents<C, F>>
	extends FluentHasComponents<C, F>
{

}
