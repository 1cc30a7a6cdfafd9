/*
 * Maps each badge variant constant to the theme name that HasThemeVariant adds to a Badge's theme
 * list.
 */
package de.galvotro.vaadin.components;

import com.vaadin.flow.component.shared.ThemeVariant;

/**
 * Lumo theme variants of {@link Badge}.
 */
public enum BadgeVariant implements ThemeVariant
{

  LUMO_PILL("pill"),
  LUMO_SMALL("small"),
  LUMO_PRIMARY("primary"),
  LUMO_SUCCESS("success"),
  LUMO_ERROR("error"),
  LUMO_CONTRAST("contrast");

  /**
   * The theme name, such as "pill" for LUMO_PILL.
   */
  private final String variant;

  BadgeVariant(String variant)
  {
    this.variant = variant;
  }

  @Override
  public String getVariantName()
  {
    return variant;
  }

}
