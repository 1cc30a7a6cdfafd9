/*
 * Wraps a Vaadin Grid so it can be set up by chained calls. Each setter forwards to the grid
 * returned by get() and returns this cast to the subtype F, so a chain keeps the concrete fluent
 * type. No-argument and enum shortcuts pass one fixed flag or constant to a general overload.
 * Selection goes through setSelectionMode, and the result can be handed to a
 * FluentGridMultiSelectionModel or FluentGridSingleSelectionModel configurer. Border, stripe,
 * density and wrapping options are expressed as Lumo grid theme variants switched through
 * themeVariant.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.ComponentEventListener;
import com.vaadin.flow.component.grid.CellFocusEvent;
import com.vaadin.flow.component.grid.ColumnRendering;
import com.vaadin.flow.component.grid.ColumnReorderEvent;
import com.vaadin.flow.component.grid.ColumnResizeEvent;
import com.vaadin.flow.component.grid.Grid;
import com.vaadin.flow.component.grid.GridMultiSelectionModel;
import com.vaadin.flow.component.grid.GridSelectionModel;
import com.vaadin.flow.component.grid.GridSingleSelectionModel;
import com.vaadin.flow.component.grid.GridVariant;
import com.vaadin.flow.component.grid.ItemClickEvent;
import com.vaadin.flow.component.grid.ItemDoubleClickEvent;
import com.vaadin.flow.component.grid.dnd.GridDragEndEvent;
import com.vaadin.flow.component.grid.dnd.GridDragStartEvent;
import com.vaadin.flow.component.grid.dnd.GridDropEvent;
import com.vaadin.flow.component.grid.dnd.GridDropMode;
import com.vaadin.flow.data.provider.DataProvider;
import com.vaadin.flow.data.renderer.Renderer;
import com.vaadin.flow.data.selection.SelectionListener;
import com.vaadin.flow.function.SerializableConsumer;
import com.vaadin.flow.function.SerializableFunction;
import com.vaadin.flow.function.SerializablePredicate;

import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.FluentHasStyle;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariantGeneric;

import java.util.List;

/**
 * Fluent API for {@link Grid}.
 *
 * @param <C>
 *            the component type
 * @param <F>
 *            the generic type of this specific fluent component which is required to make fluent
 *            method chaining possible in subtypes
 */
