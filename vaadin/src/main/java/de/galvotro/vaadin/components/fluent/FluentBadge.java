/*
 * Wraps a Badge so its theme variants can be set by chained calls, alongside text, prefix, suffix,
 * child and tooltip support from the fluent interfaces. Each method changes the wrapped badge at
 * once and returns this wrapper. Size hangs on LUMO_SMALL alone, and primary versus secondary on
 * LUMO_PRIMARY alone. Success, error and contrast form a group in which each of these methods
 * leaves at most one set.
 */
package de.galvotro.vaadin.components.fluent;

import de.galvotro.vaadin.components.Badge;
import de.galvotro.vaadin.components.BadgeVariant;
import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasOrderedComponents;
import de.galvotro.vaadin.fluent.FluentHasText;
import de.galvotro.vaadin.fluent.shared.FluentHasPrefix;
import de.galvotro.vaadin.fluent.shared.FluentHasSuffix;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;
import de.galvotro.vaadin.fluent.shared.FluentHasTooltip;

/**
 * Fluent API for {@link Badge} components.
 * <p>
 * See {@link FluentCc} for a terse factory of Fluent API elements.
 * </p>
 */
public class FluentBadge
  extends
    FluentComponent<Badge, FluentBadge>
  implements
    FluentHasOrderedComponents<Badge, FluentBadge>,
    FluentHasPrefix<Badge, FluentBadge>,
    FluentHasSuffix<Badge, FluentBadge>,

    FluentHasText<Badge, FluentBadge>,

    FluentHasThemeVariant<Badge, FluentBadge, BadgeVariant>,

    FluentHasTooltip<Badge, FluentBadge>
{

  public FluentBadge()
  {
    this(new Badge());
  }

  public FluentBadge(Badge component)
  {
    super(component);
  }

  public FluentBadge pill()
  {
    return pill(true);
  }

  public FluentBadge pill(boolean enabled)
  {
    // The flag and LUMO_PILL go to themeVariant together; pill() is the same call with true.
    return themeVariant(BadgeVariant.LUMO_PILL, enabled);
  }

  public FluentBadge small()
  {
    return addThemeVariants(BadgeVariant.LUMO_SMALL);
  }

  public FluentBadge medium()
  {
    // Medium adds no variant of its own: it is the size the badge has once LUMO_SMALL is gone.
    return removeThemeVariants(BadgeVariant.LUMO_SMALL);
  }

  public FluentBadge primary()
  {
    return addThemeVariants(BadgeVariant.LUMO_PRIMARY);
  }

  public FluentBadge secondary()
  {
    return removeThemeVariants(BadgeVariant.LUMO_PRIMARY);
  }

  public FluentBadge standard()
  {
    // Clears only the color group and leaves LUMO_PRIMARY as it is.
    return removeThemeVariants(BadgeVariant.LUMO_SUCCESS, //
        BadgeVariant.LUMO_ERROR, BadgeVariant.LUMO_CONTRAST);
  }

  public FluentBadge success()
  {
    // The other two colors are removed first, so error() then success() leaves only LUMO_SUCCESS
    // rather than both.
    removeThemeVariants(BadgeVariant.LUMO_ERROR, BadgeVariant.LUMO_CONTRAST);
    return addThemeVariants(BadgeVariant.LUMO_SUCCESS);
  }

  public FluentBadge error()
  {
    removeThemeVariants(BadgeVariant.LUMO_SUCCESS, BadgeVariant.LUMO_CONTRAST);
    return addThemeVariants(BadgeVariant.LUMO_ERROR);
  }

  public FluentBadge contrast()
  {
    removeThemeVariants(BadgeVariant.LUMO_SUCCESS, BadgeVariant.LUMO_ERROR);
    return addThemeVariants(BadgeVariant.LUMO_CONTRAST);
  }

}
