/*
 * Wraps a Vaadin MultiSelectListBox in a chainable builder whose setters forward to the component
 * from get() and return this. Apart from the constructors, it only configures the selection
 * preservation mode. Three shorthand methods each pass one fixed SelectionPreservationMode to the
 * general setter.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.listbox.MultiSelectListBox;
import com.vaadin.flow.component.shared.SelectionPreservationMode;

import de.galvotro.vaadin.fluent.FluentMultiSelect;

import java.util.Set;

public class FluentMultiSelectListBox<ITEM>
  extends FluentListBoxBase<MultiSelectListBox<ITEM>, FluentMultiSelectListBox<ITEM>, ITEM, Set<ITEM>>
  implements FluentMultiSelect<MultiSelectListBox<ITEM>, FluentMultiSelectListBox<ITEM>, ITEM>
{


  /**
   * Creates a new list box. Unlike the other default constructors here, it applies no
   * localization.
   */
  public FluentMultiSelectListBox()
  {
    this(new MultiSelectListBox<>());
  }


  public FluentMultiSelectListBox(MultiSelectListBox<ITEM> component)
  {
    super(component);
  }


  /**
   * Sets how the selection is treated when the component's data is refreshed. The three methods
   * below delegate here.
   */
  public FluentMultiSelectListBox<ITEM> selectionPreservationMode(
    SelectionPreservationMode selectionPreservationMode)
  {
    get().setSelectionPreservationMode(selectionPreservationMode);
    return this;
  }


  public FluentMultiSelectListBox<ITEM> selectionPreservationModePreserveAll()
  {
    return selectionPreservationMode(SelectionPreservationMode.PRESERVE_ALL);
  }


  public FluentMultiSelectListBox<ITEM> selectionPreservationModePreserveExisting()
  {
    return selectionPreservationMode(SelectionPreservationMode.PRESERVE_EXISTING);
  }


  public FluentMultiSelectListBox<ITEM> selectionPreservationModeDiscard()
  {
    return selectionPreservationMode(SelectionPreservationMode.DISCARD);
  }

}
