package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.function.SerializableConsumer;

/**
 * @param <C>
 *            the component type
 * @param <F>
 *            the generic type of this specific fluent component which is required to make fluent
 *            method chaining possible in subtypes
 */
public interface FluentHasGridMenuItems<C, F extends FluentHasGridMenuItems<C, F, ITEM>, ITEM> {

  FluentGridMenuItem<ITEM> addItem(String text);

  default F addItem(String text, SerializableConsumer<FluentGridMenuItem<ITEM>> menuItemConfigurer) {
    // The configurer gets the newly added item. The return is then the owner cast to F, which
    // holds only if the implementor binds F to itself.
    menuItemConfigurer.accept(addItem(text));
    return (F) this;
  }

  FluentGridMenuItem<ITEM> addItem(Component component);

  /**
   * Same pattern as the text overload. The item is added before the configurer runs, so the
   * configurer cannot prevent it.
   */
  default F addItem(Component component, SerializableConsumer<FluentGridMenuItem<ITEM>> menuItemConfigurer) {
    menuItemConfigurer.accept(addItem(component));
    return (F) this;
  }

}
