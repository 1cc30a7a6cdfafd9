package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.menubar.MenuBar;
import com.vaadin.flow.component.menubar.MenuBarVariant;

import de.galvotro.vaadin.base.i18n.MenuBarI18nUtils;
import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasEnabled;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.FluentHasStyle;
import de.galvotro.vaadin.fluent.shared.FluentHasOverlayClassName;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;

import java.util.function.Consumer;

/**
 * Fluent wrapper for MenuBar. Setters return this for chaining. The plain addItem overloads return
 * the new item's wrapper, while the configurer overloads return the bar.
 */
public class FluentMenuBar
	extends FluentComponent<MenuBar, FluentMenuBar>
	implements
		FluentHasEnabled<MenuBar, FluentMenuBar>,
		FluentHasMenuItems<MenuBar, FluentMenuBar>,
		FluentHasOverlayClassName<MenuBar, FluentMenuBar>,
		FluentHasSize<MenuBar, FluentMenuBar>,
		FluentHasStyle<MenuBar, FluentMenuBar>,
		FluentHasThemeVariant<MenuBar, FluentMenuBar, MenuBarVariant>
{

	@Override
	public FluentMenuItem addItem(String text)
	{
		// Each call adds a new item and wraps it in a fresh FluentMenuItem.
		return new FluentMenuItem(get().addItem(text));
	}

	@Override
	public FluentMenuItem addItem(Component component)
	{
		return new FluentMenuItem(get().addItem(component));
	}

	/**
	 * Adds a new item with the given text and tooltip text to the menu.
	 *
	 * @param text
	 *          the text of the item
	 * @param tooltipText
	 *          the tooltip text of the item
	 * @return the fluent wrapper of added menu item
	 */
	public FluentMenuItem addItem(String text, String tooltipText)
	{
		return new FluentMenuItem(get().addItem(text, tooltipText));
	}

	/**
	 * Adds a new item with the given text and tooltip text to the menu and passes it to the given
	 * configurer.
	 *
	 * @param text
	 *          the text of the item
	 * @param tooltipText
	 *          the tooltip text of the item
	 * @param menuItemConfigurer
	 *          the menu item configurer
	 * @return the fluent component instance itself
	 */
	public FluentMenuBar addItem(String text, String tooltipText,
		Consumer<FluentMenuItem> menuItemConfigurer)
	{
		// The item is already added when the configurer runs, so a null or throwing configurer
		// leaves the new item in the menu. Java evaluates the argument before it checks the target
		// reference for null.
		menuItemConfigurer.accept(addItem(text, tooltipText));
		return this;
	}

	/**
	 * Adds a new item with the given component and tooltip text to the menu.
	 *
	 * @param component
	 *          the component of the item
	 * @param tooltipText
	 *          the tooltip text of the item
	 * @return the fluent wrapper of added menu item
	 */
	public FluentMenuItem addItem(Component component, String tooltipText)
	{
		return new FluentMenuItem(get().addItem(component, tooltipText));
	}

	/**
	 * Adds a new item with the given component and tooltip text to the menu and passes it to the
	 * given configurer.
	 *
	 * @param component
	 *          the component of the item
	 * @param tooltipText
	 *          the tooltip text of the item
	 * @param menuItemConfigurer
	 *          the menu item configurer
	 * @return the fluent component instance itself
	 */
	public FluentMenuBar addItem(Component component, String tooltipText,
		Consumer<FluentMenuItem> menuItemConfigurer)
	{
		// Same order as the text overload: the item is added before the configurer is called.
		menuItemConfigurer.accept(addItem(component, tooltipText));
		return this;
	}

	/**
	 * Creates a new menu bar and localizes it.
	 */
	public FluentMenuBar()
	{
		this(new MenuBar());

		// Only this constructor localizes; the wrapping constructor leaves the given bar's i18n
		// untouched. This call must follow this(...), since get() needs the wrapped component.
		localize();
	}

	/**
	 * Wraps an existing component.
	 *
	 * @param component
	 *          the actual component
	 */
	public FluentMenuBar(MenuBar component)
	{
		super(component);
	}

	public FluentMenuBar openOnHover(boolean openOnHover)
	{
		get().setOpenOnHover(openOnHover);
		return this;
	}

	public FluentMenuBar openOnHover()
	{
		return openOnHover(true);
	}

	/**
	 * Sets the order of collapsing items in the menu bar.
	 *
	 * @param reverseCollapseOrder
	 *          whether to reverse the collapse order
	 */
	public FluentMenuBar reverseCollapseOrder(boolean reverseCollapseOrder)
	{
		get().setReverseCollapseOrder(reverseCollapseOrder);
		return this;
	}

	/**
	 * Reverses the order of collapsing items in the menu bar.
	 */
	public FluentMenuBar reverseCollapseOrder()
	{
		return reverseCollapseOrder(true);
	}

	public FluentMenuBar tabNavigation(boolean tabNavigation)
	{
		get().setTabNavigation(tabNavigation);
		return this;
	}

	public FluentMenuBar tabNavigation()
	{
		return tabNavigation(true);
	}

	public FluentMenuBar i18n(MenuBar.MenuBarI18n i18n)
	{
		get().setI18n(i18n);
		return this;
	}

	public FluentMenuBar localize()
	{
		MenuBarI18nUtils.localize(get());
		return this;
	}

	public FluentMenuBar icon()
	{
		return icon(true);
	}

	public FluentMenuBar icon(boolean icon)
	{
		// Icon, end-aligned and dropdown indicators are independent flags, each passed to
		// themeVariant with its own variant.
		return themeVariant(MenuBarVariant.LUMO_ICON, icon);
	}

	public FluentMenuBar endAligned()
	{
		return endAligned(true);
	}

	public FluentMenuBar endAligned(boolean endAligned)
	{
		return themeVariant(MenuBarVariant.LUMO_END_ALIGNED, endAligned);
	}

	/**
	 * Makes the component smaller and more compact to save space, intended for desktop products.
	 */
	public FluentMenuBar small()
	{
		// Large is removed first so that small and large are never both set. Normal size is the
		// absence of both, as medium shows.
		removeThemeVariants(MenuBarVariant.LUMO_LARGE);
		addThemeVariants(MenuBarVariant.LUMO_SMALL);
		return this;
	}

	/**
	 * Makes the component normal-sized, the default option.
	 */
	public FluentMenuBar medium()
	{
		removeThemeVariants(MenuBarVariant.LUMO_SMALL, MenuBarVariant.LUMO_LARGE);
		return this;
	}

	/**
	 * Makes the component larger, intended for touch devices.
	 */
	public FluentMenuBar large()
	{
		removeThemeVariants(MenuBarVariant.LUMO_SMALL);
		addThemeVariants(MenuBarVariant.LUMO_LARGE);
		return this;
	}

	public FluentMenuBar dropdownIndicators()
	{
		return dropdownIndicators(true);
	}

	public FluentMenuBar dropdownIndicators(boolean dropdownIndicators)
	{
		return themeVariant(MenuBarVariant.LUMO_DROPDOWN_INDICATORS, dropdownIndicators);
	}

	public FluentMenuBar primary()
	{
		// Primary, tertiary and tertiary-inline exclude each other. Secondary is the state with
		// none of the three, so it only removes.
		removeThemeVariants(MenuBarVariant.LUMO_TERTIARY, MenuBarVariant.LUMO_TERTIARY_INLINE);
		addThemeVariants(MenuBarVariant.LUMO_PRIMARY);
		return this;
	}

	public FluentMenuBar secondary()
	{
		removeThemeVariants(MenuBarVariant.LUMO_PRIMARY, MenuBarVariant.LUMO_TERTIARY,
			MenuBarVariant.LUMO_TERTIARY_INLINE);
		return this;
	}

	public FluentMenuBar tertiary()
	{
		removeThemeVariants(MenuBarVariant.LUMO_PRIMARY, MenuBarVariant.LUMO_TERTIARY_INLINE);
		addThemeVariants(MenuBarVariant.LUMO_TERTIARY);
		return this;
	}

	public FluentMenuBar tertiaryInline()
	{
		removeThemeVariants(MenuBarVariant.LUMO_PRIMARY, MenuBarVariant.LUMO_TERTIARY);
		addThemeVariants(MenuBarVariant.LUMO_TERTIARY_INLINE);
		return this;
	}

	public FluentMenuBar standard()
	{
		// Contrast is separate from the primary/tertiary group and is changed only by standard and
		// contrast.
		removeThemeVariants(MenuBarVariant.LUMO_CONTRAST);
		return this;
	}

	public FluentMenuBar contrast()
	{
		addThemeVariants(MenuBarVariant.LUMO_CONTRAST);
		return this;
	}

}
