package de.galvotro.vaadin.components;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasSize;
import com.vaadin.flow.component.Tag;
import com.vaadin.flow.component.shared.HasThemeVariant;
import com.vaadin.flow.component.shared.HasTooltip;
import com.vaadin.flow.dom.Element;

import de.galvotro.vaadin.base.HasSingleComponent;

/**
 * A group of fields: a fieldset whose legend is the header, followed by the content component,
 * which is a direct child of the fieldset.
 */
@Tag("fieldset")
public class FieldGroup extends Component implements HasSingleComponent, HasSize,
    HasThemeVariant<FieldGroupVariant>, HasTooltip
{

  private final Element headerElement = new Element("legend");

  private Component header;

  private Component content;

  public FieldGroup()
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

}
