/*
 * Maps each panel variant constant to the theme name that HasThemeVariant adds to a Panel; the
 * tests show "padding" and "success" ending up there.
 */
package de.galvotro.vaadin.components;

import com.vaadin.flow.component.shared.ThemeVariant;

/**
 * Lumo theme variants of {@link Panel}.
 */
public enum PanelVariant implements ThemeVariant
{

  LUMO_PADDING("padding"),
  LUMO_CARD("card"),
  LUMO_SMALL("small"),
  LUMO_PRIMARY("primary"),
  LUMO_SUCCESS("success"),
  LUMO_WARNING("warning"),
  LUMO_ERROR("error"),
  LUMO_CONTRAST("contrast");

  /**
   * The theme name, such as "card" for LUMO_CARD.
   */
  private final String variant;

  PanelVariant(String variant)
  {
    this.variant = variant;
  }

  @Override
  public String getVariantName()
  {
    return variant;
  }

}