@SuppressWarnings({
                  "unchecked",
                  "rawtypes"
})
public abstract class FluentGridBase<C extends Grid<ITEM>, F extends FluentGridBase<C, F, ITEM>, ITEM>
        extends FluentComponent<C, F>
        implements FluentHasSize<C, F>, FluentHasStyle<C, F>, FluentHasThemeVariantGeneric<C, F, GridVariant> {

  // Protected, so instances come from subclasses, which fix the concrete C and F types.
  protected FluentGridBase(C component) {
    super(component);
  }

  // With autoCreateColumns true the grid builds columns from the bean's properties, so call this
  // before columns(...) or sortableColumns(...) name those properties.
  public F beanType(Class<ITEM> beanType, boolean autoCreateColumns) {
    get().configureBeanType(beanType, autoCreateColumns);
    return (F) this;
  }

  // setColumns replaces the grid's current columns with one column per named property of the
  // configured bean type.
  public F columns(String... propertyNames) {
    get().setColumns(propertyNames);
    return (F) this;
  }

  public F columnOrder(Grid.Column<ITEM>... columns) {
    get().setColumnOrder(columns);
    return (F) this;
  }

  public F columnOrder(List<Grid.Column<ITEM>> columns) {
    get().setColumnOrder(columns);
    return (F) this;
  }

  public F sortableColumns(String... propertyNames) {
    get().setSortableColumns(propertyNames);
    return (F) this;
  }

  // The page size is the number of items the grid requests from its data provider at a time.
  public F pageSize(int pageSize) {
    get().setPageSize(pageSize);
    return (F) this;
  }

  // Without a configurer the new model keeps its default settings.
  public F selectionModeMulti() {
    return selectionMode(Grid.SelectionMode.MULTI);
  }

  public F selectionModeMulti(SerializableConsumer<FluentGridMultiSelectionModel<ITEM>> configurer) {
    // setSelectionMode installs a fresh model and returns it; for MULTI that model is a
    // GridMultiSelectionModel, so the cast holds.
    GridMultiSelectionModel<ITEM> gridSelectionModel = (GridMultiSelectionModel<ITEM>) get().setSelectionMode(Grid.SelectionMode.MULTI);
    // The configurer runs at once on a wrapper around the live model, so its settings are in place
    // before this method returns.
    configurer.accept(new FluentGridMultiSelectionModel<>(gridSelectionModel));
    return (F) this;
  }

  public F selectionModeSingle() {
    return selectionMode(Grid.SelectionMode.SINGLE);
  }

  public F selectionModeSingle(SerializableConsumer<FluentGridSingleSelectionModel<ITEM>> configurer) {
    // Same pattern as the multi variant: for SINGLE the returned model is a
    // GridSingleSelectionModel.
    GridSingleSelectionModel<ITEM> gridSelectionModel = (GridSingleSelectionModel<ITEM>) get().setSelectionMode(Grid.SelectionMode.SINGLE);
    configurer.accept(new FluentGridSingleSelectionModel<>(gridSelectionModel));
    return (F) this;
  }

  public F selectionModeNone() {
    return selectionMode(Grid.SelectionMode.NONE);
  }

  // A later call here installs another model, so options and listeners set through an earlier
  // configurer stay with the replaced model.
  public F selectionMode(Grid.SelectionMode selectionMode) {
    get().setSelectionMode(selectionMode);
    return (F) this;
  }

  /**
   * @deprecated Configure via the model configurer of one of the selection mode methods instead.
   */
  @Deprecated
  public F deselectAllowed() {
    return deselectAllowed(true);
  }

  /**
   * @deprecated Configure via the model configurer of one of the selection mode methods instead.
   */
  @Deprecated
  public F deselectAllowed(boolean deselectAllowed) {
    // Reads the model present at call time, so this must run after the selection mode is chosen.
    GridSelectionModel<ITEM> selectionModel = get().getSelectionModel();
    // Single models take the flag; multi models accept true without change and reject false; any
    // other model, such as the one for NONE, is left as it is.
    if (selectionModel instanceof GridSingleSelectionModel) {
      ((GridSingleSelectionModel<ITEM>) selectionModel).setDeselectAllowed(deselectAllowed);
    } else if (selectionModel instanceof GridMultiSelectionModel) {
      if (!deselectAllowed) {
        throw new IllegalStateException("Grid with multi-selection cannot disallow deselection.");
      }
    }
    return (F) this;
  }

  // Forwards to the current selection model, so the result depends on the mode; in single mode
  // selecting an item replaces the previous selection.
  public F select(ITEM item) {
    get().select(item);
    return (F) this;
  }

  public F deselect(ITEM item) {
    get().deselect(item);
    return (F) this;
  }

  public F deselectAll() {
    get().deselectAll();
    return (F) this;
  }

  public F columnReorderingAllowed() {
    return columnReorderingAllowed(true);
  }

  public F columnReorderingAllowed(boolean columnReorderingAllowed) {
    get().setColumnReorderingAllowed(columnReorderingAllowed);
    return (F) this;
  }

  public F detailsVisibleOnClick() {
    return detailsVisibleOnClick(true);
  }

  // With true, clicking a row toggles the details area produced by itemDetailsRenderer.
  public F detailsVisibleOnClick(boolean detailsVisibleOnClick) {
    get().setDetailsVisibleOnClick(detailsVisibleOnClick);
    return (F) this;
  }

  public F itemDetailsRenderer(Renderer<ITEM> renderer) {
    get().setItemDetailsRenderer(renderer);
    return (F) this;
  }

  public F multiSort() {
    return multiSort(true);
  }

  public F multiSort(boolean multiSort) {
    get().setMultiSort(multiSort);
    return (F) this;
  }

  // priority decides whether a newly sorted column is placed before or after the columns already
  // sorted.
  public F multiSort(boolean multiSort, Grid.MultiSortPriority priority) {
    get().setMultiSort(multiSort, priority);
    return (F) this;
  }

  // With onShiftClickOnly true, multi-column sorting happens only when the user shift-clicks a
  // header.
  public F multiSort(boolean multiSort, boolean onShiftClickOnly) {
    get().setMultiSort(multiSort, onShiftClickOnly);
    return (F) this;
  }

  public F multiSort(boolean multiSort, Grid.MultiSortPriority priority, boolean onShiftClickOnly) {
    get().setMultiSort(multiSort, priority, onShiftClickOnly);
    return (F) this;
  }

  // Governs property columns with nested paths such as address.street when an intermediate value
  // is null: THROW raises an exception, ALLOW_NULLS shows an empty cell.
  public F nestedNullBehavior(Grid.NestedNullBehavior nestedNullBehavior) {
    get().setNestedNullBehavior(nestedNullBehavior);
    return (F) this;
  }

  public F nestedNullBehaviorThrow() {
    return nestedNullBehavior(Grid.NestedNullBehavior.THROW);
  }

  public F nestedNullBehaviorAllowNulls() {
    return nestedNullBehavior(Grid.NestedNullBehavior.ALLOW_NULLS);
  }

  public F allRowsVisible() {
    return allRowsVisible(true);
  }

  // With true the grid grows to show every row instead of scrolling, so every row is rendered at
  // once.
  public F allRowsVisible(boolean allRowsVisible) {
    get().setAllRowsVisible(allRowsVisible);
    return (F) this;
  }

  // LAZY renders only the columns in view; EAGER renders all columns up front.
  public F columnRendering(ColumnRendering columnRendering) {
    get().setColumnRendering(columnRendering);
    return (F) this;
  }

  public F columnRenderingEager() {
    return columnRendering(ColumnRendering.EAGER);
  }

  public F columnRenderingLazy() {
    return columnRendering(ColumnRendering.LAZY);
  }

  // rowIndex is zero-based.
  public F scrollToIndex(int rowIndex) {
    get().scrollToIndex(rowIndex);
    return (F) this;
  }

  public F scrollToStart() {
    get().scrollToStart();
    return (F) this;
  }

  public F scrollToEnd() {
    get().scrollToEnd();
    return (F) this;
  }

  public F rowsDraggable() {
    return rowsDraggable(true);
  }

  public F rowsDraggable(boolean rowsDraggable) {
    get().setRowsDraggable(rowsDraggable);
    return (F) this;
  }

  // Each dropMode shortcut below passes one GridDropMode constant here; onDrop listeners get
  // events only once a drop mode is set.
  public F dropMode(GridDropMode dropMode) {
    get().setDropMode(dropMode);
    return (F) this;
  }

  public F dropModeBetween() {
    return dropMode(GridDropMode.BETWEEN);
  }

  public F dropModeOnTop() {
    return dropMode(GridDropMode.ON_TOP);
  }

  public F dropModeOnTopOrBetween() {
    return dropMode(GridDropMode.ON_TOP_OR_BETWEEN);
  }

  public F dropModeOnGrid() {
    return dropMode(GridDropMode.ON_GRID);
  }

  // Rows for which the predicate returns false cannot be dragged; it only matters once
  // rowsDraggable is on.
  public F dragFilter(SerializablePredicate<ITEM> dragFilter) {
    get().setDragFilter(dragFilter);
    return (F) this;
  }

  // Rows for which the predicate returns false do not accept drops.
  public F dropFilter(SerializablePredicate<ITEM> dropFilter) {
    get().setDropFilter(dropFilter);
    return (F) this;
  }

  // type is the drag data format, for example text/plain, and the function turns each dragged item
  // into the string stored under it.
  public F dragDataGenerator(String type, SerializableFunction<ITEM, String> dragDataGenerator) {
    get().setDragDataGenerator(type, dragDataGenerator);
    return (F) this;
  }

  // The returned string becomes CSS class names on each item's row.
  public F classNameGenerator(SerializableFunction<ITEM, String> classNameGenerator) {
    get().setClassNameGenerator(classNameGenerator);
    return (F) this;
  }

  // The returned string becomes part names on each item's row, for styling from the grid's shadow
  // styles.
  public F partNameGenerator(SerializableFunction<ITEM, String> partNameGenerator) {
    get().setPartNameGenerator(partNameGenerator);
    return (F) this;
  }

  public F tooltipGenerator(SerializableFunction<ITEM, String> tooltipGenerator) {
    get().setTooltipGenerator(tooltipGenerator);
    return (F) this;
  }

  // Replaces the source of the grid's items; the wildcard filter type lets a provider with any
  // filter type be passed.
  public F dataProvider(DataProvider<ITEM, ?> dataProvider) {
    get().setDataProvider(dataProvider);
    return (F) this;
  }

  // Each on-method adds a further listener; the Registration that Grid returns is not kept.
  public F onCellFocus(ComponentEventListener<CellFocusEvent<ITEM>> listener) {
    get().addCellFocusListener(listener);
    return (F) this;
  }

  public F onColumnReorder(ComponentEventListener<ColumnReorderEvent<ITEM>> listener) {
    get().addColumnReorderListener(listener);
    return (F) this;
  }

  public F onColumnResize(ComponentEventListener<ColumnResizeEvent<ITEM>> listener) {
    get().addColumnResizeListener(listener);
    return (F) this;
  }

  public F onDragStart(ComponentEventListener<GridDragStartEvent<ITEM>> listener) {
    get().addDragStartListener(listener);
    return (F) this;
  }

  public F onDragEnd(ComponentEventListener<GridDragEndEvent<ITEM>> listener) {
    get().addDragEndListener(listener);
    return (F) this;
  }

  public F onDrop(ComponentEventListener<GridDropEvent<ITEM>> listener) {
    get().addDropListener(listener);
    return (F) this;
  }

  public F onItemClick(ComponentEventListener<ItemClickEvent<ITEM>> listener) {
    get().addItemClickListener(listener);
    return (F) this;
  }

  public F onItemDoubleClick(ComponentEventListener<ItemDoubleClickEvent<ITEM>> listener) {
    get().addItemDoubleClickListener(listener);
    return (F) this;
  }

  // Grid registers this listener with its current selection model, so register it after choosing
  // the selection mode.
  public F onSelection(SelectionListener<Grid<ITEM>, ITEM> listener) {
    get().addSelectionListener(listener);
    return (F) this;
  }

  // Passes the varargs straight to Grid; the border, stripe and density shortcuts below switch
  // single variants.
  @Override
  public F addThemeVariants(GridVariant... variants) {
    get().addThemeVariants(variants);
    return (F) this;
  }

  @Override
  public F removeThemeVariants(GridVariant... variants) {
    get().removeThemeVariants(variants);
    return (F) this;
  }

  public F border() {
    return border(true);
  }

  public F border(boolean border) {
    // LUMO_NO_BORDER is a negative variant, so the flag is inverted: border(true) passes false for
    // it and border(false) passes true.
    return themeVariant(GridVariant.LUMO_NO_BORDER, !border);
  }

  public F rowBorders() {
    return rowBorders(true);
  }

  public F rowBorders(boolean rowBorders) {
    // Inverted for the same reason as border: rowBorders(false) passes true for
    // LUMO_NO_ROW_BORDERS.
    return themeVariant(GridVariant.LUMO_NO_ROW_BORDERS, !rowBorders);
  }

  public F columnBorders() {
    return columnBorders(true);
  }

  public F columnBorders(boolean columnBorders) {
    // Column borders, stripes, compact and wrapping are positive variants, so their flags pass
    // through unchanged.
    return themeVariant(GridVariant.LUMO_COLUMN_BORDERS, columnBorders);
  }

  public F rowStripes() {
    return rowStripes(true);
  }

  public F rowStripes(boolean rowStripes) {
    return themeVariant(GridVariant.LUMO_ROW_STRIPES, rowStripes);
  }

  public F compact() {
    return compact(true);
  }

  public F compact(boolean compact) {
    return themeVariant(GridVariant.LUMO_COMPACT, compact);
  }

  public F wrapCellContent() {
    return wrapCellContent(true);
  }

  public F wrapCellContent(boolean wrapCellContent) {
    return themeVariant(GridVariant.LUMO_WRAP_CELL_CONTENT, wrapCellContent);
  }

}
