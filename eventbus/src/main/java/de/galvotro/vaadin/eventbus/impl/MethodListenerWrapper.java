/*
 * Calls one single-argument method of a bean for events assignable to that method's parameter
 * type. Only the method name and resolved type are kept, so the handle can be rebuilt lazily, and
 * any failure in lookup or call is logged rather than thrown.
 */
package de.galvotro.vaadin.eventbus.impl;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.ResolvableType;

public class MethodListenerWrapper extends ListenerWrapper {

  private static final Logger LOG = LoggerFactory.getLogger(MethodListenerWrapper.class);

  private final Object bean;
  private final String methodName;
  private final ResolvableType expectedEventType;

  private transient MethodHandle methodHandle;


  public MethodListenerWrapper(Object bean, Method listenerMethod) {
    this.bean = Objects.requireNonNull(bean, "bean must not be null");
    Objects.requireNonNull(listenerMethod, "listenerMethod must not be null");

    methodName = listenerMethod.getName();
    // Resolved from the first parameter and cached per Method.
    expectedEventType =
        EVENT_TYPE_CACHE.computeIfAbsent(listenerMethod,
            c -> ResolvableType.forMethodParameter(listenerMethod, 0));
  }


  @Override
  public void onBusEvent(Object event) {
    ResolvableType actualEventType =
        EVENT_TYPE_CACHE.computeIfAbsent(event.getClass(),
            c -> ResolvableType.forClass(event.getClass()));
    if (!expectedEventType.isAssignableFrom(actualEventType)) {
      return;
    }

    try {
      // the method handle is not serializable, so it is looked up lazily
      if (methodHandle == null) {
        // Found by name and raw parameter type via the public lookup, e.g. a List<String>
        // parameter is looked up as List.
        MethodType methodType = MethodType.methodType(void.class, expectedEventType.getRawClass());
        methodHandle = MethodHandles.publicLookup().findVirtual(bean.getClass(),
            methodName, methodType);
      }

      methodHandle.invoke(bean, event);
    } catch (Throwable ex) {
      LOG.error("Failed to call event bus handler method '{}' on bean of type '{}'.", methodName,
          bean.getClass(), ex);
    }
  }

}
