/*
 * Marker for wrappers of multi-select components, typed by item; it has no methods beyond get().
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.data.selection.MultiSelect;

public interface FluentMultiSelect<C extends Component & MultiSelect<C, ITEM>, F extends FluentMultiSelect<C, F, ITEM>, ITEM>
	extends FluentHasElement<C, F>
{

}
