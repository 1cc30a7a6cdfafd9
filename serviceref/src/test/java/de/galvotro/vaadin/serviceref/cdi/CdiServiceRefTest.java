/*
 * Starts a Weld SE container and checks two refs. A ServiceRef field injected into Client resolves
 * to the unqualified Greeting, while CdiServiceRef.of with the Special literal resolves to
 * SpecialGreeting. Both refs are used inside the try block, because get() looks the bean up in the
 * running container.
 */
package de.galvotro.vaadin.serviceref.cdi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.galvotro.vaadin.serviceref.ServiceRef;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.inject.Inject;
import jakarta.inject.Qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.jupiter.api.Test;

class CdiServiceRefTest
{

  @Qualifier
  @Retention(RetentionPolicy.RUNTIME)
  public @interface Special
  {
  }

  /**
   * AnnotationLiteral provides a runtime instance of Special that can be passed as a qualifier.
   */
  @SuppressWarnings("all")
  public static class SpecialLiteral extends AnnotationLiteral<Special> implements Special
  {
  }

  @ApplicationScoped
  public static class Greeting
  {

    public String text()
    {
      return "hello";
    }

  }

  @ApplicationScoped
  @Special
  public static class SpecialGreeting extends Greeting
  {

    @Override
    public String text()
    {
      return "special hello";
    }

  }

  @Dependent
  public static class Client
  {

    @Inject
    ServiceRef<Greeting> greeting;

  }

  @Test
  void injectedAndQualifiedRefsSelectTheirBeans()
  {
    try (WeldContainer container = new Weld().initialize())
    {
      ServiceRef<Greeting> injected = container.select(Client.class).get().greeting;
      assertEquals("hello", injected.get().text());

      ServiceRef<Greeting> qualified = CdiServiceRef.of(Greeting.class, new SpecialLiteral());
      assertEquals("special hello", qualified.get().text());
    }
  }

}
