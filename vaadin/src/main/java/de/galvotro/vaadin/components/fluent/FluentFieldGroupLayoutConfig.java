/*
 * Layout settings for a FieldGroup's single content component, all inherited from the shared
 * single-component config.
 */
package de.galvotro.vaadin.components.fluent;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.components.FieldGroup;
import de.galvotro.vaadin.fluent.FluentHasSingleComponentLayoutConfig;

/**
 * Layout settings for the content of a {@link FieldGroup}.
 */
public class FluentFieldGroupLayoutConfig
  extends
    FluentHasSingleComponentLayoutConfig<FieldGroup, FluentFieldGroupLayoutConfig>
{

  public FluentFieldGroupLayoutConfig(FieldGroup container, Component... components)
  {
    // Passed on unchanged; the tests show a component that is not the group's direct content being
    // refused.
    super(container, components);
  }

}
