/*
 * Starts the test application with the application bus enabled by property. It checks that an
 * event published on that bus reaches a UI-scoped listener bean through the chained session and UI
 * buses.
 */
package de.galvotro.vaadin.eventbus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.mvysny.kaributesting.v10.MockVaadin;
import com.github.mvysny.kaributesting.v10.Routes;
import com.github.mvysny.kaributesting.v10.spring.MockSpringServlet;
import com.vaadin.flow.component.UI;

import de.galvotro.vaadin.eventbus.EventBusTestApplication.InterfaceListenerView;
import de.galvotro.vaadin.eventbus.EventBusTestApplication.OrderPlaced;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

@SpringBootTest(classes = EventBusTestApplication.class,
    properties = "galvotro.eventbus.application-scope.enabled=true")
class ApplicationScopeEventBusTest {

  @Autowired
  ApplicationContext context;

  @AfterEach
  void tearDown() {
    MockVaadin.tearDown();
  }

  @Test
  void applicationEventsReachTheUiListeners() {
    // The Spring mock servlet connects MockVaadin to the context, so the vaadin-session and
    // vaadin-ui scopes and their buses resolve.
    MockVaadin.setup(UI::new, new MockSpringServlet(new Routes(), context, UI::new));
    // Taken after setup so the UI-scoped bean belongs to the mocked UI; it is never attached.
    InterfaceListenerView listener = context.getBean(InterfaceListenerView.class);

    OrderPlaced event = new OrderPlaced("everyone");
    EventBusAccessor.get().applicationScope().publish(event);

    // Exactly one delivery: the event reached the listener once.
    assertEquals(List.of(event), listener.received);
  }

}
