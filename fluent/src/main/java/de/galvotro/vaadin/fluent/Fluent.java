package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.button.Button;

import de.galvotro.vaadin.fluent.visandint.FluentButton;

/**
 * Factory methods for fluent versions of Vaadin components.
 */
public interface Fluent
{

	/**
	 * Wraps the existing component without replacing it.
	 */
	static FluentButton fluent(Button component)
	{
		// Calls on the wrapper act on this same button. A null button throws NullPointerException.
		return new FluentButton(component);
	}

}
