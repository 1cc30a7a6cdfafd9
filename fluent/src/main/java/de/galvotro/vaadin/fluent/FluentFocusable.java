/*
 * Marker for wrappers of focusable components; it declares no methods beyond the inherited get().
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.Focusable;

public interface FluentFocusable<C extends Component & Focusable<C>, F extends FluentFocusable<C, F>>
	extends FluentHasElement<C, F>
{

}
