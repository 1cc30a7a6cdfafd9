/*
 * Defines a runtime-visible annotation on types that carries a template ID string for reflection.
 */
package de.galvotro.vaadin.flowdui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies the unique ID of a template.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TemplateId
{
  static final String DEFAULT_ID = "__DEFAULT_TEMPLATE_ID__";

  /**
   * If omitted, value() returns DEFAULT_ID, so callers can compare against it to detect a missing
   * ID.
   */
  String value() default DEFAULT_ID;
}
