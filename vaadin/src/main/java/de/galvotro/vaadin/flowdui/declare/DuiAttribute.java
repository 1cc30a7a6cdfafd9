package de.galvotro.vaadin.flowdui.declare;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes one template attribute inside {@link DuiComponent}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface DuiAttribute
{

  String name();

  // The Java type the value converts to, for example Boolean.class for a flag read with asBoolean.
  Class<?> type();

  /**
   * True for attributes that the component's web component does not have itself.
   */
  boolean custom() default false;

  String description() default "";

}
