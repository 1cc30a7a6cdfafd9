/*
 * Vaadin Flow component that renders an HTML strong element, holds child components or text, and
 * notifies click listeners.
 */
package de.galvotro.vaadin.base.html;

import com.vaadin.flow.component.ClickNotifier;
import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HtmlContainer;
import com.vaadin.flow.component.Tag;

/**
 * Tag.STRONG is Vaadin's constant for the strong element name.
 */
@Tag(Tag.STRONG)
public class Strong extends HtmlContainer implements ClickNotifier<Strong>
{

  public Strong()
  {
    super();
  }

  public Strong(Component... children)
  {
    super(children);
  }

  public Strong(String text)
  {
    setText(text);
  }
}
