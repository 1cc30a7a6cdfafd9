/*
 * Marker for wrappers of styleable components; it declares no methods.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasStyle;

public interface FluentHasStyle<C extends HasStyle, F extends FluentHasStyle<C, F>>
	extends FluentHasElement<C, F>
{

}
