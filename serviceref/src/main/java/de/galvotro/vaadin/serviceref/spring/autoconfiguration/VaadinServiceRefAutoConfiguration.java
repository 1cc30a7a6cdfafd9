/*
 * Spring Boot auto-configuration that supplies a factory bean for ServiceRef, built from the
 * injection point that asks for it.
 */
package de.galvotro.vaadin.serviceref.spring.autoconfiguration;

import de.galvotro.vaadin.serviceref.ServiceRef;
import de.galvotro.vaadin.serviceref.spring.ServiceRefFactoryBean;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InjectionPoint;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;

@AutoConfiguration
public class VaadinServiceRefAutoConfiguration {
    /**
     * Prototype scope creates a new factory for each injection, so the InjectionPoint it gets is
     * that of the requesting field or parameter; Primary makes it preferred among candidates of
     * the same type.
     */
    @Bean
    @Scope("prototype")
    @Primary
    public <S> FactoryBean<ServiceRef<S>> vaadinServiceRefFactory(InjectionPoint injectionPoint) {
        return new ServiceRefFactoryBean<>(injectionPoint);
    }
}
