/*
 * Reads small HTML templates with TemplateReader and checks the component tree it builds. Each
 * source is parsed with Jsoup and wrapped as a resource named "orders". The tests cover header
 * slots and single content, how attributes map to styles, themes and picker values, the order of
 * mixed text and child components, and the error messages for bad markup.
 */
package de.galvotro.vaadin.components.factories;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.mvysny.kaributesting.v10.MockVaadin;
import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.timepicker.TimePicker;

import de.galvotro.vaadin.components.Badge;
import de.galvotro.vaadin.components.Label;
import de.galvotro.vaadin.components.Panel;
import de.galvotro.vaadin.components.ScrollPane;
import de.galvotro.vaadin.flowdui.ResolvedTemplateResource;
import de.galvotro.vaadin.flowdui.TemplateReader;

import java.time.Duration;
import java.time.LocalTime;

import org.jsoup.Jsoup;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TemplateReaderTest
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

  private static Component read(String source)
  {
    // The resource name "orders" is the one the failure test expects in its messages.
    return new TemplateReader()
        .read(new ResolvedTemplateResource("orders", Jsoup.parse(source), source));
  }

  @Test
  void readsAPanelWithHeaderAndScrollPaneContent()
  {
    // The slot="header" child becomes the panel header and the scroll pane becomes its content.
    // padding becomes a theme name, and scroll-direction="vertical" becomes overflow styles.
    Panel panel = (Panel) read("<cc-panel header=\"Orders\" padding scroll-direction=\"vertical\">"
        + "<cc-label slot=\"header\">Open</cc-label>"
        + "<cc-scroll-pane fit-content=\"width\">"
        + "<vaadin-time-picker min=\"08:00\" step=\"900\"></vaadin-time-picker>"
        + "</cc-scroll-pane></cc-panel>");

    assertEquals("Open", ((Label) panel.getHeader()).getText());
    assertTrue(panel.hasThemeName("padding"));
    // Vertical scrolling means overflow-y auto and overflow-x hidden.
    assertEquals("auto", panel.getStyle().get("overflow-y"));
    assertEquals("hidden", panel.getStyle().get("overflow-x"));

    ScrollPane scrollPane = (ScrollPane) panel.getContent();
    // fit-content="width" sets the width to fit-content.
    assertEquals("fit-content", scrollPane.getWidth());
    TimePicker timePicker = (TimePicker) scrollPane.getContent();
    assertEquals(LocalTime.of(8, 0), timePicker.getMin());
    // step="900" is read as seconds: 900 s is 15 minutes.
    assertEquals(Duration.ofMinutes(15), timePicker.getStep());
  }

  @Test
  void badgeAndLabelKeepTextAndComponentsInOrder()
  {
    Badge badge = (Badge) read("<cc-badge>New <cc-label>3</cc-label> items</cc-badge>");
    // Text nodes and the nested label stay as three element children in their source order.
    assertEquals(3, badge.getElement().getChildCount());
    assertEquals("New ", badge.getElement().getChild(0).getText());
    assertInstanceOf(Label.class, badge.getElement().getChild(1).getComponent().get());
    assertEquals(" items", badge.getElement().getChild(2).getText());

    Label label = (Label) read("<cc-label><cc-badge>A</cc-badge> and text</cc-label>");
    // The badge's text "A" and the label's own text join in document order.
    assertEquals("A and text", label.getElement().getTextRecursively());
  }

  @Test
  void attributesAndChildAttributesApplyOnlyWhenPresent()
  {
    // The field group is the root, and its first child is taken as the panel.
    Panel panel = (Panel) read("<cc-field-group padding=\"false\"><cc-panel><cc-badge size-full>"
        + "</cc-badge></cc-panel></cc-field-group>").getChildren().findFirst()
        .map(Panel.class::cast).orElseThrow();

    // Without a scroll-direction attribute no overflow style is set.
    assertEquals(null, panel.getStyle().get("overflow-y"));
    // size-full on the badge sets both width and height to 100%.
    assertEquals("100%", panel.getContent().getElement().getStyle().get("width"));
    assertEquals("100%", panel.getContent().getElement().getStyle().get("height"));
  }

  @Test
  void failuresNameTheTemplateAndTheTag()
  {
    // A second header slot child is rejected.
    IllegalStateException secondHeader = assertThrows(IllegalStateException.class,
        () -> read("<cc-field-group><cc-label slot=\"header\"></cc-label>"
            + "<cc-label slot=\"header\"></cc-label></cc-field-group>"));
    assertTrue(secondHeader.getMessage().contains("'orders'"));
    assertTrue(secondHeader.getMessage().contains("single header"));

    IllegalStateException unknown = assertThrows(IllegalStateException.class,
        () -> read("<cc-panel><cc-unknown></cc-unknown></cc-panel>"));
    // The message names the unknown tag in angle brackets.
    assertTrue(unknown.getMessage().contains("<cc-unknown>"));

    // A scroll pane takes a single content, so the second child's tag appears in the error.
    IllegalStateException secondContent = assertThrows(IllegalStateException.class,
        () -> read("<cc-scroll-pane><cc-label></cc-label><cc-badge></cc-badge></cc-scroll-pane>"));
    assertTrue(secondContent.getMessage().contains("<cc-badge>"));

    // A value outside the allowed set fails with the attribute's name.
    IllegalStateException badValue = assertThrows(IllegalStateException.class,
        () -> read("<cc-scroll-pane scroll-direction=\"diagonal\"></cc-scroll-pane>"));
    assertTrue(badValue.getMessage().contains("scroll-direction"));

    // Non-blank text directly in a panel is rejected, and the error names the panel tag.
    IllegalStateException text = assertThrows(IllegalStateException.class,
        () -> read("<cc-panel>stray text</cc-panel>"));
    assertTrue(text.getMessage().contains("<cc-panel>"));
  }

}
