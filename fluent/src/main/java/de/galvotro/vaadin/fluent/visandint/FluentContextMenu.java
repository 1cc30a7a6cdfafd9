/*
 * Wraps a ContextMenu; the constructor hands it to FluentComponent, which rejects null.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.contextmenu.ContextMenu;

import de.galvotro.vaadin.fluent.FluentComponent;

public class FluentContextMenu
	extends FluentComponent<ContextMenu, FluentContextMenu>
{

	public FluentContextMenu(ContextMenu component)
	{
		super(component);
	}

}
