/*
 * A boolean supplier that is also Serializable, so lambdas assigned to it can be serialized.
 */
package de.galvotro.vaadin.base.util;

import java.io.Serializable;
import java.util.function.BooleanSupplier;

@FunctionalInterface
public interface SerializableBooleanSupplier extends BooleanSupplier, Serializable
{
}
