/*
 * Base of menu item wrappers, generic over the item, its context menu and sub menu types, and the
 * fluent wrapper types FCM and FSM. Subclasses supply subMenu, which returns the wrapper around
 * the item's sub menu; the test's menu bar adds "Open" through it.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.contextmenu.ContextMenuBase;
import com.vaadin.flow.component.contextmenu.MenuItemBase;
import com.vaadin.flow.component.contextmenu.SubMenuBase;

import de.galvotro.vaadin.fluent.FluentComponent;

public abstract class FluentMenuItemBase<C extends MenuItemBase<CM, C, SM>, F extends FluentMenuItemBase<C, F, CM, FCM, SM, FSM>, CM extends ContextMenuBase<CM, C, SM>, FCM, SM extends SubMenuBase<CM, C, SM>, FSM>
	extends FluentComponent<C, F>
{

	protected FluentMenuItemBase(C component)
	{
		super(component);
	}

	/**
	 * The item's sub menu, created by Vaadin on first access.
	 */
	public abstract FSM subMenu();

}
