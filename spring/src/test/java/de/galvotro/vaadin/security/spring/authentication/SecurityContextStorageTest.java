/*
 * Runs Karibu's mocked Vaadin environment with two routes and checks what navigation does with
 * Spring Security's thread-bound context. While the user is authenticated, navigating must store
 * that exact context in the VaadinSession under the SecurityContext class key. After the context
 * is switched to an anonymous one, navigating must remove the attribute again.
 */
package de.galvotro.vaadin.security.spring.authentication;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.github.mvysny.kaributesting.v10.MockVaadin;
import com.github.mvysny.kaributesting.v10.Routes;
import com.vaadin.flow.component.UI;
import com.vaadin.flow.component.html.Div;
import com.vaadin.flow.router.Route;
import com.vaadin.flow.server.VaadinSession;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

class SecurityContextStorageTest
{

  /**
   * Two routes give the navigations distinct targets; "" is the root route.
   */
  @Route("")
  public static class HomeView extends Div
  {
  }

  @Route("orders")
  public static class OrdersView extends Div
  {
  }

  @BeforeEach
  void setUp()
  {
    // The listener comes from META-INF/services, as Vaadin loads it in an application.
    MockVaadin.setup(new Routes(Set.of(HomeView.class, OrdersView.class), Set.of(), true));
  }

  @AfterEach
  void tearDown()
  {
    MockVaadin.tearDown();
    // SecurityContextHolder keeps its context per thread by default, so without this the context
    // would carry over into the next test run on the same thread.
    SecurityContextHolder.clearContext();
  }

  @Test
  void navigationStoresAnAuthenticatedContextAndClearsAnAnonymousOne()
  {
    SecurityContext authenticated = SecurityContextHolder.createEmptyContext();
    // authenticated(...) builds a token already marked as authenticated, with one role.
    authenticated.setAuthentication(UsernamePasswordAuthenticationToken.authenticated("anna",
        "secret", List.of(new SimpleGrantedAuthority("ROLE_USER"))));
    SecurityContextHolder.setContext(authenticated);

    // Navigation is what has to trigger storing; nothing in the test writes the session attribute
    // itself.
    UI.getCurrent().navigate(OrdersView.class);
    assertSame(authenticated, VaadinSession.getCurrent().getAttribute(SecurityContext.class));

    SecurityContext anonymous = SecurityContextHolder.createEmptyContext();
    // Spring's anonymous token also reports isAuthenticated() as true, so this step tells an
    // anonymous user apart from merely having the authenticated flag set.
    anonymous.setAuthentication(new AnonymousAuthenticationToken("key", "anonymous",
        List.of(new SimpleGrantedAuthority("ROLE_ANONYMOUS"))));
    SecurityContextHolder.setContext(anonymous);

    UI.getCurrent().navigate(HomeView.class);
    // Null here means the context stored by the previous navigation was removed, not just left in
    // place.
    assertNull(VaadinSession.getCurrent().getAttribute(SecurityContext.class));
  }

}
