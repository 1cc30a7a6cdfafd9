package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.ComponentEventListener;
import com.vaadin.flow.component.popover.Popover;
import com.vaadin.flow.component.popover.PopoverPosition;
import com.vaadin.flow.component.popover.PopoverVariant;

import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasAriaLabel;
import de.galvotro.vaadin.fluent.FluentHasComponents;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;

/**
 * Fluent wrapper for Popover. Every setter forwards its argument unchanged and returns this. No
 * values are checked or clamped here, so delays, sizes, ids and roles reach Popover as given.
 */
public class FluentPopover
	extends FluentComponent<Popover, FluentPopover>
	implements
		FluentHasAriaLabel<Popover, FluentPopover>,
		FluentHasComponents<Popover, FluentPopover>,
		FluentHasThemeVariant<Popover, FluentPopover, PopoverVariant>
{

	/**
	 * The new popover has no target; set one through target(String) or target(Component).
	 */
	public FluentPopover()
	{
		this(new Popover());
	}

	public FluentPopover(Popover component)
	{
		// Wraps an existing popover without touching its target, position or open state.
		super(component);
	}

	/**
	 * The opened property controlling whether the popover is visible or not.
	 *
	 * @param opened
	 *          true if popover is opened
	 * @see #open()
	 */
	public FluentPopover opened(boolean opened)
	{
		get().setOpened(opened);
		return this;
	}

	/**
	 * Sets the popover to be opened.
	 *
	 * @see #open()
	 */
	public FluentPopover opened()
	{
		// Goes through setOpened, whereas open() calls Popover.open() instead.
		return opened(true);
	}

	/**
	 * Opens the popover.
	 *
	 * @see #opened(boolean)
	 */
	public FluentPopover open()
	{
		get().open();
		return this;
	}

	/**
	 * Closes the popover.
	 *
	 * @see #opened(boolean)
	 */
	public FluentPopover close()
	{
		get().close();
		return this;
	}

	/**
	 * Add a listener that gets notified when the opened state changes.
	 *
	 * @param listener
	 *          the listener
	 * @return the fluent component instance itself
	 */
	public FluentPopover onOpenedChange(ComponentEventListener<Popover.OpenedChangeEvent> listener)
	{
		get().addOpenedChangeListener(listener);
		return this;
	}

	/**
	 * Sets whether the popover should be modal.
	 *
	 * @param modal
	 *          true to make the popover modal, false otherwise
	 */
	public FluentPopover modal(boolean modal)
	{
		get().setModal(modal);
		return this;
	}

	public FluentPopover modal()
	{
		return modal(true);
	}

	/**
	 * Sets modality and backdrop in one call; modal(boolean) alone passes only the modal flag.
	 */
	public FluentPopover modal(boolean modal, boolean backdropVisible)
	{
		get().setModal(modal, backdropVisible);
		return this;
	}

	/**
	 * Sets whether the popover should display a modal backdrop overlay.
	 *
	 * @param backdropVisible
	 *          true to show the backdrop, false otherwise
	 * @see #modal(boolean)
	 */
	public FluentPopover backdropVisible(boolean backdropVisible)
	{
		get().setBackdropVisible(backdropVisible);
		return this;
	}

	/**
	 * Sets the popover to display a modal backdrop overlay.
	 *
	 * @see #modal(boolean)
	 */
	public FluentPopover backdropVisible()
	{
		return backdropVisible(true);
	}

	/**
	 * Specifies if the popover content should receive focus.
	 *
	 * @param autofocus
	 *          {@code true} for the popover to receive focus, {@code false} otherwise
	 */
	public FluentPopover autofocus(boolean autofocus)
	{
		get().setAutofocus(autofocus);
		return this;
	}

	/**
	 * Specifies that the popover content should receive focus.
	 */
	public FluentPopover autofocus()
	{
		return autofocus(true);
	}

	/**
	 * Sets the role of the popover. The purpose of the role is to use the appropriate screen reader
	 * instructions for the overlay for assistive technologies for users using screen readers.
	 *
	 * @param role
	 *          the role of the overlay
	 */
	public FluentPopover overlayRole(String role)
	{
		get().setOverlayRole(role);
		return this;
	}

	/**
	 * Sets whether the popover should close on pressing Esc key.
	 *
	 * @param closeOnEsc
	 *          true to close on Esc, false otherwise
	 */
	public FluentPopover closeOnEsc(boolean closeOnEsc)
	{
		get().setCloseOnEsc(closeOnEsc);
		return this;
	}

	/**
	 * Sets the popover to close on pressing Esc key.
	 */
	public FluentPopover closeOnEsc()
	{
		return closeOnEsc(true);
	}

	/**
	 * Sets whether the popover should close on clicking outside.
	 *
	 * @param closeOnOutsideClick
	 *          true to close on outside click, false otherwise
	 */
	public FluentPopover closeOnOutsideClick(boolean closeOnOutsideClick)
	{
		get().setCloseOnOutsideClick(closeOnOutsideClick);
		return this;
	}

	/**
	 * Sets the popover to close on clicking outside.
	 */
	public FluentPopover closeOnOutsideClick()
	{
		return closeOnOutsideClick(true);
	}

	/**
	 * The popover will be aligned and positioned against the target element as given by the position
	 * property.
	 *
	 * @param position
	 *          The position to set.
	 */
	public FluentPopover position(PopoverPosition position)
	{
		get().setPosition(position);
		return this;
	}

	/**
	 * Positions the popover at the top start of the target element.
	 */
	public FluentPopover positionTopStart()
	{
		// Each position shorthand passes one fixed PopoverPosition, so the last position call
		// wins.
		return position(PopoverPosition.TOP_START);
	}

	/**
	 * Positions the popover at the top of the target element.
	 */
	public FluentPopover positionTop()
	{
		return position(PopoverPosition.TOP);
	}

	/**
	 * Positions the popover at the top end of the target element.
	 */
	public FluentPopover positionTopEnd()
	{
		return position(PopoverPosition.TOP_END);
	}

	/**
	 * Positions the popover at the bottom start of the target element.
	 */
	public FluentPopover positionBottomStart()
	{
		return position(PopoverPosition.BOTTOM_START);
	}

	/**
	 * Positions the popover at the bottom of the target element.
	 */
	public FluentPopover positionBottom()
	{
		return position(PopoverPosition.BOTTOM);
	}

	/**
	 * Positions the popover at the bottom end of the target element.
	 */
	public FluentPopover positionBottomEnd()
	{
		return position(PopoverPosition.BOTTOM_END);
	}

	/**
	 * Positions the popover at the start top of the target element.
	 */
	public FluentPopover positionStartTop()
	{
		return position(PopoverPosition.START_TOP);
	}

	/**
	 * Positions the popover at the start of the target element.
	 */
	public FluentPopover positionStart()
	{
		return position(PopoverPosition.START);
	}

	/**
	 * Positions the popover at the start bottom of the target element.
	 */
	public FluentPopover positionStartBottom()
	{
		return position(PopoverPosition.START_BOTTOM);
	}

	/**
	 * Positions the popover at the end top of the target element.
	 */
	public FluentPopover positionEndTop()
	{
		return position(PopoverPosition.END_TOP);
	}

	/**
	 * Positions the popover at the end of the target element.
	 */
	public FluentPopover positionEnd()
	{
		return position(PopoverPosition.END);
	}

	/**
	 * Positions the popover at the end bottom of the target element.
	 */
	public FluentPopover positionEndBottom()
	{
		return position(PopoverPosition.END_BOTTOM);
	}

	/**
	 * Sets the target element for the popover by the {@code id} of the target element.
	 *
	 * @param id
	 *          the {@code id} of the target element
	 */
	public FluentPopover target(String id)
	{
		get().setFor(id);
		return this;
	}

	/**
	 * The delay in milliseconds before the popover opens when focused.
	 *
	 * @param focusDelay
	 *          The focus delay in milliseconds.
	 */
	public FluentPopover focusDelay(int focusDelay)
	{
		get().setFocusDelay(focusDelay);
		return this;
	}

	/**
	 * The delay in milliseconds before the popover opens when hovered.
	 *
	 * @param hoverDelay
	 *          The hover delay in milliseconds.
	 */
	public FluentPopover hoverDelay(int hoverDelay)
	{
		get().setHoverDelay(hoverDelay);
		return this;
	}

	/**
	 * The delay in milliseconds before the popover closes.
	 *
	 * @param hideDelay
	 *          The hide delay in milliseconds.
	 */
	public FluentPopover hideDelay(int hideDelay)
	{
		get().setHideDelay(hideDelay);
		return this;
	}

	/**
	 * Toggles whether the overlay is opened on click.
	 *
	 * @param openOnClick
	 *          true for the overlay to be opened on click, false otherwise.
	 */
	public FluentPopover openOnClick(boolean openOnClick)
	{
		get().setOpenOnClick(openOnClick);
		return this;
	}

	/**
	 * Sets the overlay to be opened on click.
	 */
	public FluentPopover openOnClick()
	{
		return openOnClick(true);
	}

	/**
	 * Specifies whether the popover is opened on focus.
	 *
	 * @param openOnFocus
	 *          {@code true} for the popover to be opened on focus, {@code false} otherwise
	 */
	public FluentPopover openOnFocus(boolean openOnFocus)
	{
		get().setOpenOnFocus(openOnFocus);
		return this;
	}

	/**
	 * Sets the popover to be opened on focus.
	 */
	public FluentPopover openOnFocus()
	{
		return openOnFocus(true);
	}

	/**
	 * Toggles whether the overlay is opened on hover.
	 *
	 * @param openOnHover
	 *          true for the popover to be opened on hover, false otherwise
	 */
	public FluentPopover openOnHover(boolean openOnHover)
	{
		get().setOpenOnHover(openOnHover);
		return this;
	}

	/**
	 * Sets the overlay to be opened on hover.
	 */
	public FluentPopover openOnHover()
	{
		return openOnHover(true);
	}

	/**
	 * Sets the target component for the popover.
	 *
	 * @param target
	 *          Target component of the popover.
	 */
	public FluentPopover target(Component target)
	{
		get().setTarget(target);
		return this;
	}

	/**
	 * Set the width of the popover.
	 *
	 * @param width
	 *          the width of the popover, as a valid CSS size string
	 */
	public FluentPopover width(String width)
	{
		get().setWidth(width);
		// Sizes go to Popover's own setWidth and setHeight, since this class does not implement
		// FluentHasSize.
		return this;
	}

	/**
	 * Set the height of the popover.
	 *
	 * @param height
	 *          the height of the popover, as a valid CSS size string
	 */
	public FluentPopover height(String height)
	{
		get().setHeight(height);
		return this;
	}

	/**
	 * Displays an arrow connecting the popover and its target. The direction of the arrow indicates
	 * the popovers position.
	 */
	public FluentPopover arrow()
	{
		return arrow(true);
	}

	/**
	 * Toggles an arrow connecting the popover and its target. The direction of the arrow indicates
	 * the popovers position.
	 *
	 * @param arrow
	 *          whether to display the arrow
	 */
	public FluentPopover arrow(boolean arrow)
	{
		// The arrow is a theme variant, so it is toggled through themeVariant rather than a
		// Popover setter.
		return themeVariant(PopoverVariant.ARROW, arrow);
	}

	/**
	 * Removes the padding from the popover.
	 */
	public FluentPopover noPadding()
	{
		return noPadding(true);
	}

	/**
	 * Toggles whether the padding is removed from the popover.
	 *
	 * @param noPadding
	 *          whether to remove the padding
	 */
	public FluentPopover noPadding(boolean noPadding)
	{
		// Same approach as arrow, using the LUMO_NO_PADDING variant.
		return themeVariant(PopoverVariant.LUMO_NO_PADDING, noPadding);
	}

}
