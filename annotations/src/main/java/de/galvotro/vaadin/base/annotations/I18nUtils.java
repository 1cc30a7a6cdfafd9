package de.galvotro.vaadin.base.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies methods for interacting with and changing an element's localizable properties.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
@Repeatable(I18nUtils.Container.class)
@Documented
public @interface I18nUtils {

  /**
   * Which component type the rest of the properties here are for. Defaults to
   * {@code Void.class}.
   */
  Class<?> componentType() default Void.class;

  /**
   * Source code run first when a component of this type is localized.
   */
  String componentLocalize() default "";

  /**
   * Source code that fills a new cached i18n object with its locale defaults, before the keys are
   * translated.
   */
  String i18nInit() default "";

  /**
   * Source code that copies properties of the cached i18n object that the generated setters do
   * not copy.
   */
  String i18nCopy() default "";

  @Target(ElementType.TYPE)
  @Retention(RetentionPolicy.CLASS)
  @Documented
  public @interface Container {
    /**
     * Repeated I18nUtils on one type are stored here.
     */
    I18nUtils[] value();
  }

}
