package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.function.SerializableSupplier;

import de.galvotro.vaadin.base.HasSingleComponent;

/**
 * Callers see only the layout config type FLC, which must be bound to the same container type C.
 */
public interface FluentHasSingleComponentContainerExtension<C extends HasSingleComponent, F extends FluentHasSingleComponentContainerExtension<C, F, FLC>, FLC extends FluentHasSingleComponentLayoutConfig<C, FLC>>
	extends SerializableSupplier<C>
{

	/**
	 * The layout config for components that are already the container's content.
	 */
	public FLC getLayoutConfigFor(Component... components);

}
