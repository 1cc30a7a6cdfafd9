/*
 * A span component that always carries the "badge" theme name, with text, ordered child
 * components, prefix and suffix, a tooltip and BadgeVariant themes.
 */
package de.galvotro.vaadin.components;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.HasOrderedComponents;
import com.vaadin.flow.component.HasText;
import com.vaadin.flow.component.Tag;
import com.vaadin.flow.component.shared.HasPrefix;
import com.vaadin.flow.component.shared.HasSuffix;
import com.vaadin.flow.component.shared.HasThemeVariant;
import com.vaadin.flow.component.shared.HasTooltip;

/**
 * A badge: a span with Lumo's "badge" theme name, holding text and components.
 */
@Tag("span")
public class Badge extends Component implements HasOrderedComponents, HasPrefix, HasSuffix,
    HasText, HasThemeVariant<BadgeVariant>, HasTooltip
{

  public Badge()
  {
    // Added once here, "badge" stays in the theme list beside any variant names that are added
    // later.
    getElement().getThemeList().add("badge");
  }

}
