/*
 * Shared chainable builder for combo-box style fields built on ComboBoxBase, adding setters for
 * focus, paging, opening, custom values, item labels and rendering, plus several ways of supplying
 * and filtering items. Each method forwards to the component from get() and returns the fluent
 * self type F, so a chain keeps its concrete subclass type. ITEM and VALUE are separate type
 * parameters so a subclass may hold a value that is not a single item; FluentComboBox sets both to
 * ITEM. The data-view interfaces use String as filter type because the filter is the text typed
 * into the field.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.AbstractField;
import com.vaadin.flow.component.ComponentEventListener;
import com.vaadin.flow.component.ItemLabelGenerator;
import com.vaadin.flow.component.combobox.ComboBox;
import com.vaadin.flow.component.combobox.ComboBoxBase;
import com.vaadin.flow.component.combobox.dataview.ComboBoxDataView;
import com.vaadin.flow.component.combobox.dataview.ComboBoxLazyDataView;
import com.vaadin.flow.component.combobox.dataview.ComboBoxListDataView;
import com.vaadin.flow.data.provider.CallbackDataProvider;
import com.vaadin.flow.data.provider.DataProvider;
import com.vaadin.flow.data.provider.InMemoryDataProvider;
import com.vaadin.flow.data.provider.ListDataProvider;
import com.vaadin.flow.data.renderer.Renderer;
import com.vaadin.flow.function.SerializableFunction;
import com.vaadin.flow.function.SerializablePredicate;

import de.galvotro.vaadin.fluent.FluentAbstractSinglePropertyField;
import de.galvotro.vaadin.fluent.FluentFocusable;
import de.galvotro.vaadin.fluent.FluentHasAriaLabel;
import de.galvotro.vaadin.fluent.FluentHasDataView;
import de.galvotro.vaadin.fluent.FluentHasLazyDataView;
import de.galvotro.vaadin.fluent.FluentHasListDataView;
import de.galvotro.vaadin.fluent.FluentHasPlaceholder;
import de.galvotro.vaadin.fluent.FluentHasTheme;
import de.galvotro.vaadin.fluent.FluentHasValidator;
import de.galvotro.vaadin.fluent.shared.FluentHasAllowedCharPattern;
import de.galvotro.vaadin.fluent.shared.FluentHasAutoOpen;
import de.galvotro.vaadin.fluent.shared.FluentHasClearButton;
import de.galvotro.vaadin.fluent.shared.FluentHasClientValidation;
import de.galvotro.vaadin.fluent.shared.FluentHasOverlayClassName;
import de.galvotro.vaadin.fluent.shared.FluentHasValidationProperties;
import de.galvotro.vaadin.fluent.shared.FluentInputField;

import java.util.Collection;

/**
 * @param <C>
 *            the component type
 * @param <F>
 *            the fluent type
 * @param <ITEM>
 *            the item type
 * @param <VALUE>
 *            the value type
 * @see ComboBoxBase
 */
