package de.galvotro.vaadin.components;

import com.vaadin.flow.component.HasSize;
import com.vaadin.flow.component.Tag;
import com.vaadin.flow.component.orderedlayout.Scroller.ScrollDirection;
import com.vaadin.flow.component.shared.HasThemeVariant;
import com.vaadin.flow.component.shared.HasTooltip;

/**
 * A panel: a div with a header element followed by the content component.
 */
@Tag("div")
public class Panel extends HeaderContainer implements HasSize, HasThemeVariant<PanelVariant>,
    HasTooltip
{

  public Panel()
  {
    // A header element rather than a legend, so the panel is a div with a header child.
    super("header");
  }

  /**
   * Lets the panel scroll its content in the given direction.
   */
  public void setScrollDirection(ScrollDirection scrollDirection)
  {
    // Each axis scrolls only if named; for example HORIZONTAL gives overflow-x auto and overflow-y
    // hidden, and null hides overflow on both axes.
    boolean horizontal = scrollDirection == ScrollDirection.BOTH
        || scrollDirection == ScrollDirection.HORIZONTAL;
    boolean vertical = scrollDirection == ScrollDirection.BOTH
        || scrollDirection == ScrollDirection.VERTICAL;
    getElement().getStyle().set("overflow-x", horizontal ? "auto" : "hidden");
    getElement().getStyle().set("overflow-y", vertical ? "auto" : "hidden");
  }

}
