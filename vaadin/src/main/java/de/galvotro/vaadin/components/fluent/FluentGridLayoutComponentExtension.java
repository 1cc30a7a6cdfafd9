package de.galvotro.vaadin.components.fluent;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.function.SerializableConsumer;

import de.galvotro.vaadin.components.GridLayout;
import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentComponentExtension;

/**
 * Fluent API extension for entities adaptable by a {@link GridLayout}.
 * <p>
 * See {@link FluentCc} for a terse factory of Fluent API elements.
 * </p>
 */
public interface FluentGridLayoutComponentExtension<C extends Component,
    F extends FluentComponent<C, F>>
  extends
    FluentComponentExtension<C, F>
{

  /**
   * See {@link GridLayout#add(Component)}.
   *
   * @param container
   *          the container to add this component to
   *
   * @return the fluent component
   */
  default F addTo(GridLayout container)
  {
    // The cast picks the consumer overload for the null argument; a bare null could match other
    // two-argument addTo overloads.
    return addTo(container, (SerializableConsumer<FluentGridLayoutConfig>) null);
  }

  /**
   * See {@link GridLayout#add(Component)}.
   *
   * @param container
   *          the container to add this component to
   * @param layoutConfigurer
   *          the config adapter
   *
   * @return the fluent component
   */
  default F addTo(GridLayout container,
      SerializableConsumer<FluentGridLayoutConfig> layoutConfigurer)
  {
    // The component is added before the configurer runs, so the config always refers to a
    // component already in this container.
    container.add(get());
    // With a null configurer the component is just added with default layout settings.
    if (layoutConfigurer != null)
      layoutConfigurer.accept(new FluentGridLayoutConfig(container, get()));
    // Unchecked cast. It holds only when the implementing class is itself F, as with the Fluent*
    // classes.
    return (F) this;
  }

  /**
   * See {@link GridLayout#addComponentAtIndex(int, Component)}.
   *
   * @param container
   *          the container to add this component to
   * @param index
   *          the index
   *
   * @return the fluent component
   */
  default F addToAt(GridLayout container, int index)
  {
    return addToAt(container, index,
        (SerializableConsumer<FluentGridLayoutConfig>) null);
  }

  /**
   * See {@link GridLayout#addComponentAtIndex(int, Component)}.
   *
   * @param container
   *          the container to add this component to
   * @param index
   *          the index
   * @param layoutConfigurer
   *          the config adapter
   *
   * @return the fluent component
   */
  default F addToAt(GridLayout container, int index,
      SerializableConsumer<FluentGridLayoutConfig> layoutConfigurer)
  {
    // Index handling and out-of-range behavior are those of GridLayout.addComponentAtIndex.
    container.addComponentAtIndex(index, get());
    // The config is created after insertion, so it targets the component at its new position.
    if (layoutConfigurer != null)
      layoutConfigurer.accept(new FluentGridLayoutConfig(container, get()));
    return (F) this;
  }

  /**
   * See {@link GridLayout#replace(Component, Component)}.
   *
   * @param container
   *          the container to add this component to
   * @param oldComponent
   *          the old component
   *
   * @return the fluent component
   */
  default F replace(GridLayout container, Component oldComponent)
  {
    return replace(container, oldComponent,
        (SerializableConsumer<FluentGridLayoutConfig>) null);
  }

  /**
   * See {@link GridLayout#replace(Component, Component)}.
   *
   * @param container
   *          the container to add this component to
   * @param oldComponent
   *          the old component
   * @param layoutConfigurer
   *          the config adapter
   *
   * @return the fluent component
   */
  default F replace(GridLayout container, Component oldComponent,
      SerializableConsumer<FluentGridLayoutConfig> layoutConfigurer)
  {
    // The configurer applies to the new component only, after it has taken the old one's place.
    container.replace(oldComponent, get());
    if (layoutConfigurer != null)
      layoutConfigurer.accept(new FluentGridLayoutConfig(container, get()));
    return (F) this;
  }

}
