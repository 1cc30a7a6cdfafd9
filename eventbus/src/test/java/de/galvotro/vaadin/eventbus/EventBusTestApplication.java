package de.galvotro.vaadin.eventbus;

import com.vaadin.flow.component.html.Div;
import com.vaadin.flow.spring.annotation.UIScope;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Scope;

/**
 * Test application with two listener beans: a prototype component with an annotated method, which
 * is bound to its own attachment, and a UI-scoped component implementing EventBusListener.
 */
@SpringBootApplication
public class EventBusTestApplication {

  /**
   * A record compares by id, so equal events compare equal in the list assertions.
   */
  public record OrderPlaced(String id) {
  }

  /**
   * Prototype scope is valid for subscriptions only because the class is a Component.
   */
  @org.springframework.stereotype.Component
  @Scope("prototype")
  public static class MethodListenerView extends Div {

    public final List<OrderPlaced> received = new ArrayList<>();

    /**
     * Public, non-static, void and one parameter, as the post processor requires.
     */
    @EventBusListenerMethod
    public void onOrderPlaced(OrderPlaced event) {
      received.add(event);
    }

  }

  @org.springframework.stereotype.Component
  @UIScope
  public static class InterfaceListenerView extends Div implements EventBusListener<OrderPlaced> {

    public final List<OrderPlaced> received = new ArrayList<>();

    @Override
    public void onBusEvent(OrderPlaced event) {
      received.add(event);
    }

  }

}
