/*
 * Marker for wrappers of fields with a clear button; it has no methods beyond get().
 */
package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.shared.HasClearButton;

import de.galvotro.vaadin.fluent.FluentHasElement;

public interface FluentHasClearButton<C extends HasClearButton, F extends FluentHasClearButton<C, F>>
	extends FluentHasElement<C, F>
{

}
