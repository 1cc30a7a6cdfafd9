package de.galvotro.vaadin.components;

import com.vaadin.flow.component.dialog.Dialog;

/**
 * A dialog that shows a message and is closed by its buttons.
 */
public class MessageDialog extends Dialog
{

  /**
   * Closing on button clicks is wired by FluentMessageDialogButton, not here.
   */
  public MessageDialog()
  {
    // nothing to do
  }

}
