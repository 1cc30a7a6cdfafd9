/*
 * Subscribes a bean's annotated listener methods to the UI-scoped event bus in two phases. While
 * Spring merges a bean definition, the bean type is scanned and invalid methods are logged. The
 * scan result is cached per bean name. After initialization, that cache decides whether the bean's
 * runtime class is rescanned and each valid method is wrapped and subscribed. The definition
 * callback must run first for a bean name, since a missing cache entry makes the bean pass through
 * unsubscribed.
 */
package de.galvotro.vaadin.eventbus.autoconfiguration;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.eventbus.EventBusAccessor;
import de.galvotro.vaadin.eventbus.EventBusListenerMethod;
import de.galvotro.vaadin.eventbus.EventBusRegistration;
import de.galvotro.vaadin.eventbus.impl.MethodListenerWrapper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.support.MergedBeanDefinitionPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ReflectionUtils;

/**
 * A Spring bean post-processor that automatically subscribes methods annotated with
 * {@link EventBusListenerMethod @EventBusListenerMethod} to the UI-scoped event bus. This is only
 * done for beans that are {@link Component Components} or live in Vaadin's UI scope. Registrations
 * of components outside the UI scope are bound to the component.
 */
public class EventBusSubscribedBeanPostProcessor implements MergedBeanDefinitionPostProcessor
{

  private static final Logger LOG =
      LoggerFactory.getLogger(EventBusSubscribedBeanPostProcessor.class);

  /**
   * Bean name to scope, or an empty string when there is nothing to subscribe.
   */
  private ConcurrentMap<String, String> beanScopeCache = new ConcurrentHashMap<>();

  private EventBusAccessor eventBus;

  public EventBusSubscribedBeanPostProcessor(EventBusAccessor eventBus)
  {
    this.eventBus = eventBus;
  }

  @Override
  public void postProcessMergedBeanDefinition(RootBeanDefinition beanDefinition, Class<?> beanType,
      String beanName)
  {
    // computeIfAbsent scans and logs once per bean name; later definitions with the same name keep
    // the first result.
    beanScopeCache.computeIfAbsent(beanName, bn -> {
      if (subscribedMethods(bn, beanType, beanDefinition.getScope(), true).count() > 0L)
        return beanDefinition.getScope();
      else
        return "";
    });
  }

  @Override
  public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException
  {
    String beanScope = beanScopeCache.get(beanName);
    if (StringUtils.isEmpty(beanScope))
      return bean;

    Component component = bean instanceof Component ? (Component)bean : null;

    // Warnings are off here so errors logged during the definition phase are not repeated per
    // instance.
    subscribedMethods(beanName, bean.getClass(), beanScope, false).forEach(m -> {
      EventBusRegistration registration =
          eventBus.uiScope().subscribe(new MethodListenerWrapper(bean, m));
      // A Component in a scope other than "vaadin-ui", such as "prototype", gets its registration
      // tied to the component; UI-scoped beans stay unbound.
      if (component != null && !beanScope.equals("vaadin-ui"))
        registration.bindTo(component);
    });

    return bean;
  }

  private Stream<Method> subscribedMethods(String beanName, Class<?> beanType, String beanScope,
      boolean warnings)
  {
    return Stream
        .of(ReflectionUtils.getUniqueDeclaredMethods(beanType,
            ReflectionUtils.USER_DECLARED_METHODS))
        .filter(m -> AnnotationUtils.findAnnotation(m, EventBusListenerMethod.class) != null)
        .filter(m -> {

          // Scope is compared as the literal string "vaadin-ui".
          boolean validBean = Component.class.isAssignableFrom(beanType)
              || beanScope.equals("vaadin-ui");
          // For example, public void on(MyEvent e) passes, while a static, non-void or
          // two-parameter method fails.
          boolean validMethod = !Modifier.isStatic(m.getModifiers())
              && Modifier.isPublic(m.getModifiers()) && m.getReturnType() == void.class
              && m.getParameterCount() == 1;

          if (warnings)
          {
            // The bean check is reported first, so a method failing both checks logs only the bean
            // error.
            if (!validBean)
              LOG.error(
                  "Could not register @{} method '{}' on bean {} [{}]. Annotation can only be used on Components or beans in Vaadin's @UIScope.",
                  EventBusListenerMethod.class.getSimpleName(), m, beanName, beanType.getName());
            else if (!validMethod)
              LOG.error(
                  "Could not register @{} method '{}' on bean {} [{}]. Annotation can only be used on public non-static methods with return type void and a single parameter.",
                  EventBusListenerMethod.class.getSimpleName(), m, beanName, beanType.getName());
          }

          return validBean && validMethod;
        });
  }

}
