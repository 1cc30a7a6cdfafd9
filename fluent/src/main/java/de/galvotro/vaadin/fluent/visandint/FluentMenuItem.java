/*
 * Wraps a Vaadin MenuItem for chained configuration and adds click handling on top of the shared
 * menu-item base.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.contextmenu.ContextMenu;
import com.vaadin.flow.component.contextmenu.MenuItem;
import com.vaadin.flow.component.contextmenu.SubMenu;

import de.galvotro.vaadin.fluent.FluentClickNotifier;

public class FluentMenuItem
	extends
	FluentMenuItemBase<MenuItem, FluentMenuItem, ContextMenu, FluentContextMenu, SubMenu, FluentSubMenu>
	implements
		FluentClickNotifier<MenuItem, FluentMenuItem>
{

	public FluentMenuItem(MenuItem component)
	{
		super(component);
	}

	@Override
	public FluentSubMenu subMenu()
	{
		// Each call builds a new FluentSubMenu around the item's sub-menu.
		return new FluentSubMenu(get().getSubMenu());
	}

}
