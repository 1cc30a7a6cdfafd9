/*
 * Vaadin Flow component that renders an HTML b element with child components or text, and accepts
 * click listeners.
 */
package de.galvotro.vaadin.base.html;

import com.vaadin.flow.component.ClickNotifier;
import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HtmlContainer;
import com.vaadin.flow.component.Tag;

@Tag("b")
public class Bold extends HtmlContainer implements ClickNotifier<Bold>
{

  public Bold()
  {
    super();
  }

  public Bold(Component... children)
  {
    super(children);
  }

  public Bold(String text)
  {
    // The text becomes the element's only content.
    setText(text);
  }
}
