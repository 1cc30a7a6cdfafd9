/*
 * Lets a fluent wrapper give a lazily loaded data component its items. Each items overload passes
 * its fetch callback, fetch and count callbacks, or back-end provider to setItems on the component
 * from get(). It then returns this as the self type F, so calls can be chained.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.data.provider.BackEndDataProvider;
import com.vaadin.flow.data.provider.CallbackDataProvider;
import com.vaadin.flow.data.provider.HasLazyDataView;
import com.vaadin.flow.data.provider.LazyDataView;
import com.vaadin.flow.function.SerializableSupplier;

@SuppressWarnings("unchecked")
public interface FluentHasLazyDataView<C extends HasLazyDataView<ITEM, FILTER, DATAVIEW>, F extends FluentHasLazyDataView<C, F, ITEM, DATAVIEW, FILTER>, ITEM, DATAVIEW extends LazyDataView<ITEM>, FILTER>
	extends SerializableSupplier<C>
{

	public default F items(CallbackDataProvider.FetchCallback<ITEM, FILTER> fetchCallback)
	{
		get().setItems(fetchCallback);
		// This cast is unchecked and holds only while the implementing class passes its own type
		// as F.
		return (F) this;
	}

	public default F items(CallbackDataProvider.FetchCallback<ITEM, FILTER> fetchCallback,
		CallbackDataProvider.CountCallback<ITEM, FILTER> countCallback)
	{
		get().setItems(fetchCallback, countCallback);
		return (F) this;
	}

	public default F items(BackEndDataProvider<ITEM, FILTER> dataProvider)
	{
		get().setItems(dataProvider);
		return (F) this;
	}

}
