/*
 * Marker for wrappers of components with a suffix; it adds no methods.
 */
package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.shared.HasSuffix;

import de.galvotro.vaadin.fluent.FluentHasElement;

public interface FluentHasSuffix<C extends HasSuffix, F extends FluentHasSuffix<C, F>>
	extends FluentHasElement<C, F>
{

}
