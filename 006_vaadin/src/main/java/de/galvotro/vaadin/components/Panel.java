package de.galvotro.vaadin.components;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasSize;
import com.vaadin.flow.component.Tag;
import com.vaadin.flow.component.orderedlayout.Scroller.ScrollDirection;
import com.vaadin.flow.component.shared.HasThemeVariant;
import com.vaadin.flow.component.shared.HasTooltip;
import com.vaadin.flow.dom.Element;

import de.galvotro.vaadin.base.HasSingleComponent;

/**
 * A panel: a div with a header element followed by the content component, which is a direct child
 * of the panel's element.
 */
@Tag("div")
public class Panel extends Component implements HasSingleComponent, HasSize,
    HasThemeVariant<PanelVariant>, HasTooltip
{

  private final Element headerElement = new Element("header");

  private Component header;

  private Component content;

  public Panel()
  {
    getElement().appendChild(headerElement);
    headerElement.setVisible(false);
  }

  /**
   * The header component, or null while there is none (also when only header text is set).
   */
  public Component getHeader()
  {
    return header;
  }

  /**
   * Sets the header component instead of any header text; null removes it.
   */
  public void setHeader(Component header)
  {
    this.header = header;
    headerElement.removeAllChildren();
    if (header != null)
      headerElement.appendChild(header.getElement());
    headerElement.setVisible(header != null);
  }

  /**
   * Sets the header text instead of any header component; null removes it.
   */
  public void setHeaderText(String headerText)
  {
    setHeader(null);
    headerElement.setText(headerText);
    headerElement.setVisible(headerText != null);
  }

  @Override
  public Component getContent()
  {
    return content;
  }

  @Override
  public void setContent(Component content)
  {
    if (this.content != null)
      getElement().removeChild(this.content.getElement());
    this.content = content;
    if (content != null)
      getElement().appendChild(content.getElement());
  }

  /**
   * Lets the panel scroll its content in the given direction.
   */
  public void setScrollDirection(ScrollDirection scrollDirection)
  {
    boolean horizontal = scrollDirection == ScrollDirection.BOTH
        || scrollDirection == ScrollDirection.HORIZONTAL;
    boolean vertical = scrollDirection == ScrollDirection.BOTH
        || scrollDirection == ScrollDirection.VERTICAL;
    getElement().getStyle().set("overflow-x", horizontal ? "auto" : "hidden");
    getElement().getStyle().set("overflow-y", vertical ? "auto" : "hidden");
  }

}
