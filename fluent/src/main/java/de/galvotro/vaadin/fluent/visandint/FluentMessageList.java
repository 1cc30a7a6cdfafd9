/*
 * Wraps a Vaadin MessageList for chained configuration, with styling and sizing from the shared
 * fluent interfaces; items are set as a whole, from either a collection or varargs.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.messages.MessageList;
import com.vaadin.flow.component.messages.MessageListItem;

import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.FluentHasStyle;

import java.util.Collection;

public class FluentMessageList
	extends FluentComponent<MessageList, FluentMessageList>
	implements
		FluentHasStyle<MessageList, FluentMessageList>,
		FluentHasSize<MessageList, FluentMessageList>
{

	public FluentMessageList()
	{
		this(new MessageList());
	}

	/**
	 * Wraps an existing component.
	 *
	 * @param component
	 *          the actual component
	 */
	public FluentMessageList(MessageList component)
	{
		super(component);
	}

	/**
	 * Hands the whole collection to setItems and returns this, so the call can be chained like the
	 * varargs variant below.
	 */
	public FluentMessageList items(Collection<MessageListItem> items)
	{
		get().setItems(items);
		return this;
	}

	public FluentMessageList items(MessageListItem... items)
	{
		get().setItems(items);
		return this;
	}

}
