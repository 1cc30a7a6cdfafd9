/*
 * Base for fluent HTML components. It adds size and style mixins and a title setter that returns
 * the wrapper.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HtmlComponent;

public abstract class FluentHtmlComponentBase<C extends HtmlComponent, F extends FluentHtmlComponentBase<C, F>>
	extends
		FluentComponent<C, F>
	implements
		FluentHasSize<C, F>,
		FluentHasStyle<C, F>
{

	protected FluentHtmlComponentBase(C component)
	{
		super(component);
	}

	/**
	 * The title is set on the wrapped component itself, so it applies to whatever element get()
	 * returns.
	 */
	@SuppressWarnings("unchecked")
	public F title(String title)
	{
		get().setTitle(title);
		return (F) this;
	}

}
