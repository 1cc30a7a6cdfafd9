/*
 * Marker for wrappers of components with a prefix; it adds no methods.
 */
package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.shared.HasPrefix;

import de.galvotro.vaadin.fluent.FluentHasElement;

public interface FluentHasPrefix<C extends HasPrefix, F extends FluentHasPrefix<C, F>>
	extends FluentHasElement<C, F>
{

}
