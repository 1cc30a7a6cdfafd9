/*
 * Marks methods with a runtime-visible annotation, readable through reflection; it takes no
 * attributes.
 */
package de.galvotro.vaadin.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EventBusSubscribed
{


}
