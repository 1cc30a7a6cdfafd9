/*
 * Wraps a ButtonBar so that buttons and spacers can be placed at its start or end by chained
 * calls. Each button method makes a new Button and adds it through the bar's addToStart or
 * addToEnd. It then wraps the returned button with Fluent.fluent. The no-argument forms return
 * that FluentButton, so a chain goes on with the button. The forms taking configurers run them on
 * the button and return the bar, so more buttons can follow.
 */
package de.galvotro.vaadin.components.fluent;

import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.function.SerializableConsumer;

import de.galvotro.vaadin.components.ButtonBar;
import de.galvotro.vaadin.components.ButtonBar.Orientation;
import de.galvotro.vaadin.fluent.Fluent;
import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasEnabled;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.visandint.FluentButton;

/**
 * Fluent API for {@link ButtonBar} components.
 * <p>
 * See {@link FluentCc} for a terse factory of Fluent API elements.
 * </p>
 */
public class FluentButtonBar
  extends
    FluentComponent<ButtonBar, FluentButtonBar>
  implements
    FluentHasEnabled<ButtonBar, FluentButtonBar>,

    FluentHasSize<ButtonBar, FluentButtonBar>
{

  public FluentButtonBar()
  {
    super(new ButtonBar());
  }

  public FluentButtonBar(ButtonBar component)
  {
    super(component);
  }

  /**
   * Passes the value straight to the bar; the two shortcuts below fix it to HORIZONTAL or
   * VERTICAL.
   */
  public FluentButtonBar orientation(Orientation orientation)
  {
    get().setOrientation(orientation);
    return this;
  }

  public FluentButtonBar orientationHorizontal()
  {
    return orientation(Orientation.HORIZONTAL);
  }

  public FluentButtonBar orientationVertical()
  {
    return orientation(Orientation.VERTICAL);
  }

  public FluentButton buttonStart()
  {
    return Fluent.fluent(get().addToStart(new Button()));
  }

  public FluentButtonBar buttonStart(
      SerializableConsumer<? super FluentButton> buttonConfigurer)
  {
    // The button is already added to the bar when the configurer runs.
    buttonConfigurer.accept(Fluent.fluent(get().addToStart(new Button())));
    return this;
  }

  @SafeVarargs
  public final FluentButtonBar buttonStart(
      SerializableConsumer<? super FluentButton>... buttonConfigurers)
  {
    // Exactly one button is added whatever the count of configurers, and all of them run on it in
    // the given order. With no configurers, an unconfigured button is still added.
    FluentButton fluentButton = Fluent.fluent(get().addToStart(new Button()));
    for (SerializableConsumer<? super FluentButton> configurer : buttonConfigurers)
    {
      configurer.accept(fluentButton);
    }
    return this;
  }

  public FluentButtonBar spacerStart()
  {
    get().addSpacerToStart();
    return this;
  }

  public FluentButton buttonEnd()
  {
    return Fluent.fluent(get().addToEnd(new Button()));
  }

  public FluentButtonBar buttonEnd(
      SerializableConsumer<? super FluentButton> buttonConfigurer)
  {
    buttonConfigurer.accept(Fluent.fluent(get().addToEnd(new Button())));
    return this;
  }

  @SafeVarargs
  public final FluentButtonBar buttonEnd(
      SerializableConsumer<? super FluentButton>... buttonConfigurers)
  {
    // Mirrors the varargs buttonStart: one button at the end, with each configurer applied to it
    // in turn.
    FluentButton fluentButton = Fluent.fluent(get().addToEnd(new Button()));
    for (SerializableConsumer<? super FluentButton> configurer : buttonConfigurers)
    {
      configurer.accept(fluentButton);
    }
    return this;
  }

  public FluentButtonBar spacerEnd()
  {
    get().addSpacerToEnd();
    return this;
  }

}
