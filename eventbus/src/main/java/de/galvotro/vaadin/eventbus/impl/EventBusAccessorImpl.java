/*
 * Routes subscriptions to the UI-scope bus when a UI is current, otherwise to the session-scope
 * bus while the current session is open, and fails otherwise. The application bus is optional and
 * only checked when requested.
 */
package de.galvotro.vaadin.eventbus.impl;

import com.vaadin.flow.component.UI;
import com.vaadin.flow.server.VaadinSession;
import com.vaadin.flow.server.VaadinSessionState;

import de.galvotro.vaadin.eventbus.EventBus;
import de.galvotro.vaadin.eventbus.EventBusAccessor;
import de.galvotro.vaadin.eventbus.EventBusListener;
import de.galvotro.vaadin.eventbus.EventBusRegistration;

import java.util.Objects;

public class EventBusAccessorImpl implements EventBusAccessor {

  private final EventBus applicationScopeEventBus;
  private final EventBus sessionScopeEventBus;
  private final EventBus uiScopeEventBus;


  public EventBusAccessorImpl(EventBus applicationScopeEventBus,
      EventBus sessionScopeEventBus,
      EventBus uiScopeEventBus) {
    // May be null; applicationScope then throws instead of returning it.
    this.applicationScopeEventBus = applicationScopeEventBus;
    this.sessionScopeEventBus =
        Objects.requireNonNull(sessionScopeEventBus, "sessionScopeEventBus must not be null");
    this.uiScopeEventBus =
        Objects.requireNonNull(uiScopeEventBus, "uiScopeEventBus must not be null");
  }


  @Override
  public EventBusRegistration subscribe(EventBusListener<?> listener) {
    // The UI is checked first, so a thread that has both a UI and an open session subscribes on
    // the UI bus.
    UI ui = UI.getCurrent();
    if (ui != null) {
      return uiScopeEventBus.subscribe(listener);
    }

    VaadinSession session = VaadinSession.getCurrent();
    // A session in any other state counts as unavailable, just like no session.
    if (session != null && session.getState() == VaadinSessionState.OPEN) {
      return sessionScopeEventBus.subscribe(listener);
    }

    throw new IllegalStateException("No current UI or open VaadinSession available.");
  }

  @Override
  public EventBus applicationScope() {
    if (applicationScopeEventBus == null) {
      throw new IllegalStateException("The application scope event bus has not been enabled.");
    }

    return applicationScopeEventBus;
  }

  @Override
  public EventBus sessionScope() {
    return sessionScopeEventBus;
  }

  @Override
  public EventBus uiScope() {
    return uiScopeEventBus;
  }

}
