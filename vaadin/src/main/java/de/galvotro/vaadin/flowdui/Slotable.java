package de.galvotro.vaadin.flowdui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies the name of the <i>slot</i> the annotated field's component should be added to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
public @interface Slotable
{

  /**
   * Name of the <i>slot</i> the annotated field's component should be added to.
   *
   * @return slot name
   */
  String value();

  /**
   * Slotables are considered required, unless set to {@code true} here.
   *
   * @return whether the slotable should be considered optional
   */
  boolean optional() default false;

}
