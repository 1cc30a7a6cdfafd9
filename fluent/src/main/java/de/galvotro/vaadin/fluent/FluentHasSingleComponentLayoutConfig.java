/*
 * Offers sizing shortcuts for the children of a single-component container. Each method applies
 * the matching SizeUtils call to every component handed to the constructor, then returns the
 * config so calls can be chained. The constructor uses the parent-checking variant of
 * FluentLayoutConfig.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.base.HasSingleComponent;
import de.galvotro.vaadin.base.util.SizeUtils;

public class FluentHasSingleComponentLayoutConfig<C extends HasSingleComponent, FLC extends FluentHasSingleComponentLayoutConfig<C, FLC>>
	extends
		FluentLayoutConfig<C, FLC>
{

	public FluentHasSingleComponentLayoutConfig(C container, Component... components)
	{
		super(container, components);
	}

	@SuppressWarnings("unchecked")
	public FLC widthFull()
	{
		// This loop runs over a copied array, so the config's own component list is never touched.
		// With no components, the method changes nothing.
		for (Component component : getComponentsAsArray())
			SizeUtils.setWidthFull(component);
		return (FLC) this;
	}

	@SuppressWarnings("unchecked")
	public FLC heightFull()
	{
		for (Component component : getComponentsAsArray())
			SizeUtils.setHeightFull(component);
		return (FLC) this;
	}

	@SuppressWarnings("unchecked")
	public FLC sizeFull()
	{
		for (Component component : getComponentsAsArray())
			SizeUtils.setSizeFull(component);
		return (FLC) this;
	}

}
