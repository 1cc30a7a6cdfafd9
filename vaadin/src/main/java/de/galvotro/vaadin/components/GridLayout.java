package de.galvotro.vaadin.components;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasOrderedComponents;
import com.vaadin.flow.component.HasSize;
import com.vaadin.flow.component.Tag;

/**
 * A CSS grid: a div with display grid whose components are direct children.
 */
@Tag("div")
public class GridLayout extends Component implements HasOrderedComponents, HasSize
{

  public GridLayout()
  {
    // Only display is set; columns, rows and gaps are left to the caller's styles.
    getElement().getStyle().set("display", "grid");
  }

}
