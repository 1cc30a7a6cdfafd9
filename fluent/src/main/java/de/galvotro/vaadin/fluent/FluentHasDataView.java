/*
 * Marker for wrappers of components with a data view, typed by item, data view and filter. Unlike
 * most siblings, it extends SerializableSupplier directly rather than FluentHasElement.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.data.provider.DataView;
import com.vaadin.flow.data.provider.HasDataView;
import com.vaadin.flow.function.SerializableSupplier;

public interface FluentHasDataView<C extends HasDataView<ITEM, FILTER, DATAVIEW>, F extends FluentHasDataView<C, F, ITEM, DATAVIEW, FILTER>, ITEM, DATAVIEW extends DataView<ITEM>, FILTER>
	extends SerializableSupplier<C>
{

}
