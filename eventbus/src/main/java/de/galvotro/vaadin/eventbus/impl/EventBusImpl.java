/*
 * Keeps listener wrappers of one scope and delivers each published event to them synchronously on
 * the calling thread. Subscribing only creates a registration; the wrapper joins or leaves the
 * collection when that registration calls activateListener or deactivateListener. A parent bus, if
 * given, forwards its events here until destroy.
 */
package de.galvotro.vaadin.eventbus.impl;

import com.vaadin.flow.shared.Registration;

import de.galvotro.vaadin.eventbus.EventBus;
import de.galvotro.vaadin.eventbus.EventBusListener;
import de.galvotro.vaadin.eventbus.EventBusRegistration;
import de.galvotro.vaadin.eventbus.EventScope;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBusImpl implements EventBus {

  private final String name;
  private final EventScope eventScope;

  private final Registration parentRegistration;
  private final Collection<ListenerWrapper> listeners;


  public EventBusImpl(String name, EventScope eventScope) {
    this(name, eventScope, null);
  }

  public EventBusImpl(String name, EventScope eventScope, EventBus parent) {
    this.name = name;
    this.eventScope = Objects.requireNonNull(eventScope, "eventScope must not be null");

    if (eventScope == EventScope.APPLICATION) {
      // Both collections tolerate changes while doPublish iterates; the application scope uses a
      // concurrent set, other scopes an ordered copy-on-write list.
      listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    } else {
      listeners = new CopyOnWriteArrayList<>();
    }

    // events published on the parent bus are forwarded to this bus
    if (parent != null) {
      parentRegistration = parent.subscribe(this::doPublish);
    } else {
      parentRegistration = null;
    }
  }

  public void destroy() {
    if (parentRegistration != null) {
      parentRegistration.remove();
    }
  }


  public String getName() {
    return name;
  }

  @Override
  public EventScope getScope() {
    return eventScope;
  }

  @Override
  public EventBusRegistration subscribe(EventBusListener<?> listener) {
    ListenerWrapper wrapper;
    // Existing wrappers are reused so their own event type check stays in force.
    if (listener instanceof ListenerWrapper) {
      wrapper = (ListenerWrapper) listener;
    } else {
      wrapper = new InterfaceListenerWrapper(listener);
    }

    EventBusRegistrationImpl registration =
        new EventBusRegistrationImpl(wrapper, this::activateListener, this::deactivateListener);
    // Hands the wrapper its registration, which it keeps for later access.
    wrapper.initListenerRegistration(registration);
    return registration;
  }

  private void activateListener(ListenerWrapper listener) {
    // Repeated activation leaves a single entry, so the listener is not called twice per event.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  private void deactivateListener(ListenerWrapper listener) {
    listeners.remove(listener);
  }

  @Override
  public void publish(Object event) {
    doPublish(event);
  }

  private void doPublish(Object event) {
    // An exception from a listener propagates out of publish and skips the listeners after it.
    for (ListenerWrapper listener : listeners) {
      listener.onBusEvent(event);
    }
  }

}
