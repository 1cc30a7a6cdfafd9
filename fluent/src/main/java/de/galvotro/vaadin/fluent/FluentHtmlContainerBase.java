/*
 * Extends the HTML component base with child-component and text mixins for HTML containers.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HtmlContainer;

public abstract class FluentHtmlContainerBase<C extends HtmlContainer, F extends FluentHtmlContainerBase<C, F>>
	extends
		FluentHtmlComponentBase<C, F>
	implements
		FluentHasComponents<C, F>,
		FluentHasText<C, F>
{

	protected FluentHtmlContainerBase(C component)
	{
		super(component);
	}

}
