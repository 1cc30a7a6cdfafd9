/*
 * Wraps a grid's single-selection model for chained setup of selection listeners and of whether
 * the user may clear the selection, forwarding each call to the model.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.grid.Grid;
import com.vaadin.flow.component.grid.GridSingleSelectionModel;
import com.vaadin.flow.data.selection.SingleSelectionListener;

/**
 * Fluent API for {@link GridSingleSelectionModel}.
 */
public class FluentGridSingleSelectionModel<ITEM> {

  private final GridSingleSelectionModel<ITEM> model;

  /**
   * Package-private, so wrappers are built inside this package, as
   * FluentGridBase.selectionModeSingle does.
   */
  FluentGridSingleSelectionModel(GridSingleSelectionModel<ITEM> model) {
    this.model = model;
  }

  public FluentGridSingleSelectionModel<ITEM> onSelection(SingleSelectionListener<Grid<ITEM>, ITEM> listener) {
    model.addSingleSelectionListener(listener);
    return this;
  }

  public FluentGridSingleSelectionModel<ITEM> deselectAllowed() {
    return deselectAllowed(true);
  }

  /**
   * With false, clicking the selected row keeps it selected instead of clearing it.
   */
  public FluentGridSingleSelectionModel<ITEM> deselectAllowed(boolean deselectAllowed) {
    model.setDeselectAllowed(deselectAllowed);
    return this;
  }

}
