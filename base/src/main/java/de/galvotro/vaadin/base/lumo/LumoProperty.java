/*
 * Turns a CSS custom property name into a var(...) reference, which serves as its default value.
 */
package de.galvotro.vaadin.base.lumo;

public interface LumoProperty
{

  String property();

  default String var()
  {
    return "var(" + property() + ")";
  }

  default String value()
  {
    return var();
  }

}
