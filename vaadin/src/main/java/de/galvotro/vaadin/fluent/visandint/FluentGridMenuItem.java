package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.grid.contextmenu.GridMenuItem;

import de.galvotro.vaadin.fluent.FluentComponent;

/**
 * Fluent wrapper around an item of a grid's context menu.
 */
public class FluentGridMenuItem<ITEM> extends FluentComponent<GridMenuItem<ITEM>, FluentGridMenuItem<ITEM>> {

  /**
   * ITEM is the grid's row type, the same as in the wrapped GridMenuItem.
   */
  public FluentGridMenuItem(GridMenuItem<ITEM> component) {
    super(component);
  }

}
