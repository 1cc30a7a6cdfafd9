package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;

import java.util.Objects;

/**
 * Base of all fluent wrappers: holds the wrapped component, which {@link #get()} returns.
 */
public abstract class FluentComponent<C extends Component, F extends FluentComponent<C, F>>
	implements
		FluentHasOrderedComponentsComponentExtension<C, F>,
		FluentHasSingleComponentComponentExtension<C, F>
{

	/**
	 * Never null: the constructor rejects null, so get() always returns a component.
	 */
	private final C component;

	protected FluentComponent(C component)
	{
		this.component = Objects.requireNonNull(component, "component must not be null");
	}

	@Override
	public C get()
	{
		return component;
	}

}
