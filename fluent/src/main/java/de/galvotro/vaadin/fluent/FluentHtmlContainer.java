/*
 * Wraps a plain HtmlContainer, either made fresh from a tag name or an existing one.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HtmlContainer;

public class FluentHtmlContainer extends FluentHtmlContainerBase<HtmlContainer, FluentHtmlContainer>
{

	public FluentHtmlContainer(String tagName)
	{
		super(new HtmlContainer(tagName));
	}

	public FluentHtmlContainer(HtmlContainer component)
	{
		super(component);
	}

}
