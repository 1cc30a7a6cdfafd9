/*
 * Layout settings for a Panel's single content component, all inherited from the shared
 * single-component config.
 */
package de.galvotro.vaadin.components.fluent;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.components.Panel;
import de.galvotro.vaadin.fluent.FluentHasSingleComponentLayoutConfig;

/**
 * Layout settings for the content of a {@link Panel}.
 */
public class FluentPanelLayoutConfig
  extends
    FluentHasSingleComponentLayoutConfig<Panel, FluentPanelLayoutConfig>
{

  public FluentPanelLayoutConfig(Panel container, Component... components)
  {
    // Passed on unchanged; the tests show a component with no parent being refused.
    super(container, components);
  }

}
