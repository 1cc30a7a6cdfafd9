/*
 * Base of Button wrappers: it stores the button through FluentComponent and gains onClick from
 * FluentClickNotifier. F stays open, so subclasses chain as their own type.
 */
package de.galvotro.vaadin.fluent.visandint;

import com.vaadin.flow.component.button.Button;

import de.galvotro.vaadin.fluent.FluentClickNotifier;
import de.galvotro.vaadin.fluent.FluentComponent;

public abstract class FluentButtonBase<F extends FluentButtonBase<F>>
	extends FluentComponent<Button, F>
	implements
		FluentClickNotifier<Button, F>
{

	protected FluentButtonBase(Button button)
	{
		super(button);
	}

}
