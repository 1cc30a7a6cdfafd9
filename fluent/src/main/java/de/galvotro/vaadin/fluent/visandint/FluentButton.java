/*
 * Concrete Button wrapper; it fixes FluentButtonBase's self type to itself.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.button.Button;

public class FluentButton
	extends FluentButtonBase<FluentButton>
{

	public FluentButton(Button component)
	{
		super(component);
	}

}
