/*
 * Registers, when the Vaadin service starts, a before-enter listener on each new UI that copies
 * the calling thread's Spring Security context into the Vaadin session under the SecurityContext
 * class key. Only authenticated, non-anonymous users are stored; otherwise the attribute is
 * cleared.
 */
package de.galvotro.vaadin.security.spring.authentication;

import com.vaadin.flow.router.BeforeEnterEvent;
import com.vaadin.flow.router.BeforeEnterListener;
import com.vaadin.flow.router.ListenerPriority;
import com.vaadin.flow.server.ServiceInitEvent;
import com.vaadin.flow.server.VaadinServiceInitListener;

import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class VaadinSecurityContextStorageServiceInitListener implements VaadinServiceInitListener
{

  /**
   * Holds no state, so one instance is shared by every UI.
   */
  private static final SecurityContextSessionBinder SECURITY_CONTEXT_SESSION_BINDER =
      new SecurityContextSessionBinder();

  @Override
  public void serviceInit(ServiceInitEvent serviceInitEvent)
  {
    // Runs once per UI, so each browser tab gets the listener.
    serviceInitEvent.getSource().addUIInitListener(uiInitEvent -> {
      uiInitEvent.getUI().addBeforeEnterListener(SECURITY_CONTEXT_SESSION_BINDER);
    });
  }

  /**
   * Stores the current security context in the Vaadin session on every navigation, or clears it
   * when there is no authenticated user.
   */
  @ListenerPriority(Integer.MAX_VALUE)
  private static class SecurityContextSessionBinder implements BeforeEnterListener
  {

    @Override
    public void beforeEnter(BeforeEnterEvent event)
    {
      SecurityContext securityContext = SecurityContextHolder.getContext();

      // An anonymous token counts as no user, so anonymous visitors end up with no stored context.
      if (securityContext.getAuthentication() != null
          && !(securityContext.getAuthentication() instanceof AnonymousAuthenticationToken))
      {
        event.getUI().getSession().setAttribute(SecurityContext.class, securityContext);
      }
      else
      {
        // Drops a context stored by an earlier navigation, for example after logout.
        event.getUI().getSession().setAttribute(SecurityContext.class, null);
      }
    }

  }

}
