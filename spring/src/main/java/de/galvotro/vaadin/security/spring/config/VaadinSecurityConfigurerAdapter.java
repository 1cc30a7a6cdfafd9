/*
 * Abstract Spring Security base class whose HTTP configuration is handed entirely to
 * VaadinSecurityConfigurer.
 */
package de.galvotro.vaadin.security.spring.config;

import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

@Deprecated
public abstract class VaadinSecurityConfigurerAdapter extends WebSecurityConfigurerAdapter
{


  @Override
  protected void configure(HttpSecurity http) throws Exception
  {
    // A new configurer is created on each call, so this class keeps no configurer state.
    new VaadinSecurityConfigurer().configure(http);
  }

}
