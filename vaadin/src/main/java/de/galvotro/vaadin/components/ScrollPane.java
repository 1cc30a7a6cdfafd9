package de.galvotro.vaadin.components;

import com.vaadin.flow.component.orderedlayout.Scroller;

import de.galvotro.vaadin.base.HasSingleComponent;

/**
 * A Scroller holding one content component, scrolling in both directions by default, that can
 * size itself to its content.
 */
public class ScrollPane extends Scroller implements HasSingleComponent
{

  /**
   * The dimensions in which the pane takes the size of its content.
   */
  public enum FitContentMode
  {
    WIDTH, HEIGHT, BOTH
  }

  public ScrollPane()
  {
    // Replaces Scroller's own default, so both axes scroll unless changed.
    setScrollDirection(ScrollDirection.BOTH);
  }

  /**
   * Sizes the pane to its content in the mode's dimensions.
   */
  public void setFitContent(FitContentMode fitContent)
  {
    // BOTH and WIDTH set the width, BOTH and HEIGHT the height, and null sets both; nothing is
    // ever reset.
    if (fitContent != FitContentMode.HEIGHT)
      setWidth("fit-content");
    if (fitContent != FitContentMode.WIDTH)
      setHeight("fit-content");
  }

}
