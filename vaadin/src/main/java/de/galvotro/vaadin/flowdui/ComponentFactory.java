package de.galvotro.vaadin.flowdui;

import com.vaadin.flow.component.Component;

/**
 * Creates the component for a template tag. Found by {@link TemplateReader} through
 * ServiceLoader.
 */
public interface ComponentFactory
{

  /**
   * Returns the component for the tag, or null when this factory does not handle the tag.
   */
  Component createComponent(String tagName, ElementParserContext context);

}
