/*
 * Marker for wrappers of components with a tooltip; it adds no methods.
 */
package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.shared.HasTooltip;

import de.galvotro.vaadin.fluent.FluentHasElement;

public interface FluentHasTooltip<C extends HasTooltip, F extends FluentHasTooltip<C, F>>
	extends FluentHasElement<C, F>
{

}
