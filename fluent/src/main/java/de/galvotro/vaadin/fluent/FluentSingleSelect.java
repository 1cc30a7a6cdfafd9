/*
 * Marker for wrappers of single-select components, typed by their item; it declares no methods
 * beyond get().
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.data.selection.SingleSelect;

public interface FluentSingleSelect<C extends Component & SingleSelect<C, ITEM>, F extends FluentSingleSelect<C, F, ITEM>, ITEM>
	extends FluentHasElement<C, F>
{

}
