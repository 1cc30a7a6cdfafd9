/*
 * Wraps a single-selection list box whose value type equals its item type, so the selected value
 * is one ITEM. Everything beyond the constructors comes from FluentListBoxBase and
 * FluentSingleSelect.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.listbox.ListBox;

import de.galvotro.vaadin.fluent.FluentSingleSelect;

public class FluentListBox<ITEM> extends
        FluentListBoxBase<ListBox<ITEM>, FluentListBox<ITEM>, ITEM, ITEM>
        implements FluentSingleSelect<ListBox<ITEM>, FluentListBox<ITEM>, ITEM>
{

    public FluentListBox()
    {
        this(new ListBox<>());
    }

    public FluentListBox(ListBox<ITEM> component)
    {
        super(component);
    }

}
