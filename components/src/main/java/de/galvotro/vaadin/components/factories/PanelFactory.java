/*
 * Builds a Panel from a cc-panel element. The header text, padding and scroll direction are mapped
 * from attributes first, and then the children are read, where only a header-slot child is
 * accepted. The annotation lists the same three attribute names as the public constants, and it
 * documents the allowed scroll-direction words for the palette.
 */
package de.galvotro.vaadin.components.factories;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.orderedlayout.Scroller;

import de.galvotro.vaadin.components.Panel;
import de.galvotro.vaadin.components.PanelVariant;
import de.galvotro.vaadin.flowdui.ComponentFactory;
import de.galvotro.vaadin.flowdui.ElementParserContext;
import de.galvotro.vaadin.flowdui.declare.DuiAttribute;
import de.galvotro.vaadin.flowdui.declare.DuiComponent;

import org.jsoup.nodes.Element;

@DuiComponent(tagName = "cc-panel", componentType = Panel.class, category = Constants.CATEGORY,
    attributes = {@DuiAttribute(name = PanelFactory.ATTR_HEADER, type = String.class,
        custom = true), @DuiAttribute(name = PanelFactory.ATTR_PADDING, type = Boolean.class,
            custom = true), @DuiAttribute(name = PanelFactory.ATTR_SCROLL_DIRECTION,
                type = String.class,
                description = "Allowed values: 'both', 'horizontal', 'vertical' or 'none'")},
    slots = {"header"})
public class PanelFactory implements ComponentFactory {

  public static final String ATTR_HEADER = "header";

  public static final String ATTR_PADDING = "padding";

  public static final String ATTR_SCROLL_DIRECTION = "scroll-direction";


  @Override
  public Component createComponent(String tagName, ElementParserContext context) {
    switch (tagName) {
      case "cc-panel": {

        Panel component = new Panel();

        context.mapAttribute(ATTR_HEADER).asString().to(component::setHeaderText);
        // padding="true" adds the Lumo padding theme name and padding="false" removes it, through
        // the boolean overload of setThemeName.
        context.mapAttribute(ATTR_PADDING).asBoolean().to(
            value -> component.setThemeName(PanelVariant.LUMO_PADDING.getVariantName(), value));
        // The scroll-direction text is converted to a Scroller.ScrollDirection constant and handed
        // to the panel's setter.
        context.mapAttribute(ATTR_SCROLL_DIRECTION).asEnum(Scroller.ScrollDirection.class)
            .to(component::setScrollDirection);

        // No text handler is given, so only element children are considered, and only those in the
        // header slot are taken.
        context.readChildren(component, //
            (String slot, Element childElement) -> {
              switch (slot) {
                case "header": {
                  // A second header is rejected: the first header-slot child is stored, and a
                  // later one throws the context's failure.
                  if (component.getHeader() != null) {
                    throw context.fail("Panel only supports a single header component.");
                  } else {
                    component.setHeader(context.readComponentForSlot(childElement));
                  }
                  return true;
                }
              }
              return false;
            }, null);

        return component;
      }
    }
    // Unknown tags yield null.
    return null;
  }

}
