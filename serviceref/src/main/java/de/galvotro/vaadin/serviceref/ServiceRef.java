package de.galvotro.vaadin.serviceref;

import java.io.Serializable;

/**
 * References a service instance that is only looked up when it is actually used. Can be used to
 * avoid that service look-up is performed when service injection happens, but rather when the
 * service is needed.
 *
 * @param <S>
 *          the service type
 */
public interface ServiceRef<S>
  extends Serializable
{

  /**
   * Returns the service.
   *
   * @return the service
   */
  public S get();

}
