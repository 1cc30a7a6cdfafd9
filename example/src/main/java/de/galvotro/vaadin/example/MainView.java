/*
 * Builds the example's single route in its constructor: localized fields in a field group, a
 * button bar, a status card and a component read from an HTML template. The first button publishes
 * an OrderPlacedEvent carrying the email field's current value on the UI-scoped bus, and
 * onOrderPlaced writes the translated confirmation into eventMessage. The second button asks
 * GreetingService through the ServiceRef and writes its answer into greeting. Both targets are
 * fields, so the click handlers and the listener method can reach them after the constructor has
 * returned.
 */
package de.galvotro.vaadin.example;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.html.H2;
import com.vaadin.flow.component.html.Span;
import com.vaadin.flow.component.orderedlayout.VerticalLayout;
import com.vaadin.flow.router.Route;

import de.galvotro.vaadin.components.fluent.FluentButtonBar;
import de.galvotro.vaadin.components.fluent.FluentCc;
import de.galvotro.vaadin.components.fluent.FluentLabel;
import de.galvotro.vaadin.eventbus.EventBusAccessor;
import de.galvotro.vaadin.eventbus.EventBusListenerMethod;
import de.galvotro.vaadin.fluent.dataentry.FluentComboBox;
import de.galvotro.vaadin.fluent.dataentry.FluentDatePicker;
import de.galvotro.vaadin.fluent.dataentry.FluentEmailField;
import de.galvotro.vaadin.flowdui.ResolvedTemplateResource;
import de.galvotro.vaadin.flowdui.TemplateReader;
import de.galvotro.vaadin.serviceref.ServiceRef;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.jsoup.Jsoup;

/**
 * The example's one route: a localized form of fluent fields in a field group, the library's own
 * components, a template, an event on the UI bus and a service reached through a ServiceRef.
 */
@Route("")
public class MainView extends VerticalLayout
{

  /**
   * Starts empty; onOrderPlaced rewrites its text on each published order.
   */
  private final FluentLabel eventMessage = FluentCc.label().primary().bold();

  private final Span greeting = new Span();

  public MainView(ServiceRef<GreetingService> greetingService)
  {
    add(new H2(getTranslation("example.title")));

    // The fluent fields localize themselves from the app's vaadin-i18n translations.
    FluentEmailField email = new FluentEmailField();
    email.get().setLabel(getTranslation("example.email"));
    email.get().setRequiredIndicatorVisible(true);
    FluentDatePicker date = new FluentDatePicker();
    date.get().setLabel(getTranslation("example.date"));
    FluentComboBox<String> size = new FluentComboBox<String>().items("S", "M", "L").value("M");
    size.get().setLabel(getTranslation("example.size"));

    // The form holds the plain Vaadin components taken from each wrapper's get(), not the
    // wrappers.
    VerticalLayout form = new VerticalLayout(email.get(), date.get(), size.get());
    form.setPadding(false);
    add(FluentCc.fieldGroup().header(getTranslation("example.title")).padding().content(form)
        .get());

    // The first button publishes on the UI bus, which onOrderPlaced listens to; the second asks
    // the service, looked up only when the ServiceRef's get() is called.
    FluentButtonBar buttons = FluentCc.buttonBar();
    // The lambda reads the email value when clicked, not when built, so whatever was typed last is
    // published.
    buttons.buttonStart()
        .onClick(event -> EventBusAccessor.get().uiScope()
            .publish(new OrderPlacedEvent(email.get().getValue())))
        .get().setText(getTranslation("example.place"));
    buttons.spacerStart();
    // greetingService.get() runs inside the handler, so each click looks the service up again; an
    // empty email gives "Hello, !".
    buttons.buttonEnd()
        .onClick(event -> greeting.setText(greetingService.get().greet(email.get().getValue())))
        .get().setText(getTranslation("example.greet"));
    add(buttons.get());

    // The card stacks the badge, eventMessage and greeting, so both click results show up in the
    // same card.
    add(FluentCc.panel().header(getTranslation("example.status")).card()
        .content(new VerticalLayout(
            FluentCc.badge().text(getTranslation("example.new")).success().pill().get(),
            eventMessage.get(), greeting))
        .get());

    add(readTemplate("orders"));
  }

  /**
   * Loads /templates/<id>.html from the classpath, so "orders" reads /templates/orders.html. It
   * gives TemplateReader both the Jsoup-parsed document and the raw source, and returns the
   * component it builds.
   */
  private static Component readTemplate(String templateId)
  {
    try (InputStream in = MainView.class.getResourceAsStream("/templates/" + templateId + ".html"))
    {
      // Decoded as UTF-8 whatever the platform's default charset is.
      String source = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      return new TemplateReader()
          .read(new ResolvedTemplateResource(templateId, Jsoup.parse(source), source));
    }
    catch (IOException ex)
    {
      // Wraps the checked exception, so a read failure aborts building the view without the
      // constructor declaring IOException.
      throw new UncheckedIOException(ex);
    }
  }

  @EventBusListenerMethod
  public void onOrderPlaced(OrderPlacedEvent event)
  {
    eventMessage.text(getTranslation("example.placed", event.email()));
  }

}
