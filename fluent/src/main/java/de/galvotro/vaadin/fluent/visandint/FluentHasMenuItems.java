package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.contextmenu.HasMenuItems;
import com.vaadin.flow.function.SerializableConsumer;

/**
 * @param <C>
 *            the component type
 * @param <F>
 *            the generic type of this specific fluent component which is required to make fluent
 *            method chaining possible in subtypes
 */
public interface FluentHasMenuItems<C extends HasMenuItems, F extends FluentHasMenuItems<C, F>> {

  FluentMenuItem addItem(String text);

  default F addItem(String text, SerializableConsumer<FluentMenuItem> menuItemConfigurer) {
    // The configurer works on the item just added. The unchecked cast to F holds only if the
    // implementing class binds F to itself.
    menuItemConfigurer.accept(addItem(text));
    return (F) this;
  }

  FluentMenuItem addItem(Component component);

  /**
   * Same as the text overload. The item exists in the owner before the configurer sees it.
   */
  default F addItem(Component component, SerializableConsumer<FluentMenuItem> menuItemConfigurer) {
    menuItemConfigurer.accept(addItem(component));
    return (F) this;
  }

}
