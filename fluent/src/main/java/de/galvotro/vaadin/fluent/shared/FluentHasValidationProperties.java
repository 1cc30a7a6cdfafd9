/*
 * Marker for wrappers of fields with validation properties; it builds on FluentHasValidation and
 * adds no methods.
 */
package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.shared.HasValidationProperties;

import de.galvotro.vaadin.fluent.FluentHasValidation;

public interface FluentHasValidationProperties<C extends HasValidationProperties, F extends FluentHasValidationProperties<C, F>>
	extends FluentHasValidation<C, F>
{

}
