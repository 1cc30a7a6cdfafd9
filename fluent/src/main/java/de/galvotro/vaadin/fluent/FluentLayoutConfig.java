/*
 * Holds a container and the components that a layout configuration acts on. By default, the
 * constructor requires every component to be a direct child of the container. Subclasses reach the
 * components through a copied array, and callers get an immutable list.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasElement;

import java.util.List;
import java.util.Objects;

public abstract class FluentLayoutConfig<CONT extends HasElement, FLC extends FluentLayoutConfig<CONT, FLC>>
{

	private final CONT container;

	private final Component[] components;

	protected FluentLayoutConfig(CONT container, Component... components)
	{
		this(true, container, components);
	}

	protected FluentLayoutConfig(boolean ensureContainerIsParent, CONT container,
		Component... components)
	{
		// A null container or a null components array fails here, before any parent check runs.
		this.container = Objects.requireNonNull(container, "container must not be null");
		this.components = Objects.requireNonNull(components, "components must not be null");

		// Subclasses can pass false to configure components that are not yet attached to this
		// container.
		if (ensureContainerIsParent)
		{
			for (Component component : components)
			{
				// Compares parent elements, so each component must already sit directly under the
				// container; one without a parent is refused too.
				if (!container.getElement().equals(component.getElement().getParent()))
					throw new IllegalArgumentException("Component is not a child of the container.");
			}
		}
	}

	public CONT getContainer()
	{
		return container;
	}

	public List<Component> getComponents()
	{
		// List.of copies the array into an immutable list. A null element in the array makes this
		// call throw.
		return List.of(components);
	}

	protected Component[] getComponentsAsArray()
	{
		// A fresh copy is returned each time, so changes made by subclasses to the array never
		// reach the stored field.
		return components.clone();
	}

}
