/*
 * Builds a Label from a cc-label element for the declarative UI parser. Default-slot children
 * become nested components, and text nodes are appended as text, in the same way as the badge
 * factory.
 */
package de.galvotro.vaadin.components.factories;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.components.Label;
import de.galvotro.vaadin.flowdui.ComponentFactory;
import de.galvotro.vaadin.flowdui.ElementParserContext;
import de.galvotro.vaadin.flowdui.declare.DuiComponent;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;

@DuiComponent(tagName = "cc-label", componentType = Label.class, category = Constants.CATEGORY,
    slots = "")
public class LabelFactory implements ComponentFactory {

  @Override
  public Component createComponent(String tagName, ElementParserContext context) {
    switch (tagName) {
      case "cc-label": {

        Label component = new Label();

        // Only the empty slot name is handled here, and true marks the child as taken. Children in
        // any named slot return false.
        context.readChildren(component, //
            (String slot, Element childElement) -> {
              switch (slot) {
                case "": {
                  component.add(context.readComponent(childElement));
                  return true;
                }

              }
              return false;
            }, //
            (TextNode textNode) -> {
              // The text node's text is added as-is, with no trimming in this code.
              component.add(textNode.text());
            });

        return component;
      }
    }
    // Any other tag yields null, and a null tag throws from the string switch.
    return null;
  }

}
