/*
 * Joins the value, element and enabled mixins for components that expose both a value and an
 * element. It adds no members of its own.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasValue;
import com.vaadin.flow.component.HasValueAndElement;

@SuppressWarnings({ "rawtypes" })
public interface FluentHasValueAndElement<C extends HasValueAndElement<EVENT, VALUE>, F extends FluentHasValueAndElement<C, F, EVENT, VALUE>, EVENT extends HasValue.ValueChangeEvent<VALUE>, VALUE>
	extends
		FluentHasValue<C, F, EVENT, VALUE>,
		FluentHasElement<C, F>,
		FluentHasEnabled<C, F>
{
}
