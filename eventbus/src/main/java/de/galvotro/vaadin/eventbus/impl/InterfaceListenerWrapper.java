/*
 * Adapts a plain EventBusListener, passing on only events whose class fits the listener's resolved
 * type argument.
 */
package de.galvotro.vaadin.eventbus.impl;

import de.galvotro.vaadin.eventbus.EventBusListener;

import org.springframework.core.ResolvableType;

public class InterfaceListenerWrapper extends ListenerWrapper {

  private final EventBusListener listener;


  public InterfaceListenerWrapper(EventBusListener<?> listener) {
    this.listener = listener;
  }


  @Override
  public void onBusEvent(Object event) {
    // E.g. a listener class implementing EventBusListener<String> resolves to String, so an
    // Integer event returns early; both lookups are cached per class.
    ResolvableType expectedEventType =
        EVENT_TYPE_CACHE.computeIfAbsent(listener.getClass(),
            c -> ResolvableType.forClass(listener.getClass())
                .as(EventBusListener.class)
                .getGeneric());
    ResolvableType actualEventType =
        EVENT_TYPE_CACHE.computeIfAbsent(event.getClass(),
            c -> ResolvableType.forClass(event.getClass()));

    if (!expectedEventType.isAssignableFrom(actualEventType)) {
      return;
    }

    listener.onBusEvent(event);
  }

}
