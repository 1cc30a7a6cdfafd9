/*
 * Fluent builder for MessageDialog; every setter comes from FluentComponent.
 */
package de.galvotro.vaadin.components.fluent;

import de.galvotro.vaadin.components.MessageDialog;
import de.galvotro.vaadin.fluent.FluentComponent;

/**
 * Fluent builder for MessageDialog.
 */
@SuppressWarnings("serial")
public class FluentMessageDialog
  extends
    FluentComponent<MessageDialog, FluentMessageDialog>
{

  public FluentMessageDialog()
  {
    // Wraps a new dialog, which starts closed.
    super(new MessageDialog());
  }

  public FluentMessageDialog(MessageDialog component)
  {
    // Wraps an existing dialog, so the fluent calls change that same instance.
    super(component);
  }

}
