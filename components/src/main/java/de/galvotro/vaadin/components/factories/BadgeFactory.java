/*
 * Builds a Badge from a cc-badge markup element for the declarative UI parser. The annotation
 * registers the tag with this factory, and createComponent reads the element's children into the
 * new badge as nested components or plain text.
 */
package de.galvotro.vaadin.components.factories;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.components.Badge;
import de.galvotro.vaadin.flowdui.ComponentFactory;
import de.galvotro.vaadin.flowdui.ElementParserContext;
import de.galvotro.vaadin.flowdui.declare.DuiComponent;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;

@DuiComponent(tagName = "cc-badge", componentType = Badge.class, category = Constants.CATEGORY,
    slots = "")
public class BadgeFactory implements ComponentFactory {

  @Override
  public Component createComponent(String tagName, ElementParserContext context) {
    switch (tagName) {
      case "cc-badge": {

        Badge component = new Badge();

        // Children in the default (empty-name) slot become components; returning true reports that
        // this handler took the child, and any other slot name yields false. Text nodes are added
        // as their text.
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
              component.add(textNode.text());
            });

        return component;
      }
    }
    // Any other tag yields null, and a null tag throws from the string switch.
    return null;
  }

}
