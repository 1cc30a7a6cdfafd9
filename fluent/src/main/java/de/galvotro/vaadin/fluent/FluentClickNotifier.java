/*
 * Adds onClick to wrappers of clickable components. It registers the listener on the wrapped
 * component and returns the wrapper cast to F so calls chain; the cast holds only when F is the
 * implementing class.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.ClickEvent;
import com.vaadin.flow.component.ClickNotifier;
import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.ComponentEventListener;

@SuppressWarnings("unchecked")
public interface FluentClickNotifier<C extends Component & ClickNotifier<C>, F extends FluentClickNotifier<C, F>>
	extends FluentHasElement<C, F>
{

	public default F onClick(ComponentEventListener<ClickEvent<C>> listener)
	{
		get().addClickListener(listener);
		return (F) this;
	}

}
