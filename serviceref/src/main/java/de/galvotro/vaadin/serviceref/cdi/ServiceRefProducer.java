package de.galvotro.vaadin.serviceref.cdi;

import de.galvotro.vaadin.serviceref.ServiceRef;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.inject.Produces;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;

@ApplicationScoped
public class ServiceRefProducer
{

  /**
   * Creates a {@link ServiceRef} for the specific service type and qualifiers.
   *
   * @param <S>
   *          the service type
   * @param injectionPoint
   *          the injection point
   * @return the service reference
   */
  @Produces
  @Dependent
  public <S> ServiceRef<S> serviceRef(InjectionPoint injectionPoint)
  {
    return createServiceRefFor(injectionPoint);
  }

  /**
   * Creates a {@link ServiceRef} based on an {@link InjectionPoint}.
   *
   * @param <S>
   *          the service type
   * @param injectionPoint
   *          the injection point
   * @return the service reference
   */
  public static <S> ServiceRef<S> createServiceRefFor(InjectionPoint injectionPoint)
  {
    // The injection point must be declared with a type argument, such as ServiceRef<Foo>; a raw
    // ServiceRef makes this cast throw ClassCastException.
    ParameterizedType type = (ParameterizedType) injectionPoint.getType();

    // The first type argument must be a plain class; a nested generic such as
    // ServiceRef<List<Foo>> fails this cast.
    @SuppressWarnings("unchecked")
    Class<S> serviceType = (Class<S>) type.getActualTypeArguments()[0];

    // Passing the injection point's qualifiers along makes the later lookup use them.
    return CdiServiceRef.of(serviceType,
        injectionPoint.getQualifiers()
            .toArray(new Annotation[injectionPoint.getQualifiers().size()]));
  }

}
