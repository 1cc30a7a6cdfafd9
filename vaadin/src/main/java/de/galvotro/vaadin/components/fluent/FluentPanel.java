/*
 * A chaining builder around a Panel: each method changes the wrapped component obtained from get()
 * and returns this. The scroll-direction shortcuts all go through scrollDirection, and padding and
 * card switch a single theme variant on or off. Size and emphasis each come as a pair in which one
 * method adds a variant and the other removes it. The colour methods keep at most one of success,
 * warning, error and contrast set by removing the other three before adding their own. Layout
 * settings for child components come from a fresh config object on each request.
 */
package de.galvotro.vaadin.components.fluent;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.orderedlayout.Scroller.ScrollDirection;

import de.galvotro.vaadin.base.i18n.TranslationUtils;
import de.galvotro.vaadin.components.Panel;
import de.galvotro.vaadin.components.PanelVariant;
import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasSingleComponent;
import de.galvotro.vaadin.fluent.FluentHasSingleComponentContainerExtension;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;
import de.galvotro.vaadin.fluent.shared.FluentHasTooltip;

@SuppressWarnings("serial")
public class FluentPanel extends FluentComponent<Panel, FluentPanel> implements
    FluentHasSingleComponent<Panel, FluentPanel>,
    FluentHasSingleComponentContainerExtension<Panel, FluentPanel, FluentPanelLayoutConfig>,
    FluentHasSize<Panel, FluentPanel>, FluentHasThemeVariant<Panel, FluentPanel, PanelVariant>,
    FluentHasTooltip<Panel, FluentPanel>, FluentHasViewport<Panel, FluentPanel>
{

  public FluentPanel()
  {
    super(new Panel());
  }

  public FluentPanel(Panel component)
  {
    super(component);
  }

  @Override
  public FluentPanelLayoutConfig getLayoutConfigFor(Component... components)
  {
    // No config is cached; each call binds a new config to this panel and the given components.
    return new FluentPanelLayoutConfig(get(), components);
  }

  public FluentPanel header(String headerText)
  {
    get().setHeaderText(headerText);
    return this;
  }

  public FluentPanel headerKey(String headerKey, Object... params)
  {
    // The key is translated with its parameters once, at call time, and the result is set as plain
    // header text.
    return header(TranslationUtils.getTranslation(headerKey, params));
  }

  public FluentPanel header(Component header)
  {
    get().setHeader(header);
    return this;
  }

  public FluentPanel scrollDirection(ScrollDirection scrollDirection)
  {
    get().setScrollDirection(scrollDirection);
    return this;
  }

  public FluentPanel scrollDirectionNone()
  {
    return scrollDirection(ScrollDirection.NONE);
  }

  public FluentPanel scrollDirectionBoth()
  {
    return scrollDirection(ScrollDirection.BOTH);
  }

  public FluentPanel scrollDirectionVertical()
  {
    return scrollDirection(ScrollDirection.VERTICAL);
  }

  public FluentPanel scrollDirectionHorizontal()
  {
    return scrollDirection(ScrollDirection.HORIZONTAL);
  }

  public FluentPanel padding()
  {
    return padding(true);
  }

  public FluentPanel padding(boolean padding)
  {
    // padding() is the same as padding(true); the flag goes to themeVariant together with
    // LUMO_PADDING.
    return themeVariant(PanelVariant.LUMO_PADDING, padding);
  }

  public FluentPanel card()
  {
    return card(true);
  }

  public FluentPanel card(boolean card)
  {
    // card() is the same as card(true), handled like padding but with LUMO_CARD.
    return themeVariant(PanelVariant.LUMO_CARD, card);
  }

  public FluentPanel small()
  {
    return addThemeVariants(PanelVariant.LUMO_SMALL);
  }

  public FluentPanel medium()
  {
    // Medium has no variant of its own; it is the absence of LUMO_SMALL.
    return removeThemeVariants(PanelVariant.LUMO_SMALL);
  }

  public FluentPanel primary()
  {
    return addThemeVariants(PanelVariant.LUMO_PRIMARY);
  }

  public FluentPanel secondary()
  {
    // Secondary is the absence of LUMO_PRIMARY.
    return removeThemeVariants(PanelVariant.LUMO_PRIMARY);
  }

  public FluentPanel standard()
  {
    // Clears all four colour variants, leaving the panel uncoloured.
    return removeThemeVariants(PanelVariant.LUMO_SUCCESS, PanelVariant.LUMO_WARNING,
        PanelVariant.LUMO_ERROR, PanelVariant.LUMO_CONTRAST);
  }

  public FluentPanel success()
  {
    // Removing the other three first keeps the colours exclusive; e.g. error() then success()
    // leaves only LUMO_SUCCESS set.
    removeThemeVariants(PanelVariant.LUMO_ERROR, PanelVariant.LUMO_WARNING,
        PanelVariant.LUMO_CONTRAST);
    return addThemeVariants(PanelVariant.LUMO_SUCCESS);
  }

  public FluentPanel warning()
  {
    removeThemeVariants(PanelVariant.LUMO_SUCCESS, PanelVariant.LUMO_ERROR,
        PanelVariant.LUMO_CONTRAST);
    return addThemeVariants(PanelVariant.LUMO_WARNING);
  }

  public FluentPanel error()
  {
    removeThemeVariants(PanelVariant.LUMO_SUCCESS, PanelVariant.LUMO_WARNING,
        PanelVariant.LUMO_CONTRAST);
    return addThemeVariants(PanelVariant.LUMO_ERROR);
  }

  public FluentPanel contrast()
  {
    removeThemeVariants(PanelVariant.LUMO_SUCCESS, PanelVariant.LUMO_WARNING,
        PanelVariant.LUMO_ERROR);
    return addThemeVariants(PanelVariant.LUMO_CONTRAST);
  }

}
