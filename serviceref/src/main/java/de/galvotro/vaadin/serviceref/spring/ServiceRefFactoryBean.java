package de.galvotro.vaadin.serviceref.spring;

import de.galvotro.vaadin.serviceref.ServiceRef;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InjectionPoint;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.core.ResolvableType;

/**
 * Creates the ServiceRef for one injection point. The ref looks up the bean of the injection
 * point's type argument each time its get() is called; it holds the bean factory's serializable
 * provider for that type, never the service.
 */
public class ServiceRefFactoryBean<S> implements FactoryBean<ServiceRef<S>>, BeanFactoryAware {

    private final Class<S> serviceType;

    private BeanFactory beanFactory;

    @SuppressWarnings("unchecked")
    public ServiceRefFactoryBean(InjectionPoint injectionPoint) {
        // Spring reports either a field or a method or constructor parameter. The type is taken
        // from whichever is present, so its generic argument stays visible.
        ResolvableType type = injectionPoint.getField() != null
                ? ResolvableType.forField(injectionPoint.getField())
                : ResolvableType.forMethodParameter(injectionPoint.getMethodParameter());
        // as(ServiceRef.class) finds the ServiceRef view even through a subtype. For a raw or
        // unresolvable argument, resolve() yields null.
        this.serviceType = (Class<S>) type.as(ServiceRef.class).getGeneric(0).resolve();
    }

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    @Override
    public ServiceRef<S> getObject() {
        ObjectProvider<S> provider = beanFactory.getBeanProvider(serviceType);
        // The method reference captures the provider, not a bean, so every get() does a fresh
        // lookup.
        return provider::getObject;
    }

    @Override
    public Class<?> getObjectType() {
        return ServiceRef.class;
    }

    @Override
    public boolean isSingleton() {
        // false makes the container call getObject on each request instead of caching one ref.
        return false;
    }

}
