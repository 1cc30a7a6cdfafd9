package de.galvotro.vaadin.flowdui;

import com.vaadin.flow.component.Component;

import org.jsoup.nodes.Element;

/**
 * Works on every component a template creates and may take child elements that its factory
 * leaves unhandled. Found by {@link TemplateReader} through ServiceLoader.
 */
public interface ComponentPostProcessor
{

  /**
   * Runs for every created component after its factory has returned, so after any children that
   * factory already read.
   */
  void postProcessComponent(Component component, ElementParserContext context);

  /**
   * Returns true when the child element was consumed, false to leave it to another handler.
   */
  boolean handleChildElement(Component parentComponent, String slotName, Element childElement,
      TemplateParserContext context);

}
