/*
 * Maps each field group variant constant to the theme name that HasThemeVariant adds to a
 * FieldGroup.
 */
package de.galvotro.vaadin.components;

import com.vaadin.flow.component.shared.ThemeVariant;

/**
 * Lumo theme variants of {@link FieldGroup}.
 */
public enum FieldGroupVariant implements ThemeVariant
{

  LUMO_PADDING("padding"),
  LUMO_SMALL("small");

  /**
   * The theme name, such as "padding" for LUMO_PADDING.
   */
  private final String variant;

  FieldGroupVariant(String variant)
  {
    this.variant = variant;
  }

  @Override
  public String getVariantName()
  {
    return variant;
  }

}
