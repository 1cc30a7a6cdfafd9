/*
 * Extends Registration with binding to a Component and unbinding from it.
 */
package de.galvotro.vaadin.eventbus;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.shared.Registration;

public interface EventBusRegistration extends Registration {

  void bindTo(Component component);

  void unbind();

}
