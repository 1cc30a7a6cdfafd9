package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.progressbar.ProgressBar;
import com.vaadin.flow.component.progressbar.ProgressBarVariant;

import de.galvotro.vaadin.fluent.FluentComponent;
import de.galvotro.vaadin.fluent.FluentHasSize;
import de.galvotro.vaadin.fluent.FluentHasStyle;
import de.galvotro.vaadin.fluent.shared.FluentHasThemeVariant;

/**
 * Fluent wrapper for ProgressBar. Value, min and max go to ProgressBar unchanged; no range check
 * or clamping happens here.
 */
public class FluentProgressBar
	extends FluentComponent<ProgressBar, FluentProgressBar>
	implements
		FluentHasSize<ProgressBar, FluentProgressBar>,
		FluentHasStyle<ProgressBar, FluentProgressBar>,
		FluentHasThemeVariant<ProgressBar, FluentProgressBar, ProgressBarVariant>
{

	public FluentProgressBar()
	{
		// Creates a bar with ProgressBar's own defaults and no localization.
		this(new ProgressBar());
	}

	/**
	 * Wraps an existing component.
	 *
	 * @param component
	 *          the actual component
	 */
	public FluentProgressBar(ProgressBar component)
	{
		super(component);
	}

	/**
	 * Sets the current value of the progress bar.
	 *
	 * @param value
	 *          the progress value
	 */
	public FluentProgressBar value(double value)
	{
		get().setValue(value);
		return this;
	}

	/**
	 * Sets the maximum allowed value.
	 *
	 * @param max
	 *          the maximum allowed progress value
	 */
	public FluentProgressBar max(double max)
	{
		get().setMax(max);
		return this;
	}

	/**
	 * Sets the minimum allowed value.
	 *
	 * @param min
	 *          the minimum allowed progress value
	 */
	public FluentProgressBar min(double min)
	{
		get().setMin(min);
		return this;
	}

	/**
	 * Sets the indeterminate mode for the progress bar. In this mode, the progress bar shows an
	 * animation to indicate some indeterminate amount of progress.
	 *
	 * @param indeterminate
	 *          whether the progress bar is in indeterminate mode
	 */
	public FluentProgressBar indeterminate(boolean indeterminate)
	{
		get().setIndeterminate(indeterminate);
		return this;
	}

	/**
	 * Enables the indeterminate mode for the progress bar. In this mode, the progress bar shows an
	 * animation to indicate some indeterminate amount of progress.
	 */
	public FluentProgressBar indeterminate()
	{
		return indeterminate(true);
	}

	public FluentProgressBar standard()
	{
		// Success, error and contrast exclude each other. Standard is the state with none of them,
		// so it only removes.
		removeThemeVariants(ProgressBarVariant.LUMO_SUCCESS, ProgressBarVariant.LUMO_ERROR,
			ProgressBarVariant.LUMO_CONTRAST);
		return this;
	}

	public FluentProgressBar success()
	{
		// The other two are removed before adding, so at most one of the three is ever set.
		removeThemeVariants(ProgressBarVariant.LUMO_ERROR, ProgressBarVariant.LUMO_CONTRAST);
		addThemeVariants(ProgressBarVariant.LUMO_SUCCESS);
		return this;
	}

	public FluentProgressBar error()
	{
		removeThemeVariants(ProgressBarVariant.LUMO_SUCCESS, ProgressBarVariant.LUMO_CONTRAST);
		addThemeVariants(ProgressBarVariant.LUMO_ERROR);
		return this;
	}

	public FluentProgressBar contrast()
	{
		removeThemeVariants(ProgressBarVariant.LUMO_SUCCESS, ProgressBarVariant.LUMO_ERROR);
		addThemeVariants(ProgressBarVariant.LUMO_CONTRAST);
		return this;
	}

}
