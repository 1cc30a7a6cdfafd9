package de.galvotro.vaadin.flowdui.declare;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes what a template factory or post processor offers: its tag, component type, slots and
 * attributes. Documentation only; the template reader does not check reads against it.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DuiComponent
{

  /**
   * Empty for post processors, which apply to a component type rather than to a tag.
   */
  String tagName() default "";

  Class<?> componentType();

  String category();

  /**
   * An empty string names the default slot, as in readChildren.
   */
  String[] slots() default {};

  DuiAttribute[] attributes() default {};

  /**
   * Attributes read from the component's child elements.
   */
  DuiAttribute[] childAttributes() default {};

  String description() default "";

  String docUrl() default "";

}
