/*
 * Fluent builder for GridLayout; every setter comes from FluentComponent.
 */
package de.galvotro.vaadin.components.fluent;

import de.galvotro.vaadin.components.GridLayout;
import de.galvotro.vaadin.fluent.FluentComponent;

/**
 * Fluent builder for GridLayout.
 */
@SuppressWarnings("serial")
public class FluentGridLayout
  extends
    FluentComponent<GridLayout, FluentGridLayout>
{

  public FluentGridLayout()
  {
    // Wraps a new, empty grid layout.
    super(new GridLayout());
  }

  public FluentGridLayout(GridLayout component)
  {
    // Wraps an existing layout, so the fluent calls change that same instance.
    super(component);
  }

}