public abstract class FluentComboBoxBase<C extends ComboBoxBase<C,ITEM,VALUE>, F extends FluentComboBoxBase<C,F,ITEM,VALUE>, ITEM, VALUE>
	extends
	FluentAbstractSinglePropertyField<C, F, VALUE>
	implements FluentFocusable<C, F>,
	FluentHasAllowedCharPattern<C, F>,
	FluentHasAriaLabel<C, F>,
	FluentHasAutoOpen<C, F>,
	FluentHasClearButton<C, F>,
	FluentHasClientValidation<C, F>,
	FluentHasOverlayClassName<C, F>,
	FluentHasDataView<C, F, ITEM, ComboBoxDataView<ITEM>, String>,
	FluentInputField<C, F, AbstractField.ComponentValueChangeEvent<C,VALUE>, VALUE>,
	FluentHasLazyDataView<C, F, ITEM, ComboBoxLazyDataView<ITEM>, String>,
	FluentHasListDataView<C, F, ITEM, ComboBoxListDataView<ITEM>>,
	FluentHasTheme<C, F>,
	FluentHasValidationProperties<C, F>,
	FluentHasValidator<C, F, VALUE>,
	FluentHasPlaceholder<C, F>
{

	/**
	 * Protected because the class is abstract: each subclass decides which ComboBoxBase component
	 * to wrap and passes it up; every builder method later reaches it through get().
	 */
	protected FluentComboBoxBase(C component)
	{
		super(component);
	}

	// FluentFocusable

	public F autofocus(boolean autofocus)
	{
		get().setAutofocus(autofocus);
		// The unchecked cast to F holds only when a subclass names itself as F, as FluentComboBox
		// does; a mismatched F would surface as a ClassCastException where the caller uses the
		// result.
		return (F) this;
	}

	public F autofocus()
	{
		// Shorthand forwarding true to the boolean overload; opened(), allowCustomValue() and
		// required() follow the same pattern.
		return autofocus(true);
	}

	// ComboBoxBase

	/**
	 * @see ComboBoxBase#setPageSize(int)
	 */
	public F pageSize(int pageSize)
	{
		get().setPageSize(pageSize);
		return (F) this;
	}

	/**
	 * @see ComboBoxBase#setOpened(boolean)
	 */
	public F opened(boolean opened)
	{
		get().setOpened(opened);
		return (F) this;
	}

	/**
	 * @see ComboBoxBase#setOpened(boolean)
	 */
	public F opened()
	{
		return opened(true);
	}

	/**
	 * @see ComboBoxBase#setAllowCustomValue(boolean)
	 */
	public F allowCustomValue(boolean allowCustomValue)
	{
		get().setAllowCustomValue(allowCustomValue);
		// With custom values allowed, text that matches no item can be picked up through the
		// listener registered by onCustomValueSet.
		return (F) this;
	}

	/**
	 * @see ComboBoxBase#setAllowCustomValue(boolean)
	 */
	public F allowCustomValue()
	{
		return allowCustomValue(true);
	}

	/**
	 * @see ComboBoxBase#setRequired(boolean)
	 */
	public F required(boolean required)
	{
		get().setRequired(required);
		return (F) this;
	}

	/**
	 * @see ComboBoxBase#setRequired(boolean)
	 */
	public F required()
	{
		return required(true);
	}

	/**
	 * @see ComboBoxBase#setItemLabelGenerator(ItemLabelGenerator)
	 */
	public F itemLabelGenerator(ItemLabelGenerator<ITEM> itemLabelGenerator)
	{
		get().setItemLabelGenerator(itemLabelGenerator);
		return (F) this;
	}

	/**
	 * @see ComboBoxBase#setClassNameGenerator(SerializableFunction)
	 */
	public F itemClassNameGenerator(
		SerializableFunction<ITEM, String> classNameGenerator)
	{
		get().setClassNameGenerator(classNameGenerator);
		return (F) this;
	}

	/**
	 * @see ComboBoxBase#setRenderer(Renderer)
	 */
	public F itemRenderer(Renderer<ITEM> renderer)
	{
		get().setRenderer(renderer);
		// The renderer shapes how items appear in the dropdown, while itemLabelGenerator still
		// supplies the text shown in the input.
		return (F) this;
	}

	/**
	 * @see ComboBoxBase#addCustomValueSetListener(ComponentEventListener)
	 */
	public F onCustomValueSet(
		ComponentEventListener<ComboBoxBase.CustomValueSetEvent<C>> listener)
	{
		get().addCustomValueSetListener(listener);
		// Each call adds one more listener through addCustomValueSetListener; listeners added
		// earlier stay registered.
		return (F) this;
	}

	// ComboBox

	/**
	 * @see ComboBox#setItems(ComboBox.ItemFilter, Collection)
	 */
	public F items(ComboBox.ItemFilter<ITEM> itemFilter, Collection<ITEM> items)
	{
		get().setItems(itemFilter, items);
		// ItemFilter decides per item whether it matches the typed text; the three ItemFilter
		// overloads differ only in how the in-memory items are given: a Collection, varargs or an
		// existing ListDataProvider.
		return (F) this;
	}

	/**
	 * @see ComboBox#setItems(ComboBox.ItemFilter, Object[])
	 */
	public F items(ComboBox.ItemFilter<ITEM> itemFilter, ITEM... items)
	{
		get().setItems(itemFilter, items);
		// Varargs form: items(filter) with no further arguments passes an empty array, leaving
		// nothing to pick.
		return (F) this;
	}

	/**
	 * @see ComboBox#setItems(ComboBox.ItemFilter, ListDataProvider)
	 */
	public F items(ComboBox.ItemFilter<ITEM> itemFilter,
		ListDataProvider<ITEM> listDataProvider)
	{
		get().setItems(itemFilter, listDataProvider);
		return (F) this;
	}

	/**
	 * @see ComboBox#setItemsWithFilterConverter(CallbackDataProvider.FetchCallback,
	 *      SerializableFunction)
	 */
	public <FILTER> F items(CallbackDataProvider.FetchCallback<ITEM, FILTER> fetchCallback,
		SerializableFunction<String, FILTER> filterConverter)
	{
		get().setItemsWithFilterConverter(fetchCallback, filterConverter);
		// filterConverter turns the typed text into the filter type.
		return (F) this;
	}

	/**
	 * @see ComboBox#setItemsWithFilterConverter(CallbackDataProvider.FetchCallback,
	 *      CallbackDataProvider.CountCallback, SerializableFunction)
	 */
	public <FILTER> F items(CallbackDataProvider.FetchCallback<ITEM, FILTER> fetchCallback,
		CallbackDataProvider.CountCallback<ITEM, FILTER> countCallback,
		SerializableFunction<String, FILTER> filterConverter)
	{
		get().setItemsWithFilterConverter(fetchCallback, countCallback,
				filterConverter);
		// The explicit countCallback supplies the total for a filter instead of leaving it
		// unknown.
		return (F) this;
	}

	/**
	 * @see ComboBox#setItems(InMemoryDataProvider, SerializableFunction)
	 */
	public F items(InMemoryDataProvider<ITEM> inMemoryDataProvider,
		SerializableFunction<String, SerializablePredicate<ITEM>> filterConverter)
	{
		get().setItems(inMemoryDataProvider, filterConverter);
		// The converter builds a predicate from the typed text, e.g. text -> item ->
		// item.toString().startsWith(text), which the in-memory provider applies to each of its
		// items.
		return (F) this;
	}

	/**
	 * @see ComboBox#setDataProvider(DataProvider, SerializableFunction)
	 */
	public <FILTER> F dataProvider(DataProvider<ITEM, FILTER> dataProvider,
		SerializableFunction<String, FILTER> filterConverter)
	{
		get().setDataProvider(dataProvider, filterConverter);
		// The data provider receives whatever filterConverter makes of the typed text.
		return (F) this;
	}

	/**
	 * @see ComboBox#setDataProvider(ComboBox.FetchItemsCallback, SerializableFunction)
	 */
	public F dataProvider(ComboBox.FetchItemsCallback<ITEM> fetchItems,
		SerializableFunction<String, Integer> sizeCallback)
	{
		get().setDataProvider(fetchItems, sizeCallback);
		// Callback pair: fetchItems receives the filter text with offset and limit, and
		// sizeCallback maps the same text to the number of matching items, e.g. "ab" -> 3.
		return (F) this;
	}

}
