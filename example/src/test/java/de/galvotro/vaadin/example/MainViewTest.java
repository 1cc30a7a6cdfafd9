/*
 * Starts the Spring context and a mocked Vaadin UI under the German locale, then drives MainView.
 * It checks the German labels and date picker texts and the template's time picker and label. It
 * then clicks "Bestellen" and expects the confirmation label, and clicks "Grüßen" and expects the
 * service's greeting. setUp saves the JVM's default locale before replacing it, and tearDown
 * restores it after tearing down the mock.
 */
package de.galvotro.vaadin.example;

import static com.github.mvysny.kaributesting.v10.ButtonKt._click;
import static com.github.mvysny.kaributesting.v10.LocatorJ._get;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.github.mvysny.kaributesting.v10.MockVaadin;
import com.github.mvysny.kaributesting.v10.Routes;
import com.github.mvysny.kaributesting.v10.spring.MockSpringServlet;
import com.vaadin.flow.component.UI;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.datepicker.DatePicker;
import com.vaadin.flow.component.html.Span;
import com.vaadin.flow.component.textfield.EmailField;
import com.vaadin.flow.component.timepicker.TimePicker;

import de.galvotro.vaadin.components.Label;

import java.time.LocalTime;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

@SpringBootTest
class MainViewTest
{

  @Autowired
  ApplicationContext context;

  private Locale defaultLocale;

  @BeforeEach
  void setUp()
  {
    // The mock browser asks for the JVM's default locale.
    defaultLocale = Locale.getDefault();
    // Must come before MockVaadin.setup so the UI and MainView are built under Locale.GERMANY.
    Locale.setDefault(Locale.GERMANY);
    // MockSpringServlet takes the Spring context, which lets MainView's ServiceRef constructor
    // argument be injected.
    MockVaadin.setup(UI::new, new MockSpringServlet(
        new Routes().autoDiscoverViews("de.galvotro.vaadin.example"), context, UI::new));
  }

  @AfterEach
  void tearDown()
  {
    MockVaadin.tearDown();
    // Restores the saved locale so later tests do not run under German.
    Locale.setDefault(defaultLocale);
  }

  @Test
  void showsTheLocalizedFormTheTemplateTheEventAndTheServiceAnswer()
  {
    assertEquals("E-Mail", _get(EmailField.class).getLabel());
    DatePicker.DatePickerI18n dateI18n = _get(DatePicker.class).getI18n();
    assertEquals("Heute", dateI18n.getToday());
    assertEquals("Abbrechen", dateI18n.getCancel());
    assertEquals("Januar", dateI18n.getMonthNames().get(0));

    // MainView's own code builds neither a TimePicker nor this label, so both come from the orders
    // template.
    assertEquals(LocalTime.of(8, 0), _get(TimePicker.class).getMin());
    _get(Label.class, spec -> spec.withText("Delivery slot"));

    // Set before either click, because both handlers read the field's value at click time.
    _get(EmailField.class).setValue("anna@example.org");
    _click(_get(Button.class, spec -> spec.withText("Bestellen")));
    _get(Label.class, spec -> spec.withText("Bestellung für anna@example.org aufgegeben"));

    _click(_get(Button.class, spec -> spec.withText("Grüßen")));
    // Stays English because GreetingService builds this text without translation.
    _get(Span.class, spec -> spec.withText("Hello, anna@example.org!"));
  }

}
