/*
 * Contract for layouts that add a component into a slot and return a config.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;

public interface FluentLayoutSupportSlotted<FLC, SLOT>
{

	FLC fluentAdd(Component component, SLOT slot);

}
