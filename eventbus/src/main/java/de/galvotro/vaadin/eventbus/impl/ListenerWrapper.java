/*
 * Common base of the bus-side listener adapters, which accept any event and hold the registration
 * EventBusImpl assigns at subscribe time.
 */
package de.galvotro.vaadin.eventbus.impl;

import de.galvotro.vaadin.eventbus.EventBusListener;
import de.galvotro.vaadin.eventbus.EventBusRegistration;

import java.util.Map;

import org.springframework.core.ResolvableType;
import org.springframework.util.ConcurrentReferenceHashMap;

public abstract class ListenerWrapper implements EventBusListener<Object> {

  /**
   * Shared by all wrappers, keyed by classes or Methods; entries are soft references by default
   * and may be recomputed.
   */
  protected static final Map<Object, ResolvableType> EVENT_TYPE_CACHE =
      new ConcurrentReferenceHashMap<>();

  private EventBusRegistration eventBusRegistration;


  protected EventBusRegistration getEventBusRegistration() {
    return eventBusRegistration;
  }

  protected void initListenerRegistration(EventBusRegistration eventBusRegistration) {
    this.eventBusRegistration = eventBusRegistration;
  }

}
