/*
 * Checks fluent wrappers against their Vaadin components inside a mocked Vaadin session, which is
 * set up and torn down around each test. It covers the email field's default i18n, turning its
 * theme variants on and off again, and a menu bar with a sub menu. It also checks values and
 * variants on a combo box, date picker, multi-select combo box and integer field.
 */
package de.galvotro.vaadin.fluent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.mvysny.kaributesting.v10.MockVaadin;
import com.vaadin.flow.component.combobox.ComboBoxVariant;
import com.vaadin.flow.component.contextmenu.MenuItem;
import com.vaadin.flow.component.datepicker.DatePickerVariant;
import com.vaadin.flow.component.textfield.EmailField;
import com.vaadin.flow.component.textfield.TextFieldVariant;

import de.galvotro.vaadin.fluent.dataentry.FluentComboBox;
import de.galvotro.vaadin.fluent.dataentry.FluentDatePicker;
import de.galvotro.vaadin.fluent.dataentry.FluentEmailField;
import de.galvotro.vaadin.fluent.dataentry.FluentIntegerField;
import de.galvotro.vaadin.fluent.dataentry.FluentMultiSelectComboBox;
import de.galvotro.vaadin.fluent.visandint.FluentMenuBar;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FluentBuildersTest
{

	@BeforeEach
	void setUp()
	{
		MockVaadin.setup();
	}

	@AfterEach
	void tearDown()
	{
		MockVaadin.tearDown();
	}

	@Test
	void emailFieldIsLocalizedAndSetsItsVariants()
	{
		// Each call returns the same wrapper, so the chain configures the one EmailField that
		// get() then returns.
		FluentEmailField field = new FluentEmailField().alignRight().small().helperAboveField();
		EmailField emailField = field.get();

		// The message is present without any setup in the test, so the wrapper fills the field's
		// i18n when it is created.
		assertEquals("Enter an email address", emailField.getI18n().getRequiredErrorMessage());
		assertTrue(emailField.hasThemeName(TextFieldVariant.LUMO_ALIGN_RIGHT.getVariantName()));
		assertTrue(emailField.hasThemeName(TextFieldVariant.LUMO_SMALL.getVariantName()));
		assertTrue(emailField.hasThemeName(TextFieldVariant.LUMO_HELPER_ABOVE_FIELD.getVariantName()));

		// After alignCenter then alignLeft, neither the right nor the center variant remains, and
		// helperAboveField(false) removes the variant the no-argument form added.
		field.alignCenter().alignLeft().helperAboveField(false);
		assertFalse(emailField.hasThemeName(TextFieldVariant.LUMO_ALIGN_RIGHT.getVariantName()));
		assertFalse(emailField.hasThemeName(TextFieldVariant.LUMO_ALIGN_CENTER.getVariantName()));
		assertFalse(emailField.hasThemeName(TextFieldVariant.LUMO_HELPER_ABOVE_FIELD.getVariantName()));
	}

	@Test
	void menuBarAddsItemsAndSubMenuItems()
	{
		FluentMenuBar menuBar = new FluentMenuBar();
		// The lambda receives the new item's wrapper; "Open" goes into that item's sub menu, so
		// the bar still has only two top-level items.
		menuBar.addItem("File", file -> file.subMenu().addItem("Open"));
		menuBar.addItem("Help");

		List<MenuItem> items = menuBar.get().getItems();
		assertEquals(2, items.size());
		assertEquals("File", items.get(0).getText());
		assertEquals("Open", items.get(0).getSubMenu().getItems().get(0).getText());
	}

	@Test
	void fieldsSetValuesAndVariants()
	{
		// value("b") selects one of the items given just before, and small() adds the LUMO_SMALL
		// theme name.
		FluentComboBox<String> comboBox = new FluentComboBox<String>().items("a", "b").value("b")
			.small();
		assertEquals("b", comboBox.get().getValue());
		assertTrue(comboBox.get().hasThemeName(ComboBoxVariant.LUMO_SMALL.getVariantName()));

		FluentDatePicker datePicker = new FluentDatePicker().value(LocalDate.of(2026, 12, 12))
			.alignCenter();
		assertEquals(LocalDate.of(2026, 12, 12), datePicker.get().getValue());
		assertTrue(datePicker.get().hasThemeName(DatePickerVariant.LUMO_ALIGN_CENTER.getVariantName()));

		// value takes the selected items as varargs; the component reports them back as the set
		// {a, c}.
		FluentMultiSelectComboBox<String> multi = new FluentMultiSelectComboBox<String>()
			.items("a", "b", "c").value("a", "c");
		assertEquals(Set.of("a", "c"), multi.get().getValue());

		FluentIntegerField integerField = new FluentIntegerField().value(42).alignRight();
		assertEquals(42, integerField.get().getValue());
		assertTrue(integerField.get().hasThemeName(TextFieldVariant.LUMO_ALIGN_RIGHT.getVariantName()));
	}

}
