/*
 * Builds a ScrollPane from a cc-scroll-pane element. It maps the scroll direction and the
 * fit-content mode onto the pane as enum values and then reads children with no slot or text
 * handlers of its own. The annotation's description limits the content to one child component.
 */
package de.galvotro.vaadin.components.factories;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.orderedlayout.Scroller;

import de.galvotro.vaadin.components.ScrollPane;
import de.galvotro.vaadin.flowdui.ComponentFactory;
import de.galvotro.vaadin.flowdui.ElementParserContext;
import de.galvotro.vaadin.flowdui.declare.DuiAttribute;
import de.galvotro.vaadin.flowdui.declare.DuiComponent;

@DuiComponent(tagName = "cc-scroll-pane", componentType = ScrollPane.class,
    category = Constants.CATEGORY,
    description = "Can only have a single child component as content.",
    attributes = {@DuiAttribute(name = ScrollPaneFactory.ATTR_SCROLL_DIRECTION, type = String.class,
        description = "Allowed values: 'both' (default), 'horizontal', 'vertical' or 'none'"),
        })
public class ScrollPaneFactory implements ComponentFactory {

  public static final String ATTR_SCROLL_DIRECTION = "scroll-direction";

  // Read as a ScrollPane.FitContentMode constant in createComponent.
  public static final String ATTR_FIT_CONTENT = "fit-content";


  @Override
  public Component createComponent(String tagName, ElementParserContext context) {
    switch (tagName) {
      case "cc-scroll-pane": {

        ScrollPane component = new ScrollPane();

        context.mapAttribute(ATTR_SCROLL_DIRECTION).asEnum(Scroller.ScrollDirection.class)
            .to(component::setScrollDirection);
        // The fit-content text is converted to a ScrollPane.FitContentMode value and passed to
        // setFitContent.
        context.mapAttribute(ATTR_FIT_CONTENT).asEnum(ScrollPane.FitContentMode.class)
            .to(component::setFitContent);

        // Both handlers are null, so this factory adds no slot or text handling. The children are
        // read through the context alone.
        context.readChildren(component, null, null);

        return component;
      }
    }
    // Any other tag yields null.
    return null;
  }

}
