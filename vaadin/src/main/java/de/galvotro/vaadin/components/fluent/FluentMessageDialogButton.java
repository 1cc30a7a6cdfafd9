/*
 * Wraps a button in a message dialog so that a click runs the registered listeners in order and
 * then closes the dialog, unless one of them vetoes. All four onClick overloads add to one shared
 * list. The click handler installed by the constructor walks that list and picks the call to make
 * from each entry's runtime type. Event listeners and runnables cannot veto; predicates and
 * boolean suppliers can. Listeners added after construction still take part, because the list is
 * read anew on every click.
 */
package de.galvotro.vaadin.components.fluent;

import com.vaadin.flow.component.ClickEvent;
import com.vaadin.flow.component.ComponentEventListener;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.function.SerializablePredicate;
import com.vaadin.flow.function.SerializableRunnable;

import de.galvotro.vaadin.base.util.SerializableBooleanSupplier;
import de.galvotro.vaadin.components.MessageDialog;
import de.galvotro.vaadin.fluent.visandint.FluentButtonBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("serial")
public class FluentMessageDialogButton extends FluentButtonBase<FluentMessageDialogButton>
{

  /**
   * Listeners of the four accepted types, kept in registration order; the element type is Object
   * so the click handler can tell them apart with instanceof.
   */
  private final List<Object> listeners = new ArrayList<>(1);

  public FluentMessageDialogButton(Button button, MessageDialog dialog)
  {
    super(button);

    // the dialog is closed unless a predicate or boolean supplier listener returns false
    get().addClickListener(event -> {
      // A veto only clears this flag and does not stop the loop, so every later listener still
      // runs; e.g. a predicate returning false followed by a runnable runs the runnable and leaves
      // the dialog open.
      boolean close = true;

      for (Object listener : listeners)
      {
        // The checks run in this order, so an object that is both an event listener and a
        // predicate is treated only as an event listener.
        if (listener instanceof ComponentEventListener<?>)
        {
          @SuppressWarnings("unchecked")
          ComponentEventListener<ClickEvent<Button>> eventListener =
              (ComponentEventListener<ClickEvent<Button>>) listener;
          eventListener.onComponentEvent(event);
        }
        else if (listener instanceof SerializablePredicate<?>)
        {
          @SuppressWarnings("unchecked")
          SerializablePredicate<ClickEvent<Button>> eventListener =
              (SerializablePredicate<ClickEvent<Button>>) listener;
          if (!eventListener.test(event))
            close = false;
        }
        else if (listener instanceof SerializableRunnable)
        {
          ((SerializableRunnable) listener).run();
        }
        else if (listener instanceof SerializableBooleanSupplier)
        {
          if (!((SerializableBooleanSupplier) listener).getAsBoolean())
            close = false;
        }
      }

      // The dialog closes only after every listener has run, and only if none vetoed.
      if (close)
        dialog.close();
    });
  }

  @Override
  public FluentMessageDialogButton onClick(ComponentEventListener<ClickEvent<Button>> listener)
  {
    // Instead of attaching to the button directly, the listener is queued so that it runs in the
    // same ordered pass as the vetoing kinds; null is rejected with a NullPointerException.
    listeners.add(Objects.requireNonNull(listener, "listener must not be null"));
    return this;
  }

  /**
   * A predicate whose test returns false for the click event keeps the dialog open.
   */
  public FluentMessageDialogButton onClick(SerializablePredicate<ClickEvent<Button>> listener)
  {
    listeners.add(Objects.requireNonNull(listener, "listener must not be null"));
    return this;
  }

  public FluentMessageDialogButton onClick(SerializableRunnable listener)
  {
    listeners.add(Objects.requireNonNull(listener, "listener must not be null"));
    return this;
  }

  /**
   * A supplier returning false keeps the dialog open.
   */
  public FluentMessageDialogButton onClick(SerializableBooleanSupplier listener)
  {
    listeners.add(Objects.requireNonNull(listener, "listener must not be null"));
    return this;
  }

}
