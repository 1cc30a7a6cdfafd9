/*
 * Provides the shared fluent base for list box wrappers, parameterized by the component C, the
 * wrapper type F, the item type ITEM and the value type VALUE. Keeping ITEM and VALUE separate
 * lets a subclass hold a value that is not a single item, while FluentListBox uses ITEM for both.
 * Each method forwards one setting to the component from get() and returns this wrapper cast to F.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.ItemLabelGenerator;
import com.vaadin.flow.component.listbox.ListBoxBase;
import com.vaadin.flow.component.listbox.dataview.ListBoxDataView;
import com.vaadin.flow.component.listbox.dataview.ListBoxListDataView;
import com.vaadin.flow.data.provider.DataProvider;
import com.vaadin.flow.data.renderer.ComponentRenderer;
import com.vaadin.flow.function.SerializablePredicate;

import de.galvotro.vaadin.fluent.FluentAbstractSinglePropertyField;
import de.galvotro.vaadin.fluent.FluentHasAriaLabel;
import de.galvotro.vaadin.fluent.FluentHasDataView;
import de.galvotro.vaadin.fluent.FluentHasItemComponents;
import de.galvotro.vaadin.fluent.FluentHasListDataView;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.FluentHasStyle;
import de.galvotro.vaadin.fluent.shared.FluentHasTooltip;

public abstract class FluentListBoxBase<C extends ListBoxBase<C, ITEM, VALUE>, F extends FluentListBoxBase<C, F, ITEM, VALUE>, ITEM, VALUE>
        extends FluentAbstractSinglePropertyField<C, F, VALUE>
        implements FluentHasAriaLabel<C, F>, FluentHasItemComponents<C, F, ITEM>, FluentHasSize<C, F>,
        FluentHasListDataView<C, F, ITEM, ListBoxListDataView<ITEM>>,
        FluentHasDataView<C, F, ITEM, ListBoxDataView<ITEM>, Void>, FluentHasStyle<C, F>,
        FluentHasTooltip<C, F>
{

    /**
     * Subclasses pass in the component they wrap; the constructor is protected because the class
     * is abstract.
     */
    protected FluentListBoxBase(C component)
    {
        super(component);
    }

    /**
     * The provider is handed to setDataProvider unchanged. The wildcard filter type accepts
     * providers with any filter type.
     */
    public F dataProvider(DataProvider<ITEM, ?> dataProvider)
    {
        get().setDataProvider(dataProvider);
        return (F) this;
    }

    public F itemRenderer(ComponentRenderer<? extends Component, ITEM> itemRenderer)
    {
        get().setRenderer(itemRenderer);
        return (F) this;
    }

    public F itemLabelGenerator(ItemLabelGenerator<ITEM> itemLabelGenerator)
    {
        get().setItemLabelGenerator(itemLabelGenerator);
        return (F) this;
    }

    /**
     * The predicate is stored on the component and decides for each item whether it is enabled. It
     * is not evaluated in this method.
     */
    public F itemEnabledProvider(SerializablePredicate<ITEM> itemEnabledProvider)
    {
        get().setItemEnabledProvider(itemEnabledProvider);
        return (F) this;
    }

}
