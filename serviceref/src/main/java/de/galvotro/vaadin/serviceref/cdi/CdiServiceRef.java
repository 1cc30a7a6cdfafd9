package de.galvotro.vaadin.serviceref.cdi;

import de.galvotro.vaadin.serviceref.ServiceRef;

import jakarta.enterprise.inject.spi.CDI;

import java.lang.annotation.Annotation;
import java.util.Objects;

/**
 * A ServiceRef that selects its service through {@link CDI#current()} each time {@link #get()} is
 * called. It holds the type and qualifiers only, never the service.
 */
public final class CdiServiceRef<S>
  implements ServiceRef<S>
{

  private static final long serialVersionUID = 1L;

  private final Class<S> serviceType;

  private final Annotation[] qualifiers;

  private CdiServiceRef(Class<S> serviceType, Annotation[] qualifiers)
  {
    this.serviceType = Objects.requireNonNull(serviceType, "serviceType must not be null");
    // Cloning keeps later changes to the caller's varargs array out of the lookup. A null array
    // throws NullPointerException here.
    this.qualifiers = qualifiers.clone();
  }

  public static <S> ServiceRef<S> of(Class<S> serviceType, Annotation... qualifiers)
  {
    return new CdiServiceRef<>(serviceType, qualifiers);
  }

  @Override
  public S get()
  {
    // A new lookup runs on every call, so the ref follows the current container. An unsatisfied or
    // ambiguous selection throws here, not at construction.
    return CDI.current().select(serviceType, qualifiers).get();
  }

}
