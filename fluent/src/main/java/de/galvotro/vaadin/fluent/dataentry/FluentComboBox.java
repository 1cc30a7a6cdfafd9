/*
 * Wraps a Vaadin ComboBox in a chainable builder: each setter forwards to the component reached
 * through get() and returns this so calls can be strung together. Only the no-argument constructor
 * applies ComboBoxI18nUtils localization, so a ComboBox passed in keeps whatever texts it already
 * has.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.Unit;
import com.vaadin.flow.component.combobox.ComboBox;
import com.vaadin.flow.component.combobox.ComboBoxVariant;

import de.galvotro.vaadin.base.i18n.ComboBoxI18nUtils;
import de.galvotro.vaadin.fluent.shared.FluentHasPrefix;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;

public class FluentComboBox<ITEM>
	extends
	FluentComboBoxBase<ComboBox<ITEM>, FluentComboBox<ITEM>, ITEM, ITEM>
	implements FluentHasPrefix<ComboBox<ITEM>, FluentComboBox<ITEM>>,
	FluentHasThemeVariant<ComboBox<ITEM>, FluentComboBox<ITEM>, ComboBoxVariant>
{

	public FluentComboBox()
	{
		// Java requires this(...) to come first, so localization can only run after the delegating
		// constructor has handed the new ComboBox to the base class.
		this(new ComboBox<>());
		localize();
	}

	public FluentComboBox(ComboBox<ITEM> component)
	{
		super(component);
	}

	public FluentComboBox<ITEM> pattern(String pattern)
	{
		get().setPattern(pattern);
		return this;
	}

	public FluentComboBox<ITEM> overlayWidth(String width)
	{
		get().setOverlayWidth(width);
		return this;
	}

	public FluentComboBox<ITEM> overlayWidth(float width, Unit unit)
	{
		get().setOverlayWidth(width, unit);
		return this;
	}

	public FluentComboBox<ITEM> i18n(ComboBox.ComboBoxI18n i18n)
	{
		get().setI18n(i18n);
		return this;
	}

	public FluentComboBox<ITEM> localize()
	{
		ComboBoxI18nUtils.localize(get());
		return this;
	}

	public FluentComboBox<ITEM> small()
	{
		addThemeVariants(ComboBoxVariant.LUMO_SMALL);
		return this;
	}

	/**
	 * Only takes LUMO_SMALL away and adds no variant, so medium is simply the size the component
	 * shows without it.
	 */
	public FluentComboBox<ITEM> medium()
	{
		removeThemeVariants(ComboBoxVariant.LUMO_SMALL);
		return this;
	}

	public FluentComboBox<ITEM> alignLeft()
	{
		// Dropping the other two alignment variants before adding this one stops the align methods
		// from stacking, e.g. alignCenter() then alignRight() leaves only LUMO_ALIGN_RIGHT of the
		// three.
		removeThemeVariants(ComboBoxVariant.LUMO_ALIGN_CENTER,
				ComboBoxVariant.LUMO_ALIGN_RIGHT);
		addThemeVariants(ComboBoxVariant.LUMO_ALIGN_LEFT);
		return this;
	}

	public FluentComboBox<ITEM> alignCenter()
	{
		removeThemeVariants(ComboBoxVariant.LUMO_ALIGN_LEFT,
				ComboBoxVariant.LUMO_ALIGN_RIGHT);
		addThemeVariants(ComboBoxVariant.LUMO_ALIGN_CENTER);
		return this;
	}

	public FluentComboBox<ITEM> alignRight()
	{
		removeThemeVariants(ComboBoxVariant.LUMO_ALIGN_LEFT,
				ComboBoxVariant.LUMO_ALIGN_CENTER);
		addThemeVariants(ComboBoxVariant.LUMO_ALIGN_RIGHT);
		return this;
	}

	@Override
	public FluentComboBox<ITEM> helperAboveField()
	{
		return helperAboveField(true);
	}

	@Override
	public FluentComboBox<ITEM> helperAboveField(boolean helperAboveField)
	{
		// The flag is handed with LUMO_HELPER_ABOVE_FIELD to themeVariant; the no-argument
		// overload above is this call with true.
		return themeVariant(ComboBoxVariant.LUMO_HELPER_ABOVE_FIELD,
				helperAboveField);
	}

}
