package de.galvotro.vaadin.components;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasEnabled;
import com.vaadin.flow.component.HasSize;
import com.vaadin.flow.component.Tag;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.dom.Element;

/**
 * A bar of buttons in two groups: a start group and an end group, laid out with flexbox.
 */
@Tag("div")
public class ButtonBar extends Component implements HasEnabled, HasSize
{

  public enum Orientation
  {
    HORIZONTAL, VERTICAL
  }

  /**
   * Both groups are created once and stay the bar's only two children, start before end; buttons
   * always go into a group, never into the bar.
   */
  private final Element startGroup = group();

  private final Element endGroup = group();

  public ButtonBar()
  {
    // space-between keeps the start group at the beginning and the end group at the far side of
    // the bar.
    getElement().getStyle().set("display", "flex").set("justify-content", "space-between")
        .set("gap", "var(--lumo-space-s)");
    getElement().appendChild(startGroup, endGroup);
    // The direction is set on the bar and on both groups together, so all three always agree.
    setOrientation(Orientation.HORIZONTAL);
  }

  private static Element group()
  {
    Element group = new Element("div");
    group.getStyle().set("display", "flex").set("gap", "var(--lumo-space-s)");
    return group;
  }

  public void setOrientation(Orientation orientation)
  {
    // Any value other than VERTICAL, null included, gives a row.
    String direction = orientation == Orientation.VERTICAL ? "column" : "row";
    getElement().getStyle().set("flex-direction", direction);
    startGroup.getStyle().set("flex-direction", direction);
    endGroup.getStyle().set("flex-direction", direction);
  }

  public Button addToStart(Button button)
  {
    startGroup.appendChild(button.getElement());
    return button;
  }

  public Button addToEnd(Button button)
  {
    endGroup.appendChild(button.getElement());
    return button;
  }

  /**
   * Adds a spacer that pushes the buttons added after it to the end of the start group.
   */
  public void addSpacerToStart()
  {
    startGroup.appendChild(spacer());
  }

  /**
   * Adds a spacer that pushes the buttons added after it to the end of the end group.
   */
  public void addSpacerToEnd()
  {
    endGroup.appendChild(spacer());
  }

  private static Element spacer()
  {
    Element spacer = new Element("div");
    spacer.getStyle().set("flex", "1 1 auto");
    return spacer;
  }

}
