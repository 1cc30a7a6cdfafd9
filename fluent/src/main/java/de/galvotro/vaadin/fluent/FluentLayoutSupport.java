/*
 * Contract for layouts that add a component and return a layout config for it.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;

public interface FluentLayoutSupport<FLC>
{

	FLC fluentAdd(Component component);

}
