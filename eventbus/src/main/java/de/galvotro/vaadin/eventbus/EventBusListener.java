package de.galvotro.vaadin.eventbus;

import java.io.Serializable;
import java.util.EventListener;

/**
 * A single abstract method, so listeners can be lambdas or method references.
 */
@FunctionalInterface
public interface EventBusListener<EVENT> extends EventListener, Serializable {

  /** The actual "event bus" callback method to implement by users of the interface. */
  public void onBusEvent(EVENT event);

}
