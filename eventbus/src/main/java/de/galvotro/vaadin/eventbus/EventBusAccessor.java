package de.galvotro.vaadin.eventbus;

import com.vaadin.flow.server.VaadinService;

/** Provides access to the different event bus instances at runtime. */
public interface EventBusAccessor {

  /**
   * Subscribes to the event bus.
   *
   * <p>
   * If there is a current {@link com.vaadin.flow.component.UI}, the UI-scope event bus is used.
   *
   * <p>
   * If there is no {@link com.vaadin.flow.component.UI} but the
   * {@link com.vaadin.flow.server.VaadinSession} is still
   * {@link com.vaadin.flow.server.VaadinSessionState#OPEN open}, then the session-scope event bus
   * will be used instead.
   */
  EventBusRegistration subscribe(EventBusListener<?> listener);

  /**
   * Throws IllegalStateException when the application scope event bus was not enabled.
   */
  EventBus applicationScope();

  EventBus sessionScope();

  EventBus uiScope();


  /**
   * Returns the injected instance of this interface.
   */
  static EventBusAccessor get() {
    // Only works on threads where Vaadin has set the current service, such as request or access
    // threads.
    VaadinService vaadinService = VaadinService.getCurrent();

    if (vaadinService == null) {
      throw new IllegalStateException(
          "The VaadinService is not available for the current thread.");
    }

    // The instance comes from the service's instantiator, so with Spring it is the configured
    // bean.
    return vaadinService.getInstantiator().getOrCreate(EventBusAccessor.class);
  }

}
