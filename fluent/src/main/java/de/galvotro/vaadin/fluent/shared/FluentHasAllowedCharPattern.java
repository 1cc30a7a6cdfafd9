/*
 * Marker for wrappers of fields with an allowed-character pattern; it adds no methods beyond
 * get().
 */
package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.shared.HasAllowedCharPattern;

import de.galvotro.vaadin.fluent.FluentHasElement;

public interface FluentHasAllowedCharPattern<C extends HasAllowedCharPattern, F extends FluentHasAllowedCharPattern<C, F>>
	extends FluentHasElement<C, F>
{

}
