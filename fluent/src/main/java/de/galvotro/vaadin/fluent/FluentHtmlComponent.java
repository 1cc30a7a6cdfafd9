/*
 * Wraps a plain HtmlComponent, either made fresh from a tag name or an existing one.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HtmlComponent;

public class FluentHtmlComponent extends FluentHtmlComponentBase<HtmlComponent, FluentHtmlComponent>
{

	public FluentHtmlComponent(String tagName)
	{
		super(new HtmlComponent(tagName));
	}

	public FluentHtmlComponent(HtmlComponent component)
	{
		super(component);
	}

}
