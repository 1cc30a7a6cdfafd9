/*
 * Wraps a Label so that its text, prefix, suffix, children, click listeners, tooltip and theme
 * variants can be set by chained calls. Each method changes the wrapped label at once and returns
 * this wrapper. Size and color are groups in which each of these methods leaves at most one
 * variant set. For size the choices are small or large, with medium meaning neither. For color
 * they are primary, success, warning or error, with standard meaning none. Bold is a separate
 * toggle.
 */
package de.galvotro.vaadin.components.fluent;

import de.galvotro.vaadin.components.Label;
import de.galvotro.vaadin.components.LabelVariant;
import de.galvotro.vaadin.fluent.FluentClickNotifier;
import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasEnabled;
import de.galvotro.vaadin.fluent.FluentHasOrderedComponents;
import de.galvotro.vaadin.fluent.FluentHasText;
import de.galvotro.vaadin.fluent.shared.FluentHasPrefix;
import de.galvotro.vaadin.fluent.shared.FluentHasSuffix;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;
import de.galvotro.vaadin.fluent.shared.FluentHasTooltip;

/**
 * Fluent API for {@link Label} components.
 * <p>
 * See {@link FluentCc} for a terse factory of Fluent API elements.
 * </p>
 */
public class FluentLabel
  extends
    FluentComponent<Label, FluentLabel>
  implements
    FluentClickNotifier<Label, FluentLabel>,
    FluentHasEnabled<Label, FluentLabel>,
    FluentHasOrderedComponents<Label, FluentLabel>,
    FluentHasPrefix<Label, FluentLabel>,
    FluentHasSuffix<Label, FluentLabel>,

    FluentHasText<Label, FluentLabel>,

    FluentHasThemeVariant<Label, FluentLabel, LabelVariant>,

    FluentHasTooltip<Label, FluentLabel>
{

  public FluentLabel()
  {
    this(new Label());
  }

  public FluentLabel(Label component)
  {
    super(component);
  }

  public FluentLabel small()
  {
    // Removing LUMO_LARGE first keeps the size group exclusive: large() then small() ends with
    // only LUMO_SMALL.
    removeThemeVariants(LabelVariant.LUMO_LARGE);
    return addThemeVariants(LabelVariant.LUMO_SMALL);
  }

  public FluentLabel medium()
  {
    // Medium is reached by removing both size variants rather than by adding one.
    return removeThemeVariants(LabelVariant.LUMO_SMALL, LabelVariant.LUMO_LARGE);
  }

  public FluentLabel large()
  {
    removeThemeVariants(LabelVariant.LUMO_SMALL);
    return addThemeVariants(LabelVariant.LUMO_LARGE);
  }

  public FluentLabel bold()
  {
    return bold(true);
  }

  public FluentLabel bold(boolean enabled)
  {
    // LUMO_BOLD is independent of size and color, so it is handed to themeVariant with the flag
    // alone.
    return themeVariant(LabelVariant.LUMO_BOLD, enabled);
  }

  public FluentLabel standard()
  {
    // Resets only the color group; size and bold variants stay as they are.
    return removeThemeVariants(LabelVariant.LUMO_PRIMARY,
        LabelVariant.LUMO_SUCCESS, LabelVariant.LUMO_WARNING,
        LabelVariant.LUMO_ERROR);
  }

  public FluentLabel primary()
  {
    // Each color method removes the other three before adding its own, so success() then error()
    // leaves LUMO_ERROR alone.
    removeThemeVariants(LabelVariant.LUMO_SUCCESS, LabelVariant.LUMO_WARNING,
        LabelVariant.LUMO_ERROR);
    return addThemeVariants(LabelVariant.LUMO_PRIMARY);
  }

  public FluentLabel success()
  {
    removeThemeVariants(LabelVariant.LUMO_PRIMARY, LabelVariant.LUMO_WARNING,
        LabelVariant.LUMO_ERROR);
    return addThemeVariants(LabelVariant.LUMO_SUCCESS);
  }

  public FluentLabel warning()
  {
    removeThemeVariants(LabelVariant.LUMO_PRIMARY, LabelVariant.LUMO_SUCCESS,
        LabelVariant.LUMO_ERROR);
    return addThemeVariants(LabelVariant.LUMO_WARNING);
  }

  public FluentLabel error()
  {
    removeThemeVariants(LabelVariant.LUMO_PRIMARY, LabelVariant.LUMO_SUCCESS,
        LabelVariant.LUMO_WARNING);
    return addThemeVariants(LabelVariant.LUMO_ERROR);
  }

}
