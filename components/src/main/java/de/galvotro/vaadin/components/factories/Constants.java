/*
 * Holds the palette category that every factory here registers under.
 */
package de.galvotro.vaadin.components.factories;

final class Constants {

  static final String CATEGORY = "galvotro.de";


  private Constants() {
    // utility class
  }

}
