/*
 * Sets the placeholder text on the wrapped component and returns the wrapper, so further calls can
 * be chained.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasPlaceholder;

@SuppressWarnings("unchecked")
public interface FluentHasPlaceholder<C extends HasPlaceholder, F extends FluentHasPlaceholder<C, F>>
	extends FluentHasElement<C, F>
{

	public default F placeholder(String placeholder)
	{
		get().setPlaceholder(placeholder);
		return (F) this;
	}

}
