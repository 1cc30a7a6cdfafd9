/*
 * Marker for wrappers of components whose overlay takes a class name; it adds no methods.
 */
package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.shared.HasOverlayClassName;

import de.galvotro.vaadin.fluent.FluentHasElement;

public interface FluentHasOverlayClassName<C extends HasOverlayClassName, F extends FluentHasOverlayClassName<C, F>>
	extends FluentHasElement<C, F>
{

}
