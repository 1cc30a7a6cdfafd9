/*
 * Layout settings for the components placed in a GridLayout, all inherited from
 * FluentLayoutConfig.
 */
package de.galvotro.vaadin.components.fluent;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.components.GridLayout;
import de.galvotro.vaadin.fluent.FluentLayoutConfig;

/**
 * Layout settings for components of a {@link GridLayout}.
 */
public class FluentGridLayoutConfig
  extends
    FluentLayoutConfig<GridLayout, FluentGridLayoutConfig>
{

  public FluentGridLayoutConfig(GridLayout container, Component... components)
  {
    // The container and the components are only handed to the base class here.
    super(container, components);
  }

}
