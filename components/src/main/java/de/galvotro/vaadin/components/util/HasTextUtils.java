package de.galvotro.vaadin.components.util;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.dom.Element;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Utility for handling text of components.
 */
public final class HasTextUtils
{

  private static final String ATTR_SLOT = "slot";

  private HasTextUtils()
  {
    // intentionally empty
  }

  /**
   * Sets text of component.
   *
   * <p>Behaviour is analogous to {@link com.vaadin.flow.component.HasText#setText(String)}.
   *
   * @param component
   *          the component
   * @param text
   *          the text to set
   */
  public static void setText(Component component, String text)
  {
    Element parentElement = component.getElement();

    // Slotted children are kept; every text node and unslotted child goes. Collected into a list
    // first so removal happens only after the stream over the children has finished.
    List<Element> removeElements = parentElement //
        .getChildren() //
        .filter(child -> child.isTextNode() || !child.hasAttribute(ATTR_SLOT)) // text nodes and children not assigned to a slot
        .collect(Collectors.toList());

    // remove old children
    removeElements.forEach(parentElement::removeChild);

    // add new text as child
    parentElement.appendChild(Element.createText(text));
  }

}
