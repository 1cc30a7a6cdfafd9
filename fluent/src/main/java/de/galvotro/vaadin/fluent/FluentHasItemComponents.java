/*
 * Marker for wrappers of containers whose children are tied to items; it builds on
 * FluentHasComponents.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.data.binder.HasItemComponents;

public interface FluentHasItemComponents<C extends HasItemComponents<ITEM>, F extends FluentHasItemComponents<C, F, ITEM>, ITEM>
	extends FluentHasComponents<C, F>
{

}
