/*
 * A span component holding text and ordered child components, with prefix and suffix, a tooltip,
 * click listeners and LabelVariant themes.
 */
package de.galvotro.vaadin.components;

import com.vaadin.flow.component.ClickNotifier;
import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasOrderedComponents;
import com.vaadin.flow.component.HasText;
import com.vaadin.flow.component.Tag;
import com.vaadin.flow.component.shared.HasPrefix;
import com.vaadin.flow.component.shared.HasSuffix;
import com.vaadin.flow.component.shared.HasThemeVariant;
import com.vaadin.flow.component.shared.HasTooltip;

/**
 * A text label: a span holding text and components.
 */
@Tag("span")
public class Label extends Component implements ClickNotifier<Label>, HasOrderedComponents,
    HasPrefix, HasSuffix, HasText, HasThemeVariant<LabelVariant>, HasTooltip
{

  /**
   * Unlike Badge, a label adds no theme name of its own, so only the chosen variants appear in its
   * theme list.
   */
  public Label()
  {
    // nothing to do
  }

}
