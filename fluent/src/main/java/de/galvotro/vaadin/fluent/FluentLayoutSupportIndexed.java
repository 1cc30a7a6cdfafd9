/*
 * Contract for layouts that add a component at an index and return a config.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;

public interface FluentLayoutSupportIndexed<FLC>
{

	FLC fluentAdd(Component component, int index);

}
