package de.galvotro.vaadin.components.fluent;

/**
 * Marks fluent wrappers of components that show their content in a scrollable viewport.
 */
public interface FluentHasViewport<C, F extends FluentHasViewport<C, F>>
{
}
