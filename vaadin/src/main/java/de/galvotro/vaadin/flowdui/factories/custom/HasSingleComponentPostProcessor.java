/*
 * Hooks template parsing for components implementing HasSingleComponent. Post-processing of the
 * component itself does nothing; the work happens while its children are read. Only the default
 * slot is accepted, and it takes one child at most. The child becomes the content and may be
 * stretched by the full-size attributes declared on the annotation.
 */
package de.galvotro.vaadin.flowdui.factories.custom;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.base.HasSingleComponent;
import de.galvotro.vaadin.base.util.SizeUtils;
import de.galvotro.vaadin.flowdui.ComponentPostProcessor;
import de.galvotro.vaadin.flowdui.ElementParserContext;
import de.galvotro.vaadin.flowdui.TemplateParserContext;
import de.galvotro.vaadin.flowdui.declare.DuiAttribute;
import de.galvotro.vaadin.flowdui.declare.DuiComponent;

import org.jsoup.nodes.Element;

/**
 * The empty slot and the three boolean child attributes declared here are the ones
 * handleChildElement accepts and reads.
 */
@DuiComponent(componentType = HasSingleComponent.class,
              slots = "",
              description = "Can only have a single child component as content.",
              category = "Layouts",
              childAttributes = {@DuiAttribute(name = SizeUtils.ATTR_WIDTH_FULL, type = Boolean.class),
                                 @DuiAttribute(name = SizeUtils.ATTR_HEIGHT_FULL, type = Boolean.class),
                                 @DuiAttribute(name = SizeUtils.ATTR_SIZE_FULL, type = Boolean.class)})
public class HasSingleComponentPostProcessor implements ComponentPostProcessor
{

  // Nothing remains to do after creation, because the content is set while the child elements are
  // parsed.
  @Override
  public void postProcessComponent(Component component, ElementParserContext context)
  {
    // no-op
  }

  @Override
  public boolean handleChildElement(Component parentComponent, String slotName, Element childElement,
      TemplateParserContext context)
  {
    // Parents of other types, and slots other than the default, are reported as not handled by
    // returning false.
    if (parentComponent instanceof HasSingleComponent)
    {
      switch (slotName)
      {
        case "" ->
        {
          HasSingleComponent hasSingleComponent = (HasSingleComponent) parentComponent;

          // A second child in the default slot fails the parse through the exception built by
          // context.fail.
          if (hasSingleComponent.getContent() != null)
          {
            throw context.fail(childElement, "Only one content component supported.");
          }

          // The content is set in the callback, once the child component has been read, and the
          // child's own size attributes are then taken from its context.
          context.readComponent(childElement, (childComponent, childContext) -> {
            hasSingleComponent.setContent(childComponent);

            // Each attribute is applied only when present and not false, in the order size, width,
            // height; they only ever set full size and never clear it.
            childContext.mapAttribute(SizeUtils.ATTR_SIZE_FULL).asBoolean()
                .to(v -> { if (v) SizeUtils.setSizeFull(childComponent); });
            childContext.mapAttribute(SizeUtils.ATTR_WIDTH_FULL).asBoolean()
                .to(v -> { if (v) SizeUtils.setWidthFull(childComponent); });
            childContext.mapAttribute(SizeUtils.ATTR_HEIGHT_FULL).asBoolean()
                .to(v -> { if (v) SizeUtils.setHeightFull(childComponent); });
          });

          // Returning true reports the element as consumed by this handler.
          return true;
        }
        default ->
        {
          return false;
        }
      }
    }

    return false;
  }

}
