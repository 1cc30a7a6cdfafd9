/*
 * Chainable builder around Vaadin's DatePicker, whose value is a LocalDate: each setter forwards
 * to the component from get() and returns this. It covers date limits, locale and i18n texts, the
 * calendar overlay and its listeners, and Lumo theme variants for size, text alignment and helper
 * placement. As with the combo box builder, only the no-argument constructor localizes the picker
 * through DatePickerI18nUtils.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.AbstractField;
import com.vaadin.flow.component.ComponentEventListener;
import com.vaadin.flow.component.datepicker.DatePicker;
import com.vaadin.flow.component.datepicker.DatePickerVariant;

import de.galvotro.vaadin.base.i18n.DatePickerI18nUtils;
import de.galvotro.vaadin.fluent.FluentAbstractSinglePropertyField;
import de.galvotro.vaadin.fluent.FluentFocusable;
import de.galvotro.vaadin.fluent.FluentHasAriaLabel;
import de.galvotro.vaadin.fluent.FluentHasPlaceholder;
import de.galvotro.vaadin.fluent.FluentHasValidator;
import de.galvotro.vaadin.fluent.shared.FluentHasAllowedCharPattern;
import de.galvotro.vaadin.fluent.shared.FluentHasAutoOpen;
import de.galvotro.vaadin.fluent.shared.FluentHasClearButton;
import de.galvotro.vaadin.fluent.shared.FluentHasClientValidation;
import de.galvotro.vaadin.fluent.shared.FluentHasOverlayClassName;
import de.galvotro.vaadin.fluent.shared.FluentHasPrefix;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;
import de.galvotro.vaadin.fluent.shared.FluentHasValidationProperties;
import de.galvotro.vaadin.fluent.shared.FluentInputField;

import java.time.LocalDate;
import java.util.Locale;

public class FluentDatePicker
	extends
	FluentAbstractSinglePropertyField<DatePicker, FluentDatePicker, LocalDate>
	implements FluentFocusable<DatePicker, FluentDatePicker>,
	FluentHasAllowedCharPattern<DatePicker, FluentDatePicker>,
	FluentHasAriaLabel<DatePicker, FluentDatePicker>,
	FluentHasAutoOpen<DatePicker, FluentDatePicker>,
	FluentHasClearButton<DatePicker, FluentDatePicker>,
	FluentHasClientValidation<DatePicker, FluentDatePicker>,
	FluentInputField<DatePicker, FluentDatePicker,
			AbstractField.ComponentValueChangeEvent<DatePicker,LocalDate>, LocalDate>,
	FluentHasOverlayClassName<DatePicker, FluentDatePicker>,
	FluentHasPrefix<DatePicker, FluentDatePicker>,
	FluentHasThemeVariant<DatePicker, FluentDatePicker, DatePickerVariant>,
	FluentHasValidationProperties<DatePicker, FluentDatePicker>,
	FluentHasValidator<DatePicker, FluentDatePicker, LocalDate>,
	FluentHasPlaceholder<DatePicker, FluentDatePicker>
{

	public FluentDatePicker()
	{
		// this(...) must be the first statement, so the new picker is wrapped before localize()
		// runs; an i18n(...) call made later in a chain is applied after that localization.
		this(new DatePicker());
		localize();
	}

	public FluentDatePicker(DatePicker component)
	{
		// A picker supplied by the caller is wrapped without localize(), keeping its own locale
		// and texts until localize() or i18n(...) is called.
		super(component);
	}

	/**
	 * @see DatePicker#setMin(LocalDate)
	 */
	public FluentDatePicker min(LocalDate min)
	{
		get().setMin(min);
		// min and max bound the dates the picker accepts; e.g. min(today) with
		// max(today.plusDays(30)) limits the choice to a 31-day window.
		return this;
	}

	/**
	 * @see DatePicker#setMax(LocalDate)
	 */
	public FluentDatePicker max(LocalDate max)
	{
		get().setMax(max);
		return this;
	}

	/**
	 * @see DatePicker#setLocale(Locale)
	 */
	public FluentDatePicker locale(Locale locale)
	{
		get().setLocale(locale);
		// locale sets the Locale the component formats dates with, while localize() runs
		// DatePickerI18nUtils on the component; the two are separate calls.
		return this;
	}

	/**
	 * @see DatePicker#setI18n(DatePicker.DatePickerI18n)
	 */
	public FluentDatePicker i18n(DatePicker.DatePickerI18n i18n)
	{
		get().setI18n(i18n);
		return this;
	}

	/**
	 * @see DatePicker#setInitialPosition(LocalDate)
	 */
	public FluentDatePicker initialPosition(LocalDate initialPosition)
	{
		get().setInitialPosition(initialPosition);
		// Sets which month the calendar shows when opened without a value; it does not select a
		// date.
		return this;
	}

	/**
	 * @see DatePicker#setRequired(boolean)
	 */
	public FluentDatePicker required(boolean required)
	{
		get().setRequired(required);
		return this;
	}

	/**
	 * @see DatePicker#setRequired(boolean)
	 */
	public FluentDatePicker required()
	{
		return required(true);
	}

	/**
	 * @see DatePicker#setWeekNumbersVisible(boolean)
	 */
	public FluentDatePicker weekNumbersVisible(boolean weekNumbersVisible)
	{
		get().setWeekNumbersVisible(weekNumbersVisible);
		return this;
	}

	/**
	 * @see DatePicker#setWeekNumbersVisible(boolean)
	 */
	public FluentDatePicker weekNumbersVisible()
	{
		return weekNumbersVisible(true);
	}

	/**
	 * @see DatePicker#setOpened(boolean)
	 */
	public FluentDatePicker opened(boolean opened)
	{
		get().setOpened(opened);
		return this;
	}

	/**
	 * @see DatePicker#setOpened(boolean)
	 */
	public FluentDatePicker opened()
	{
		return opened(true);
	}

	/**
	 * @see DatePicker#addOpenedChangeListener(ComponentEventListener)
	 */
	public FluentDatePicker onOpenedChange(
		ComponentEventListener<DatePicker.OpenedChangeEvent> listener)
	{
		get().addOpenedChangeListener(listener);
		// Each on... call registers one more listener; the Registration returned by the component
		// is not kept, so the builder offers no way to remove it.
		return this;
	}

	/**
	 * @see DatePicker#addInvalidChangeListener(ComponentEventListener)
	 */
	public FluentDatePicker onInvalidChange(
		ComponentEventListener<DatePicker.InvalidChangeEvent> listener)
	{
		get().addInvalidChangeListener(listener);
		// Fires when the picker's invalid state changes, e.g. after a date earlier than min is
		// entered.
		return this;
	}

	public FluentDatePicker localize()
	{
		DatePickerI18nUtils.localize(get());
		return this;
	}

	public FluentDatePicker small()
	{
		addThemeVariants(DatePickerVariant.LUMO_SMALL);
		return this;
	}

	public FluentDatePicker medium()
	{
		// Removing LUMO_SMALL is all medium() does; no other size variant is added.
		removeThemeVariants(DatePickerVariant.LUMO_SMALL);
		return this;
	}

	public FluentDatePicker alignLeft()
	{
		// Removing the two other alignment variants first keeps the align methods from stacking,
		// e.g. alignLeft() then alignRight() leaves only LUMO_ALIGN_RIGHT of the three.
		removeThemeVariants(DatePickerVariant.LUMO_ALIGN_CENTER,
				DatePickerVariant.LUMO_ALIGN_RIGHT);
		addThemeVariants(DatePickerVariant.LUMO_ALIGN_LEFT);
		return this;
	}

	public FluentDatePicker alignCenter()
	{
		removeThemeVariants(DatePickerVariant.LUMO_ALIGN_LEFT,
				DatePickerVariant.LUMO_ALIGN_RIGHT);
		addThemeVariants(DatePickerVariant.LUMO_ALIGN_CENTER);
		return this;
	}

	public FluentDatePicker alignRight()
	{
		removeThemeVariants(DatePickerVariant.LUMO_ALIGN_LEFT,
				DatePickerVariant.LUMO_ALIGN_CENTER);
		addThemeVariants(DatePickerVariant.LUMO_ALIGN_RIGHT);
		return this;
	}

	@Override
	public FluentDatePicker helperAboveField()
	{
		return helperAboveField(true);
	}

	@Override
	public FluentDatePicker helperAboveField(boolean helperAboveField)
	{
		// Helper placement uses the DatePicker variant, handing the flag to themeVariant; the
		// no-argument form passes true.
		return themeVariant(DatePickerVariant.LUMO_HELPER_ABOVE_FIELD,
				helperAboveField);
	}

}
