/*
 * A chaining builder around a ScrollPane that sets its scroll direction and fit-content mode and
 * returns this from every method. The direction and fit shortcuts each pass one fixed enum
 * constant to the general setter. Child layout settings are obtained through a config object built
 * per call.
 */
package de.galvotro.vaadin.components.fluent;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.orderedlayout.Scroller.ScrollDirection;

import de.galvotro.vaadin.components.ScrollPane;
import de.galvotro.vaadin.components.ScrollPane.FitContentMode;
import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasSingleComponent;
import de.galvotro.vaadin.fluent.FluentHasSingleComponentContainerExtension;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.FluentHasTheme;

@SuppressWarnings("serial")
public class FluentScrollPane extends FluentComponent<ScrollPane, FluentScrollPane> implements
    FluentHasSingleComponent<ScrollPane, FluentScrollPane>,
    FluentHasSingleComponentContainerExtension<ScrollPane, FluentScrollPane, FluentScrollPaneLayoutConfig>,
    FluentHasSize<ScrollPane, FluentScrollPane>, FluentHasTheme<ScrollPane, FluentScrollPane>,
    FluentHasViewport<ScrollPane, FluentScrollPane>
{

  public FluentScrollPane()
  {
    super(new ScrollPane());
  }

  public FluentScrollPane(ScrollPane component)
  {
    super(component);
  }

  @Override
  public FluentScrollPaneLayoutConfig getLayoutConfigFor(Component... components)
  {
    // Each call builds a new config tied to this pane and the given components.
    return new FluentScrollPaneLayoutConfig(get(), components);
  }

  public FluentScrollPane scrollDirection(ScrollDirection scrollDirection)
  {
    get().setScrollDirection(scrollDirection);
    return this;
  }

  public FluentScrollPane scrollDirectionNone()
  {
    return scrollDirection(ScrollDirection.NONE);
  }

  public FluentScrollPane scrollDirectionBoth()
  {
    return scrollDirection(ScrollDirection.BOTH);
  }

  public FluentScrollPane scrollDirectionVertical()
  {
    return scrollDirection(ScrollDirection.VERTICAL);
  }

  public FluentScrollPane scrollDirectionHorizontal()
  {
    return scrollDirection(ScrollDirection.HORIZONTAL);
  }

  public FluentScrollPane fitContent(FitContentMode fitContent)
  {
    get().setFitContent(fitContent);
    return this;
  }

  public FluentScrollPane fitContentWidth()
  {
    return fitContent(FitContentMode.WIDTH);
  }

  public FluentScrollPane fitContentHeight()
  {
    return fitContent(FitContentMode.HEIGHT);
  }

  public FluentScrollPane fitContentBoth()
  {
    return fitContent(FitContentMode.BOTH);
  }

}
