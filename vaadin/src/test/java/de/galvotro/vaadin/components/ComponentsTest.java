/*
 * Checks the custom components and their fluent wrappers inside Karibu's mocked Vaadin session,
 * which is set up fresh before each test and torn down after it. The tests reach the components
 * mostly through the FluentCc factory methods and then inspect their DOM elements, theme names,
 * styles, parents and listener results. Buttons are clicked by firing events on the server,
 * because no browser is involved.
 */
package de.galvotro.vaadin.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.mvysny.kaributesting.v10.MockVaadin;
import com.vaadin.flow.component.ClickEvent;
import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.ComponentUtil;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.grid.Grid;
import com.vaadin.flow.component.grid.GridVariant;
import com.vaadin.flow.component.html.Span;
import com.vaadin.flow.function.SerializablePredicate;

import de.galvotro.vaadin.base.Composite;
import de.galvotro.vaadin.components.fluent.FluentBadge;
import de.galvotro.vaadin.components.fluent.FluentCc;
import de.galvotro.vaadin.components.fluent.FluentMessageDialogButton;
import de.galvotro.vaadin.components.fluent.FluentPanel;
import de.galvotro.vaadin.fluent.visandint.FluentGridBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ComponentsTest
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

  private static void click(Button button)
  {
    // Fires a server-side ClickEvent straight at the button's listeners, standing in for a browser
    // click.
    ComponentUtil.fireEvent(button, new ClickEvent<>(button));
  }

  @Test
  void fluentCcCreatesEachComponent()
  {
    assertInstanceOf(Badge.class, FluentCc.badge().get());
    assertInstanceOf(ButtonBar.class, FluentCc.buttonBar().get());
    assertInstanceOf(FieldGroup.class, FluentCc.fieldGroup().get());
    assertInstanceOf(GridLayout.class, FluentCc.gridLayout().get());
    assertInstanceOf(Label.class, FluentCc.label().get());
    assertInstanceOf(MessageDialog.class, FluentCc.messageDialog().get());
    assertInstanceOf(Panel.class, FluentCc.panel().get());
    assertInstanceOf(ScrollPane.class, FluentCc.scrollPane().get());
  }

  @Test
  void panelHoldsHeaderContentAndThemeNames()
  {
    Span content = new Span("content");
    // header("Orders") sets header text, not a header component, which is why getHeader() is
    // expected to be null below.
    FluentPanel panel = FluentCc.panel().header("Orders").content(content).padding()
        .scrollDirectionVertical().success();

    Panel component = panel.get();
    assertNull(component.getHeader());
    // Child 0 is the header element, which the container appends before any content.
    assertEquals("Orders", component.getElement().getChild(0).getText());
    assertSame(content, component.getContent());
    // The content must be a direct child of the panel element, with no wrapper element in between.
    assertEquals(component.getElement(), content.getElement().getParent());
    assertTrue(component.hasThemeName("padding"));
    assertTrue(component.hasThemeName("success"));
    // Vertical scrolling gives overflow-y auto and overflow-x hidden.
    assertEquals("auto", component.getStyle().get("overflow-y"));
    assertEquals("hidden", component.getStyle().get("overflow-x"));

    Span header = new Span("header");
    // Setting a component header replaces the text, and null content detaches the old content
    // element.
    panel.header(header).content(null);
    assertSame(header, component.getHeader());
    assertNull(component.getContent());
    assertFalse(content.getParent().isPresent());
  }

  @Test
  void singleComponentLayoutConfigNeedsTheContentAsDirectChild()
  {
    FieldGroup fieldGroup = new FieldGroup();
    // The first label becomes the group's content, and widthFull on its config sets width 100% on
    // that label.
    FluentCc.label().addTo(fieldGroup, config -> config.widthFull());
    assertEquals("100%", fieldGroup.getContent().getElement().getStyle().get("width"));

    // A second label is refused while the group already holds content.
    assertThrows(IllegalStateException.class, () -> FluentCc.label().addTo(fieldGroup));
    // A component with no parent at all is refused like one in another container.
    assertThrows(IllegalArgumentException.class,
        () -> FluentCc.panel().getLayoutConfigFor(new Span()));
  }

  @Test
  void badgeColorsAreExclusive()
  {
    // success and then error: the later color replaces the earlier one, so only "error" remains.
    FluentBadge badge = FluentCc.badge().success().error();

    assertTrue(badge.get().hasThemeName("error"));
    assertFalse(badge.get().hasThemeName("success"));
  }

  @Test
  void buttonBarButtonsRunTheirClickListeners()
  {
    List<String> clicked = new ArrayList<>();
    ButtonBar bar = FluentCc.buttonBar()
        .buttonStart(b -> b.onClick(e -> clicked.add("start")))
        .spacerStart()
        .buttonEnd(b -> b.onClick(e -> clicked.add("end")))
        .get();

    // The groups and the spacer are plain elements without components, so getChildren() finds only
    // the two buttons, in the order start group then end group.
    List<Component> buttons = bar.getChildren().toList();
    assertEquals(2, buttons.size());
    buttons.forEach(button -> click((Button) button));

    assertEquals(List.of("start", "end"), clicked);
  }

  @Test
  void messageDialogButtonClosesItsDialogUnlessAListenerVetoes()
  {
    MessageDialog dialog = new MessageDialog();
    Button ok = new Button();
    // Creating the wrapper is enough to make the button close the dialog when it is clicked.
    new FluentMessageDialogButton(ok, dialog);
    dialog.open();
    click(ok);
    assertFalse(dialog.isOpened());

    Button keep = new Button();
    // A predicate returning false vetoes the close, so the dialog stays open.
    new FluentMessageDialogButton(keep, dialog)
        .onClick((SerializablePredicate<ClickEvent<Button>>) e -> false);
    dialog.open();
    click(keep);
    assertTrue(dialog.isOpened());
  }

  @Test
  void compositeCreatesItsContentOnce()
  {
    // Counts the createContent calls to show that the content is built only once.
    AtomicInteger created = new AtomicInteger();
    Composite composite = new Composite()
    {
      @Override
      protected Component createContent()
      {
        created.incrementAndGet();
        return new Span("inner");
      }
    };

    // The first getElement() call creates the content, and getChildren() reuses it, so the count
    // stays at 1.
    assertEquals("inner", composite.getElement().getText());
    assertEquals(1, composite.getChildren().count());
    assertEquals(1, created.get());

    Composite empty = new Composite()
    {
      @Override
      protected Component createContent()
      {
        return null;
      }
    };
    // With null content, asking for the element fails instead of returning an empty element.
    assertThrows(IllegalStateException.class, empty::getElement);
  }

  /**
   * Binds the generic FluentGridBase to Grid<String> so its variant methods can be tested.
   */
  static class FluentTestGrid extends FluentGridBase<Grid<String>, FluentTestGrid, String>
  {

    FluentTestGrid()
    {
      this(new Grid<>());
    }

    FluentTestGrid(Grid<String> grid)
    {
      super(grid);
    }

  }

  @Test
  void gridVariantsAreSetThroughThemeVariant()
  {
    // border(false) adds the no-border variant: the flag is inverted into LUMO_NO_BORDER.
    Grid<String> grid = new FluentTestGrid().compact().border(false).get();

    assertTrue(grid.hasThemeName(GridVariant.LUMO_COMPACT.getVariantName()));
    assertTrue(grid.hasThemeName(GridVariant.LUMO_NO_BORDER.getVariantName()));

    // A second wrapper around the same grid can remove the variant again, since the state lives on
    // the grid itself.
    new FluentTestGrid(grid).compact(false);
    assertFalse(grid.hasThemeName(GridVariant.LUMO_COMPACT.getVariantName()));
  }

}
