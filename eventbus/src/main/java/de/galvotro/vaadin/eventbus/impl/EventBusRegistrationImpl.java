/*
 * Holds one listener and switches it on and off through activator and deactivator callbacks
 * supplied by the bus. The constructor activates it at once. bindTo makes the state follow a
 * component's attach and detach events, unbind drops that link and keeps the current state, and
 * remove unbinds and then deactivates for good.
 */
package de.galvotro.vaadin.eventbus.impl;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.function.SerializableConsumer;
import com.vaadin.flow.shared.Registration;

import de.galvotro.vaadin.eventbus.EventBusRegistration;

/**
 * Activates its listener at once. Bound to a component, the listener is active only while the
 * component is attached.
 */
class EventBusRegistrationImpl implements EventBusRegistration {

  private final ListenerWrapper listener;
  private final SerializableConsumer<ListenerWrapper> activator;
  private final SerializableConsumer<ListenerWrapper> deactivator;

  private Registration attachRegistration;
  private Registration detachRegistration;


  EventBusRegistrationImpl(ListenerWrapper listener,
      SerializableConsumer<ListenerWrapper> activator,
      SerializableConsumer<ListenerWrapper> deactivator) {
    this.listener = listener;
    this.activator = activator;
    this.deactivator = deactivator;

    // An unbound registration is live as soon as it is created.
    activator.accept(listener);
  }


  @Override
  public void bindTo(Component component) {
    // Rebinding first drops the listeners on any earlier component, so only one component controls
    // the state.
    unbind();

    attachRegistration = component.addAttachListener(event -> activator.accept(listener));
    detachRegistration = component.addDetachListener(event -> deactivator.accept(listener));

    // The attach and detach listeners fire only on later changes, so the state is synced to the
    // component's current attachment here.
    if (component.isAttached()) {
      activator.accept(listener);
    } else {
      deactivator.accept(listener);
    }
  }

  @Override
  public void unbind() {
    // The listener keeps its current state; only the link to the component goes.
    if (attachRegistration != null) {
      // Both registrations are set and cleared together, so checking one is enough.
      attachRegistration.remove();
      detachRegistration.remove();
      attachRegistration = null;
      detachRegistration = null;
    }
  }

  @Override
  public void remove() {
    unbind();
    // Deactivates even if the component is still attached, because unbind has already removed the
    // attach listener.
    deactivator.accept(listener);
  }

}
