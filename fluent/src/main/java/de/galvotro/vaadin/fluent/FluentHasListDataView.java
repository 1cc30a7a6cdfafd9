/*
 * Lets a fluent wrapper give a list-backed data component its items. Each items overload sends a
 * list provider, a collection or an array to setItems on the component from get(), then returns
 * the wrapper for chaining.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.data.provider.HasListDataView;
import com.vaadin.flow.data.provider.ListDataProvider;
import com.vaadin.flow.data.provider.ListDataView;
import com.vaadin.flow.function.SerializableSupplier;

import java.util.Collection;

@SuppressWarnings("unchecked")
public interface FluentHasListDataView<C extends HasListDataView<ITEM, DATAVIEW>, F extends FluentHasListDataView<C, F, ITEM, DATAVIEW>, ITEM, DATAVIEW extends ListDataView<ITEM, ?>>
	extends SerializableSupplier<C>
{

	public default F items(ListDataProvider<ITEM> dataProvider)
	{
		get().setItems(dataProvider);
		return (F) this;
	}

	public default F items(Collection<ITEM> items)
	{
		get().setItems(items);
		return (F) this;
	}

	/**
	 * Calling this with no arguments passes an empty array, so setItems receives zero items.
	 */
	public default F items(ITEM... items)
	{
		get().setItems(items);
		return (F) this;
	}

}
