/*
 * Marker for wrappers of client-validated fields; it extends SerializableSupplier directly rather
 * than FluentHasElement.
 */
package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.shared.HasClientValidation;
import com.vaadin.flow.function.SerializableSupplier;

public interface FluentHasClientValidation<C extends HasClientValidation, F extends FluentHasClientValidation<C, F>>
	extends SerializableSupplier<C>
{

}
