/*
 * Wraps a grid's multi-selection model so that listeners, select-all checkbox visibility and a
 * frozen selection column can be set by chaining. Each method forwards to the wrapped model and
 * returns this.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.grid.Grid;
import com.vaadin.flow.component.grid.GridMultiSelectionModel;
import com.vaadin.flow.data.selection.MultiSelectionListener;

/**
 * Fluent API for {@link GridMultiSelectionModel}.
 */
public class FluentGridMultiSelectionModel<ITEM> {

  /**
   * The live model of the grid; changes take effect on the grid at once, until setSelectionMode
   * installs another model.
   */
  private final GridMultiSelectionModel<ITEM> model;


  /**
   * Package-private, so only code in this package can wrap a model, as
   * FluentGridBase.selectionModeMulti does.
   */
  FluentGridMultiSelectionModel(GridMultiSelectionModel<ITEM> model) {
    this.model = model;
  }

  public FluentGridMultiSelectionModel<ITEM> onSelection(MultiSelectionListener<Grid<ITEM>, ITEM> listener) {
    model.addMultiSelectionListener(listener);
    return this;
  }

  /**
   * The DEFAULT, VISIBLE and HIDDEN shortcuts below each pass one constant here.
   */
  public FluentGridMultiSelectionModel<ITEM> selectAllCheckboxVisibility(
      GridMultiSelectionModel.SelectAllCheckboxVisibility selectAllCheckboxVisibility) {
    model.setSelectAllCheckboxVisibility(selectAllCheckboxVisibility);
    return this;
  }

  public FluentGridMultiSelectionModel<ITEM> selectAllCheckboxVisibilityDefault() {
    return selectAllCheckboxVisibility(GridMultiSelectionModel.SelectAllCheckboxVisibility.DEFAULT);
  }

  public FluentGridMultiSelectionModel<ITEM> selectAllCheckboxVisibilityVisible() {
    return selectAllCheckboxVisibility(GridMultiSelectionModel.SelectAllCheckboxVisibility.VISIBLE);
  }

  public FluentGridMultiSelectionModel<ITEM> selectAllCheckboxVisibilityHidden() {
    return selectAllCheckboxVisibility(GridMultiSelectionModel.SelectAllCheckboxVisibility.HIDDEN);
  }

  public FluentGridMultiSelectionModel<ITEM> selectionColumnFrozen() {
    return selectionColumnFrozen(true);
  }

  /**
   * A frozen selection column stays in place when the grid scrolls sideways.
   */
  public FluentGridMultiSelectionModel<ITEM> selectionColumnFrozen(boolean frozen) {
    model.setSelectionColumnFrozen(frozen);
    return this;
  }

}
