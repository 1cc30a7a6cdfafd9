/*
 * Offers fluent access to a value-holding component. It covers setting the value, listening to
 * changes, clearing, and the read-only and required-indicator flags. Each method acts on get() and
 * returns the wrapper. The no-argument flag variants pass true.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasValue;
import com.vaadin.flow.component.UI;
import com.vaadin.flow.function.SerializableSupplier;

@SuppressWarnings({ "unchecked", "rawtypes" })
public interface FluentHasValue<C extends HasValue<EVENT, VALUE>, F extends FluentHasValue<C, F, EVENT, VALUE>, EVENT extends HasValue.ValueChangeEvent<VALUE>, VALUE>
	extends SerializableSupplier<C>
{

	// Setting the value goes through the current UI's access queue, so it needs a UI bound to the
	// calling thread.
	public default F valueDelayed(VALUE value)
	{
		UI ui = UI.getCurrent();
		// When called from a thread with no current UI, the method throws at once, and nothing is
		// queued.
		if (ui == null)
			throw new IllegalStateException("No current UI available. Method may only be called from UI thread.");

		// The value is set later inside ui.access, not before this method returns.
		ui.access(() -> get().setValue(value));
		// The wrapper returns before the queued setValue runs, so a chained read of the value may
		// still see the old one.
		return (F) this;
	}

	public default F value(VALUE value)
	{
		get().setValue(value);
		return (F) this;
	}

	public default F onValueChange(HasValue.ValueChangeListener<? super EVENT> listener)
	{
		get().addValueChangeListener(listener);
		return (F) this;
	}

	public default F clear()
	{
		get().clear();
		return (F) this;
	}

	public default F readOnly(boolean readOnly)
	{
		get().setReadOnly(readOnly);
		return (F) this;
	}

	public default F readOnly()
	{
		return readOnly(true);
	}

	public default F requiredIndicatorVisible(boolean requiredIndicatorVisible)
	{
		get().setRequiredIndicatorVisible(requiredIndicatorVisible);
		return (F) this;
	}

	public default F requiredIndicatorVisible()
	{
		return requiredIndicatorVisible(true);
	}

}
