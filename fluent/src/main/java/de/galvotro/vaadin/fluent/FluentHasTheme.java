/*
 * Marker for wrappers of components with theme names; it declares no methods.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasTheme;

public interface FluentHasTheme<C extends HasTheme, F extends FluentHasTheme<C, F>>
	extends FluentHasElement<C, F>
{

}
