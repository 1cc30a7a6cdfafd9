/*
 * Wires Spring beans to the UI-scope event bus in two phases. While merged bean definitions are
 * processed, each bean name is checked once and logs misconfigured listeners. Its scope is cached,
 * or an empty string when nothing qualifies. After initialization, that cache decides whether to
 * subscribe each valid annotated method through a MethodListenerWrapper, and the bean itself if it
 * implements EventBusListener.
 */
package de.galvotro.vaadin.eventbus.autoconfiguration;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.eventbus.EventBusAccessor;
import de.galvotro.vaadin.eventbus.EventBusListener;
import de.galvotro.vaadin.eventbus.EventBusListenerMethod;
import de.galvotro.vaadin.eventbus.EventBusRegistration;
import de.galvotro.vaadin.eventbus.impl.MethodListenerWrapper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.support.MergedBeanDefinitionPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ReflectionUtils;

/**
 * A <code>BeanPostProcessor</code> implementation that detects beans implementing
 * {@link EventBusListener} or having {@code @EventBusListenerMethod} annotated methods and
 * registers them as bus event listeners.
 */
public class EventBusListenerMethodBeanPostProcessor
    implements MergedBeanDefinitionPostProcessor {

  private static final Logger LOG =
      LoggerFactory.getLogger(EventBusListenerMethodBeanPostProcessor.class);

  /**
   * Bean name to definition scope, or empty when nothing is subscribable; kept until
   * resetBeanDefinition.
   */
  private final ConcurrentMap<String, String> beanScopeCache = new ConcurrentHashMap<>();

  private final EventBusAccessor eventBus;


  public EventBusListenerMethodBeanPostProcessor(EventBusAccessor eventBus) {
    this.eventBus = eventBus;
  }


  @Override
  public void postProcessMergedBeanDefinition(RootBeanDefinition beanDefinition,
      Class<?> beanType,
      String beanName) {
    // Logging is on here, and later calls for the same name hit the cache, so problems are
    // reported once.
    beanScopeCache.computeIfAbsent(beanName, bn -> {
      String beanScope = beanDefinition.getScope();

      // The || skips the method scan when the bean itself qualifies, and findAny stops at the
      // first fully valid method.
      if (isSubscribedBean(bn, beanType, beanScope, true)
          || subscribedMethods(bn, beanType, beanScope, true).findAny().isPresent()) {
        return beanScope;
      } else {
        return "";
      }
    });
  }

  @Override
  public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
    // an empty scope marks beans without any subscriptions
    String beanScope = beanScopeCache.get(beanName);
    // Null means the definition hook never recorded this name; the bean is returned untouched
    // either way.
    if (beanScope == null || beanScope.isEmpty()) {
      return bean;
    }

    Component component = bean instanceof Component
        ? (Component) bean
        : null;

    // Rescans the runtime class without logging; each valid method gets its own wrapper and
    // registration.
    subscribedMethods(beanName, bean.getClass(), beanScope, false).forEach(m -> {
      EventBusRegistration registration =
          eventBus.uiScope().subscribe(new MethodListenerWrapper(bean, m));
      // Component beans in vaadin-ui scope keep an unbound registration; other Components bind it
      // to themselves.
      if (component != null && !beanScope.equals("vaadin-ui")) {
        registration.bindTo(component);
      }
    });

    // The cast holds because isSubscribedBean requires EventBusListener; annotated methods may be
    // subscribed too.
    if (isSubscribedBean(beanName, bean.getClass(), beanScope, false)) {
      EventBusRegistration registration =
          eventBus.uiScope().subscribe((EventBusListener<?>) bean);
      if (component != null && !beanScope.equals("vaadin-ui")) {
        registration.bindTo(component);
      }
    }

    return bean;
  }

  public void resetBeanDefinition(String beanName) {
    beanScopeCache.remove(beanName);
  }


  /**
   * A Component passes in any scope; a non-Component bean passes only with scope exactly
   * vaadin-ui.
   */
  private static boolean isValidBean(Class<?> beanType, String beanScope) {
    return Component.class.isAssignableFrom(beanType) || beanScope.equals("vaadin-ui");
  }

  /**
   * Matches e.g. public void onEvent(MyEvent e); static, non-void, zero- or two-parameter methods
   * fail.
   */
  private static boolean isValidMethod(Method method) {
    return !Modifier.isStatic(method.getModifiers())
        && Modifier.isPublic(method.getModifiers())
        && method.getReturnType() == void.class
        && method.getParameterCount() == 1;
  }

  /**
   * True only for valid EventBusListener beans; logProblems keeps checking invalid beans solely to
   * log.
   */
  private static boolean isSubscribedBean(String beanName,
      Class<?> beanType,
      String beanScope,
      boolean logProblems) {
    boolean validBean = isValidBean(beanType, beanScope);
    if (!validBean && !logProblems) {
      return false;
    }

    if (EventBusListener.class.isAssignableFrom(beanType)) {
      if (logProblems && !validBean) {
        LOG.error("Could not subscribe {}-implementing bean {} [{}]. "
            + "Implicit subscription only possible on Components or beans in Vaadin's @UIScope.",
            EventBusListener.class.getSimpleName(), beanName, beanType.getName());
      }

      return validBean;
    }

    return false;
  }

  private static Stream<Method> subscribedMethods(String beanName,
      Class<?> beanType,
      String beanScope,
      boolean logProblems) {
    boolean validBean = isValidBean(beanType, beanScope);
    if (!validBean && !logProblems) {
      return Stream.empty();
    }

    // Covers methods of the class and its superclasses, skipping bridge and synthetic ones; the
    // stream is lazy.
    return Stream.of(ReflectionUtils.getUniqueDeclaredMethods(beanType,
        ReflectionUtils.USER_DECLARED_METHODS))
        .filter(m -> {
          // findAnnotation also finds the annotation on a superclass or interface method this one
          // overrides.
          return AnnotationUtils.findAnnotation(m, EventBusListenerMethod.class) != null;
        })
        .filter(m -> {
          boolean validMethod = isValidMethod(m);

          if (logProblems) {
            if (!validBean) {
              LOG.error("Could not subscribe @{}-annotated method '{}' on bean {} [{}]. "
                  + "Annotation can only be used on Components or beans in Vaadin's @UIScope.",
                  EventBusListenerMethod.class.getSimpleName(), m, beanName, beanType.getName());
            } else if (!validMethod) {
              LOG.error(
                  "Could not subscribe @{}-annotated method '{}' on bean {} [{}]. "
                      + "Annotation can only be used on public non-static methods with return type void and a single parameter.",
                  EventBusListenerMethod.class.getSimpleName(), m, beanName, beanType.getName());
            }
          }

          return validBean && validMethod;
        });
  }

}
