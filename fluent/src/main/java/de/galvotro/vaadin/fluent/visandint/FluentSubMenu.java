/*
 * Wraps a SubMenu, which is not a component, so it implements the supplier itself instead of
 * extending FluentComponent. Each addItem returns a new FluentMenuItem around the MenuItem the
 * SubMenu just created, so the caller can keep configuring that item.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.contextmenu.SubMenu;
import com.vaadin.flow.function.SerializableSupplier;

/**
 * Fluent wrapper around a menu item's SubMenu, which is not a component itself.
 */
public class FluentSubMenu
	implements
		FluentHasMenuItems<SubMenu, FluentSubMenu>,
		SerializableSupplier<SubMenu>
{

	private final SubMenu subMenu;

	public FluentSubMenu(SubMenu subMenu)
	{
		this.subMenu = subMenu;
	}

	@Override
	public SubMenu get()
	{
		return subMenu;
	}

	@Override
	public FluentMenuItem addItem(String text)
	{
		return new FluentMenuItem(subMenu.addItem(text));
	}

	@Override
	public FluentMenuItem addItem(Component component)
	{
		return new FluentMenuItem(subMenu.addItem(component));
	}

}
