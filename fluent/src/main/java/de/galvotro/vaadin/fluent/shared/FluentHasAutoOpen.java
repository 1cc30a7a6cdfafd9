/*
 * Marker for wrappers of components that can open automatically; it has no methods beyond get().
 */
package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.shared.HasAutoOpen;

import de.galvotro.vaadin.fluent.FluentHasElement;

public interface FluentHasAutoOpen<C extends HasAutoOpen, F extends FluentHasAutoOpen<C, F>>
	extends FluentHasElement<C, F>
{

}
