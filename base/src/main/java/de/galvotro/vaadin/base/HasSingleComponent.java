package de.galvotro.vaadin.base;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasEnabled;

/**
 * A container that holds at most one content component, as a direct child of its element.
 */
public interface HasSingleComponent extends HasEnabled
{

  /**
   * The content component, or null while there is none.
   */
  Component getContent();

  /**
   * Sets the container's single content component, replacing any earlier one; null removes it.
   */
  void setContent(Component content);

}
