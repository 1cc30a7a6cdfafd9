package de.galvotro.vaadin.components;

import com.vaadin.flow.component.HasSize;
import com.vaadin.flow.component.Tag;
import com.vaadin.flow.component.shared.HasThemeVariant;
import com.vaadin.flow.component.shared.HasTooltip;

/**
 * A group of fields: a fieldset whose legend is the header, followed by the content component.
 */
@Tag("fieldset")
public class FieldGroup extends HeaderContainer implements HasSize,
    HasThemeVariant<FieldGroupVariant>, HasTooltip
{

  public FieldGroup()
  {
    // The legend element serves as the header, so a header shows as the fieldset's legend.
    super("legend");
  }

}
