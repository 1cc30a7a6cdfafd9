/*
 * Lets a fluent component step into another component's position inside an ordered container, then
 * returns the wrapper for chaining.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasOrderedComponents;

@SuppressWarnings("unchecked")
public interface FluentHasOrderedComponentsComponentExtension<C extends Component, F extends FluentComponent<C, F>>
	extends FluentComponentExtension<C, F>
{

	public default F replace(HasOrderedComponents container, Component oldComponent)
	{
		// The container's replace takes the old component first, so the wrapped component ends up
		// where oldComponent was.
		container.replace(oldComponent, get());
		return (F) this;
	}

}
