/*
 * Runs the event bus in the test application with a mocked Vaadin session and UI. It checks
 * delivery by event type from the UI and session buses, how a bound listener follows its
 * component's attachment, how registrations behave on unbind and remove, and that the application
 * bus is absent when its property is not set.
 */
package de.galvotro.vaadin.eventbus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.github.mvysny.kaributesting.v10.MockVaadin;
import com.github.mvysny.kaributesting.v10.Routes;
import com.github.mvysny.kaributesting.v10.spring.MockSpringServlet;
import com.vaadin.flow.component.UI;

import de.galvotro.vaadin.eventbus.EventBusTestApplication.InterfaceListenerView;
import de.galvotro.vaadin.eventbus.EventBusTestApplication.MethodListenerView;
import de.galvotro.vaadin.eventbus.EventBusTestApplication.OrderPlaced;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

@SpringBootTest(classes = EventBusTestApplication.class)
class EventBusTest {

  @Autowired
  ApplicationContext context;

  MethodListenerView methodListener;
  InterfaceListenerView interfaceListener;

  @BeforeEach
  void setUp() {
    MockVaadin.setup(UI::new, new MockSpringServlet(new Routes(), context, UI::new));
    // A prototype bean, so each test gets a fresh instance with an empty list.
    methodListener = context.getBean(MethodListenerView.class);
    interfaceListener = context.getBean(InterfaceListenerView.class);
    // The method listener is bound to its own attachment, so it must be attached to receive
    // events.
    UI.getCurrent().add(methodListener);
  }

  @AfterEach
  void tearDown() {
    MockVaadin.tearDown();
  }

  @Test
  void listenersReceiveEventsOfTheirTypeFromTheUiAndSessionBuses() {
    OrderPlaced onUi = new OrderPlaced("1");
    OrderPlaced onSession = new OrderPlaced("2");

    EventBusAccessor.get().uiScope().publish(onUi);
    // A String is not an OrderPlaced, so neither listener records it.
    EventBusAccessor.get().uiScope().publish("another type");
    EventBusAccessor.get().sessionScope().publish(onSession);

    // The session event reaches the UI listeners, and the order of publishing is kept.
    assertEquals(List.of(onUi, onSession), methodListener.received);
    assertEquals(List.of(onUi, onSession), interfaceListener.received);
  }

  @Test
  void boundListenerFollowsItsComponentsAttachment() {
    // Detaching deactivates the bound method listener.
    UI.getCurrent().remove(methodListener);
    EventBusAccessor.get().uiScope().publish(new OrderPlaced("detached"));
    assertEquals(List.of(), methodListener.received);

    UI.getCurrent().add(methodListener);
    OrderPlaced attached = new OrderPlaced("attached");
    EventBusAccessor.get().uiScope().publish(attached);
    assertEquals(List.of(attached), methodListener.received);
  }

  @Test
  void registrationsStopOnRemoveAndUnbind() {
    List<Object> received = new ArrayList<>();
    EventBusRegistration registration =
        EventBusAccessor.get().subscribe(received::add);
    // Bound while the component is attached, so the listener stays active.
    registration.bindTo(methodListener);
    // Unbinding keeps the active state, so the detach that follows does not stop delivery.
    registration.unbind();
    UI.getCurrent().remove(methodListener);
    EventBusAccessor.get().uiScope().publish("kept after unbind");
    // remove deactivates, so only the first string is received.
    registration.remove();
    EventBusAccessor.get().uiScope().publish("dropped after remove");

    assertEquals(List.of("kept after unbind"), received);
  }

  @Test
  void applicationBusIsOffUnlessEnabled() {
    // Without the property the accessor has no application bus, and asking for it throws.
    assertThrows(IllegalStateException.class, () -> EventBusAccessor.get().applicationScope());
  }

}
