/*
 * Builds and configures a Vaadin MenuBar through chained calls, forwarding each setting to the bar
 * returned by get(). addItem overloads that return a FluentMenuItem wrap the item the bar creates
 * so it can be configured further. Overloads that take a configurer run it on that item at once
 * and return the bar, so the chain continues at the bar level. Size and style methods keep rival
 * theme variants apart by removing the others before adding the chosen one.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.menubar.MenuBar;
import com.vaadin.flow.component.menubar.MenuBarVariant;
import com.vaadin.flow.function.SerializableConsumer;

import de.galvotro.vaadin.base.i18n.ComponentI18n;
import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasEnabled;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.FluentHasStyle;
import de.galvotro.vaadin.fluent.shared.FluentHasOverlayClassName;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;

/**
 * Fluent API for {@link MenuBar}.
 */
@SuppressWarnings("squid:S2160")
public class FluentMenuBar extends FluentComponent<MenuBar, FluentMenuBar>
    implements FluentHasEnabled<MenuBar, FluentMenuBar>, FluentHasMenuItems<MenuBar, FluentMenuBar>,
               FluentHasOverlayClassName<MenuBar, FluentMenuBar>, FluentHasSize<MenuBar, FluentMenuBar>,
               FluentHasStyle<MenuBar, FluentMenuBar>, FluentHasThemeVariant<MenuBar, FluentMenuBar, MenuBarVariant> {

  /**
   * Creates and wraps a new empty MenuBar.
   */
  public FluentMenuBar() {
    this(new MenuBar());
  }

  public FluentMenuBar(MenuBar component) {
    super(component);
  }

  @Override
  public FluentMenuItem addItem(String text) {
    return new FluentMenuItem(get().addItem(text));
  }

  @Override
  public FluentMenuItem addItem(Component component) {
    return new FluentMenuItem(get().addItem(component));
  }

  /**
   * The tooltip overloads are not part of FluentHasMenuItems, so they and their configurer forms
   * are declared here.
   */
  public FluentMenuItem addItem(String text, String tooltipText) {
    return new FluentMenuItem(get().addItem(text, tooltipText));
  }

  public FluentMenuBar addItem(String text, String tooltipText,
                               SerializableConsumer<FluentMenuItem> menuItemConfigurer) {
    // The configurer runs before the bar is returned, so items or submenus it adds already exist
    // when the chain continues.
    menuItemConfigurer.accept(addItem(text, tooltipText));
    return this;
  }

  public FluentMenuItem addItem(Component component, String tooltipText) {
    return new FluentMenuItem(get().addItem(component, tooltipText));
  }

  public FluentMenuBar addItem(Component component, String tooltipText,
                               SerializableConsumer<FluentMenuItem> menuItemConfigurer) {
    menuItemConfigurer.accept(addItem(component, tooltipText));
    return this;
  }

  public FluentMenuBar openOnHover() {
    return openOnHover(true);
  }

  public FluentMenuBar openOnHover(boolean openOnHover) {
    get().setOpenOnHover(openOnHover);
    return this;
  }

  public FluentMenuBar i18n(MenuBar.MenuBarI18n i18n) {
    get().setI18n(i18n);
    return this;
  }

  /**
   * Localizes the menu bar using {@link ComponentI18n}.
   */
  public FluentMenuBar localize() {
    ComponentI18n.localize(get());
    return this;
  }

  public FluentMenuBar iconOnly() {
    return iconOnly(true);
  }

  public FluentMenuBar iconOnly(boolean iconOnly) {
    // The flag passes unchanged to themeVariant for LUMO_ICON.
    return themeVariant(MenuBarVariant.LUMO_ICON, iconOnly);
  }

  /**
   * Small, medium and large are exclusive: small removes LARGE first, so large() followed by
   * small() leaves only LUMO_SMALL.
   */
  public FluentMenuBar small() {
    removeThemeVariants(MenuBarVariant.LUMO_LARGE);
    return addThemeVariants(MenuBarVariant.LUMO_SMALL);
  }

  public FluentMenuBar medium() {
    // Medium means neither size variant is present.
    return removeThemeVariants(MenuBarVariant.LUMO_SMALL, MenuBarVariant.LUMO_LARGE);
  }

  public FluentMenuBar large() {
    removeThemeVariants(MenuBarVariant.LUMO_SMALL);
    return addThemeVariants(MenuBarVariant.LUMO_LARGE);
  }

  /**
   * Primary, tertiary and tertiary inline form one group; each setter clears the other two, so at
   * most one of them is set.
   */
  public FluentMenuBar primary() {
    removeThemeVariants(MenuBarVariant.LUMO_TERTIARY, MenuBarVariant.LUMO_TERTIARY_INLINE);
    return addThemeVariants(MenuBarVariant.LUMO_PRIMARY);
  }

  public FluentMenuBar secondary() {
    // Secondary means none of the three group variants is present.
    return removeThemeVariants(MenuBarVariant.LUMO_PRIMARY, MenuBarVariant.LUMO_TERTIARY,
                               MenuBarVariant.LUMO_TERTIARY_INLINE);
  }

  public FluentMenuBar tertiary() {
    removeThemeVariants(MenuBarVariant.LUMO_PRIMARY, MenuBarVariant.LUMO_TERTIARY_INLINE);
    return addThemeVariants(MenuBarVariant.LUMO_TERTIARY);
  }

  public FluentMenuBar tertiaryInline() {
    removeThemeVariants(MenuBarVariant.LUMO_PRIMARY, MenuBarVariant.LUMO_TERTIARY);
    return addThemeVariants(MenuBarVariant.LUMO_TERTIARY_INLINE);
  }

  /**
   * Contrast is separate from the style group: standard() and contrast() only touch LUMO_CONTRAST.
   */
  public FluentMenuBar standard() {
    return removeThemeVariants(MenuBarVariant.LUMO_CONTRAST);
  }

  public FluentMenuBar contrast() {
    return addThemeVariants(MenuBarVariant.LUMO_CONTRAST);
  }

  public FluentMenuBar startAligned() {
    // Start alignment means LUMO_END_ALIGNED is absent.
    return removeThemeVariants(MenuBarVariant.LUMO_END_ALIGNED);
  }

  public FluentMenuBar endAligned() {
    return addThemeVariants(MenuBarVariant.LUMO_END_ALIGNED);
  }

}
