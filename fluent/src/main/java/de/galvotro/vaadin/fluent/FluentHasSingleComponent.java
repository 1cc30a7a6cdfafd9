/*
 * Combines element and enabled helpers with a content setter for a single-child container, and
 * returns the wrapper for chaining.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.base.HasSingleComponent;

@SuppressWarnings("unchecked")
public interface FluentHasSingleComponent<C extends HasSingleComponent, F extends FluentHasSingleComponent<C, F>>
	extends FluentHasElement<C, F>,
		FluentHasEnabled<C, F>
{

	public default F content(Component content)
	{
		get().setContent(content);
		return (F) this;
	}

}
