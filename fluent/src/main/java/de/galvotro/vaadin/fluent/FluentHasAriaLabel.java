/*
 * Marker for wrappers of components with an ARIA label; it has no methods of its own.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasAriaLabel;

public interface FluentHasAriaLabel<C extends HasAriaLabel, F extends FluentHasAriaLabel<C, F>>
	extends FluentHasElement<C, F>
{

}
