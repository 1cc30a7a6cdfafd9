/*
 * Maps each label variant constant to the theme name that HasThemeVariant adds to a Label's theme
 * list.
 */
package de.galvotro.vaadin.components;

import com.vaadin.flow.component.shared.ThemeVariant;

/**
 * Lumo theme variants of {@link Label}.
 */
public enum LabelVariant implements ThemeVariant
{

  LUMO_SMALL("small"),
  LUMO_LARGE("large"),
  LUMO_BOLD("bold"),
  LUMO_PRIMARY("primary"),
  LUMO_SUCCESS("success"),
  LUMO_WARNING("warning"),
  LUMO_ERROR("error");

  /**
   * The theme name, such as "bold" for LUMO_BOLD.
   */
  private final String variant;

  LabelVariant(String variant)
  {
    this.variant = variant;
  }

  @Override
  public String getVariantName()
  {
    return variant;
  }

}
