package de.galvotro.vaadin.eventbus;

import java.io.Serializable;

/** The event bus allows for publishing and listening to events inside a set scope. */
public interface EventBus extends Serializable {

  /** Returns the scope of the event bus. */
  EventScope getScope();

  /**
   * Subscribes to the event bus.
   */
  EventBusRegistration subscribe(EventBusListener<?> listener);

  /** Publishes the given event on the event bus. */
  void publish(Object event);

}
