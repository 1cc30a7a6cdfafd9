package de.galvotro.vaadin.base;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.dom.Element;

import java.util.stream.Stream;

/**
 * Builds its content lazily on first access and maps the content's element back to this composite,
 * so this component has no element of its own.
 */
public abstract class Composite extends Component
{

  private Component content;

  /**
   * Guards against re-entrant content creation; reset in the finally block so a failed
   * createContent() can be retried.
   */
  private transient boolean contentIsBeingCreated = false;


  protected Composite()
  {
    // A null element is passed because getElement() is overridden to return the content's element.
    super(null);
  }

  protected void initialize()
  {
    getContent();
  }

  protected Component getContent()
  {
    if (content == null)
    {
      try
      {
        // A call back into getContent() during createContent() would otherwise recurse without
        // end.
        if (contentIsBeingCreated)
        {
          throw new IllegalStateException("The content is not yet initialized."
              + " Detected direct or indirect call to 'getContent()' from 'createContent()'.");
        }

        contentIsBeingCreated = true;

        Component newContent = createContent();

        if (newContent == null)
        {
          throw new IllegalStateException(
              "createContent() returned null instead of a component");
        }

        // the content's element is mapped to this composite as its component
        content = newContent;

        // Makes the shared element report this composite as its owning component rather than the
        // content.
        newContent.getElement().getStateProvider()
            .setComponent(newContent.getElement().getNode(), this);
      }
      finally
      {
        contentIsBeingCreated = false;
      }

      // Called outside the try, only after content is set and the guard is cleared, so the hook
      // may call getContent() safely.
      contentCreated();
    }

    return content;
  }

  /**
   * Creates and returns the content of the composite. The method must return a single component
   * which can also contain any number of nested components.
   *
   * @return composite content
   */
  protected abstract Component createContent();

  protected void contentCreated()
  {
    // override to do something
  }

  /**
   * Returns the element of the content, creating the content if necessary.
   */
  @Override
  public Element getElement()
  {
    return getContent().getElement();
  }

  @Override
  public Stream<Component> getChildren()
  {
    return Stream.of(getContent());
  }

}
