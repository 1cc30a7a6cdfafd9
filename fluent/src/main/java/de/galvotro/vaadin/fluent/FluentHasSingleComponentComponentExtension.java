/*
 * Places the wrapped component as the single content of a container. The three shorter addTo
 * overloads fill in replace=false or a null configurer and forward to the full overload. That
 * overload checks for existing content, sets the content, and then lets an optional configurer
 * size the new child.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.base.HasSingleComponent;

import java.util.function.Consumer;

@SuppressWarnings("unchecked")
public interface FluentHasSingleComponentComponentExtension<C extends Component, F extends FluentComponent<C, F>>
	extends FluentComponentExtension<C, F>
{

	public default F addTo(HasSingleComponent container)
	{
		return addTo(container, false, null);
	}

	public default F addTo(HasSingleComponent container,
		Consumer<FluentHasSingleComponentLayoutConfig<HasSingleComponent, ?>> layoutConfigurer)
	{
		return addTo(container, false, layoutConfigurer);
	}

	public default F addTo(HasSingleComponent container, boolean replace)
	{
		return addTo(container, replace, null);
	}

	public default F addTo(HasSingleComponent container, boolean replace,
		Consumer<FluentHasSingleComponentLayoutConfig<HasSingleComponent, ?>> layoutConfigurer)
	{
		// With replace=false, a container that already has content throws before anything is
		// changed. With replace=true, the old content is overwritten.
		if (!replace && (container.getContent() != null))
			throw new IllegalStateException("The container already has a content component.");

		container.setContent(get());

		// The config object is built only after setContent. It wraps the same get() result that
		// was just placed into the container.
		if (layoutConfigurer != null)
			layoutConfigurer.accept(new FluentHasSingleComponentLayoutConfig<>(container, get()));

		return (F) this;
	}

}
