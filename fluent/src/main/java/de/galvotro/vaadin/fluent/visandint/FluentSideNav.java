/*
 * Wraps a Vaadin SideNav for chained configuration. The no-argument constructor creates a new nav
 * and localizes it at once, while wrapping an existing SideNav does not localize it; an explicit
 * i18n object can still be set afterwards.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.sidenav.SideNav;

import de.galvotro.vaadin.base.i18n.SideNavI18nUtils;
import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.FluentHasStyle;

public class FluentSideNav
	extends FluentComponent<SideNav, FluentSideNav>
	implements
		FluentHasSize<SideNav, FluentSideNav>,
		FluentHasStyle<SideNav, FluentSideNav>
{

	/**
	 * Creates a new side nav and localizes it.
	 */
	public FluentSideNav()
	{
		this(new SideNav());

		// Runs only after this(...) has stored the component, because localize() reaches it
		// through get().
		localize();
	}

	/**
	 * Wraps an existing component.
	 *
	 * @param component
	 *          the actual component
	 */
	public FluentSideNav(SideNav component)
	{
		super(component);
	}

	public FluentSideNav label(String label)
	{
		get().setLabel(label);
		return this;
	}

	public FluentSideNav collapsible(boolean collapsible)
	{
		get().setCollapsible(collapsible);
		return this;
	}

	public FluentSideNav collapsible()
	{
		return collapsible(true);
	}

	public FluentSideNav expanded(boolean expanded)
	{
		get().setExpanded(expanded);
		return this;
	}

	public FluentSideNav expanded()
	{
		return expanded(true);
	}

	public FluentSideNav i18n(SideNav.SideNavI18n i18n)
	{
		get().setI18n(i18n);
		return this;
	}

	public FluentSideNav localize()
	{
		// Passes the wrapped component to SideNavI18nUtils; the no-argument constructor calls
		// this, so every nav it creates is localized.
		SideNavI18nUtils.localize(get());
		return this;
	}

}
