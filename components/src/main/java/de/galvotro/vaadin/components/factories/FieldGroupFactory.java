/*
 * Builds a FieldGroup from a cc-field-group element. Attributes are mapped onto the new component
 * before its children are read, and the only slot accepted is header. The attribute names are
 * public constants, so the registration annotation and the mapping calls use the same strings.
 */
package de.galvotro.vaadin.components.factories;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.components.FieldGroup;
import de.galvotro.vaadin.components.FieldGroupVariant;
import de.galvotro.vaadin.flowdui.ComponentFactory;
import de.galvotro.vaadin.flowdui.ElementParserContext;
import de.galvotro.vaadin.flowdui.declare.DuiAttribute;
import de.galvotro.vaadin.flowdui.declare.DuiComponent;

import org.jsoup.nodes.Element;

@DuiComponent(tagName = "cc-field-group", componentType = FieldGroup.class,
    category = Constants.CATEGORY,
    attributes = {@DuiAttribute(name = FieldGroupFactory.ATTR_HEADER, type = String.class,
        custom = true), @DuiAttribute(name = FieldGroupFactory.ATTR_PADDING, type = Boolean.class,
            custom = true)},
    slots = {"header"})
public class FieldGroupFactory implements ComponentFactory {

  public static final String ATTR_HEADER = "header";

  public static final String ATTR_PADDING = "padding";


  @Override
  public Component createComponent(String tagName, ElementParserContext context) {
    switch (tagName) {
      case "cc-field-group": {

        FieldGroup component = new FieldGroup();

        context.mapAttribute(ATTR_HEADER).asString().to(component::setHeaderText);
        // setThemeName with a boolean switches the Lumo padding theme name: padding="true" adds
        // it, padding="false" removes it.
        context.mapAttribute(ATTR_PADDING).asBoolean().to(
            value -> component.setThemeName(FieldGroupVariant.LUMO_PADDING.getVariantName(), value));

        // No text handler is passed, and only header-slot children are taken; any other slot
        // returns false.
        context.readChildren(component, //
            (String slot, Element childElement) -> {
              switch (slot) {
                case "header": {
                  // A header is allowed only once. With two header-slot children, the first is
                  // stored and the second makes the parse fail through the context's exception.
                  if (component.getHeader() != null) {
                    throw context.fail("FieldGroup only supports a single header component.");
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
    // Unknown tags yield null, so the caller can tell this factory did not build anything.
    return null;
  }

}
