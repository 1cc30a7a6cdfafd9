package de.galvotro.vaadin.components;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.dom.Element;

import de.galvotro.vaadin.base.HasSingleComponent;

/**
 * The header and content handling shared by {@link Panel} and {@link FieldGroup}: a header element
 * followed by the content component, which is a direct child of the container's element.
 */
abstract class HeaderContainer extends Component implements HasSingleComponent
{

  private final Element headerElement;

  private Component header;

  private Component content;

  HeaderContainer(String headerTag)
  {
    headerElement = new Element(headerTag);
    getElement().appendChild(headerElement);
    // The header stays hidden until a header component or header text is set.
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
    // Clearing first also drops any header text, because the text lives as a child of the header
    // element.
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
    // Removes any header component first; setText then replaces the header's children with the
    // text.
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
    // The header element is appended in the constructor and never moved, so content always follows
    // it.
    if (content != null)
      getElement().appendChild(content.getElement());
  }

}
