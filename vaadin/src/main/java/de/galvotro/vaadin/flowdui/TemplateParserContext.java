package de.galvotro.vaadin.flowdui;

import com.vaadin.flow.component.Component;

import java.util.function.BiConsumer;

import org.jsoup.nodes.Element;

/**
 * The context of one template being read.
 */
public interface TemplateParserContext
{

  /**
   * Creates the component for the element, then hands it on with the element's own context.
   */
  void readComponent(Element element, BiConsumer<Component, ElementParserContext> callback);

  /**
   * The exception to throw for the element, its message naming the template id and the tag.
   */
  IllegalStateException fail(Element element, String message);

}
