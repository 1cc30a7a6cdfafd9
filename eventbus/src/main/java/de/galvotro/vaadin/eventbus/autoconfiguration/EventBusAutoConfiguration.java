package de.galvotro.vaadin.eventbus.autoconfiguration;

import de.galvotro.vaadin.eventbus.EventBus;
import de.galvotro.vaadin.eventbus.EventBusAccessor;
import de.galvotro.vaadin.eventbus.EventScope;
import de.galvotro.vaadin.eventbus.impl.EventBusAccessorImpl;
import de.galvotro.vaadin.eventbus.impl.EventBusImpl;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;

/**
 * Creates the event buses, chained application -> session -> UI so that what is published on a
 * parent reaches the child buses, the one {@link EventBusAccessor} and the post processor that
 * subscribes listener beans. The application bus exists only when the property
 * {@value #APPLICATION_SCOPE_PROPERTY} is true.
 */
@AutoConfiguration
public class EventBusAutoConfiguration {

  /**
   * Only the value "true" enables the application bus. With the property absent or any other
   * value, no application bus is defined and the session bus gets no parent.
   */
  public static final String APPLICATION_SCOPE_PROPERTY =
      "galvotro.eventbus.application-scope.enabled";


  @Bean
  @ConditionalOnProperty(name = APPLICATION_SCOPE_PROPERTY, havingValue = "true")
  public EventBus applicationScopeEventBus() {
    // The application bus is the root of the chain, so it is built without a parent.
    return new EventBusImpl("application", EventScope.APPLICATION);
  }

  // The scoped proxies let the singletons below reach the bus of the current session or UI.
  @Bean(destroyMethod = "destroy")
  @Scope(scopeName = "vaadin-session", proxyMode = ScopedProxyMode.INTERFACES)
  public EventBus sessionScopeEventBus(
      @Qualifier("applicationScopeEventBus") ObjectProvider<EventBus> applicationScopeEventBus) {
    // getIfAvailable yields null when the application bus is not defined.
    return new EventBusImpl("session", EventScope.SESSION,
        applicationScopeEventBus.getIfAvailable());
  }

  @Bean(destroyMethod = "destroy")
  @Scope(scopeName = "vaadin-ui", proxyMode = ScopedProxyMode.INTERFACES)
  public EventBus uiScopeEventBus(
      @Qualifier("sessionScopeEventBus") EventBus sessionScopeEventBus) {
    // The parent injected here is the session bus's scoped proxy, not one session's own instance.
    return new EventBusImpl("ui", EventScope.UI, sessionScopeEventBus);
  }

  @Bean
  public EventBusAccessor eventBusAccessor(
      @Qualifier("applicationScopeEventBus") ObjectProvider<EventBus> applicationScopeEventBus,
      @Qualifier("sessionScopeEventBus") EventBus sessionScopeEventBus,
      @Qualifier("uiScopeEventBus") EventBus uiScopeEventBus) {
    // The accessor is a singleton, so it holds the two scoped proxies and the application bus or
    // null. With null, applicationScope() throws IllegalStateException, as EventBusTest checks.
    return new EventBusAccessorImpl(applicationScopeEventBus.getIfAvailable(),
        sessionScopeEventBus, uiScopeEventBus);
  }

  // Static and lazy, so that registering the post processor builds neither the accessor nor the
  // buses.
  @Bean
  public static EventBusListenerMethodBeanPostProcessor eventBusListenerMethodBeanPostProcessor(
      @Lazy EventBusAccessor eventBusAccessor) {
    // The first subscribe call resolves the lazy accessor, and with it the UI-scope bus.
    return new EventBusListenerMethodBeanPostProcessor(eventBusAccessor);
  }

}
