/*
 * Wraps a FieldGroup so that its header, padding and size can be set by chained calls. It also
 * hands out per-child layout configs through getLayoutConfigFor. Each setter changes the wrapped
 * group at once and returns this wrapper. The header can be given as text, as a translation key
 * resolved at call time, or as a component.
 */
package de.galvotro.vaadin.components.fluent;

import com.vaadin.flow.component.Component;

import de.galvotro.vaadin.base.i18n.TranslationUtils;
import de.galvotro.vaadin.components.FieldGroup;
import de.galvotro.vaadin.components.FieldGroupVariant;
import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasSingleComponent;
import de.galvotro.vaadin.fluent.FluentHasSingleComponentContainerExtension;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;
import de.galvotro.vaadin.fluent.shared.FluentHasTooltip;

/**
 * Fluent API for {@link FieldGroup} components.
 * <p>
 * See {@link FluentCc} for a terse factory of Fluent API elements.
 * </p>
 */
@SuppressWarnings("javadoc")
public class FluentFieldGroup
  extends
    FluentComponent<FieldGroup, FluentFieldGroup>
  implements
    FluentHasSingleComponent<FieldGroup, FluentFieldGroup>,
    FluentHasSingleComponentContainerExtension<FieldGroup,
        FluentFieldGroup,
        FluentFieldGroupLayoutConfig>,

    FluentHasSize<FieldGroup, FluentFieldGroup>,

    FluentHasThemeVariant<FieldGroup, FluentFieldGroup, FieldGroupVariant>,

    FluentHasTooltip<FieldGroup, FluentFieldGroup>
{

  public FluentFieldGroup()
  {
    this(new FieldGroup());
  }

  public FluentFieldGroup(FieldGroup component)
  {
    super(component);
  }

  @Override
  public FluentFieldGroupLayoutConfig getLayoutConfigFor(Component... components)
  {
    // Builds a new config on each call, bound to the wrapped group and the given children, so
    // changes made through it act on that group.
    return new FluentFieldGroupLayoutConfig(get(), components);
  }

  public FluentFieldGroup header(String headerText)
  {
    get().setHeaderText(headerText);
    return this;
  }

  public FluentFieldGroup headerKey(String headerKey, Object... params)
  {
    // The key is translated once with the given params and stored as plain text, so the header
    // changes again only if headerKey or header is called anew.
    return header(TranslationUtils.getTranslation(headerKey, params));
  }

  public FluentFieldGroup header(Component header)
  {
    get().setHeader(header);
    return this;
  }

  public FluentFieldGroup padding()
  {
    return padding(true);
  }

  public FluentFieldGroup padding(boolean padding)
  {
    // LUMO_PADDING is driven by the flag; padding() passes true.
    return themeVariant(FieldGroupVariant.LUMO_PADDING, padding);
  }

  public FluentFieldGroup small()
  {
    return addThemeVariants(FieldGroupVariant.LUMO_SMALL);
  }

  public FluentFieldGroup medium()
  {
    // Medium only removes LUMO_SMALL; there is no medium variant of its own.
    return removeThemeVariants(FieldGroupVariant.LUMO_SMALL);
  }

}
