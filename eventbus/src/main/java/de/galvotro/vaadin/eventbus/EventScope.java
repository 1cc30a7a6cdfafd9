/*
 * Lists the three scopes an event bus can be created for.
 */
package de.galvotro.vaadin.eventbus;

public enum EventScope {
  APPLICATION, SESSION, UI;
}
