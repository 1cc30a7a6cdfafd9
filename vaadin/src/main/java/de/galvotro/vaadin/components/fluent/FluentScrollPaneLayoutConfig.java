/*
 * Layout settings for a ScrollPane's single content component, all inherited from the shared
 * single-component config.
 */
package de.galvotro.vaadin.components.fluent;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.components.ScrollPane;
import de.galvotro.vaadin.fluent.FluentHasSingleComponentLayoutConfig;

/**
 * Layout settings for the content of a {@link ScrollPane}.
 */
public class FluentScrollPaneLayoutConfig
  extends
    FluentHasSingleComponentLayoutConfig<ScrollPane, FluentScrollPaneLayoutConfig>
{

  public FluentScrollPaneLayoutConfig(ScrollPane container, Component... components)
  {
    // The container and the components are only handed to the base class here.
    super(container, components);
  }

}
