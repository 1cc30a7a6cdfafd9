/*
 * Adds and removes Vaadin theme variants on the wrapped component and returns the wrapper cast to
 * F for chaining. themeVariant sets one variant's name in the component's theme names, so true
 * adds it and false removes it. It leaves other variants untouched.
 */
package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.shared.HasThemeVariant;
import com.vaadin.flow.component.shared.ThemeVariant;

import de.galvotro.vaadin.fluent.FluentHasElement;

@SuppressWarnings("unchecked")
public interface FluentHasThemeVariant<C extends HasThemeVariant<V>, F extends FluentHasThemeVariant<C, F, V>, V extends ThemeVariant>
	extends FluentHasElement<C, F>
{

	public default F addThemeVariants(V... variants)
	{
		get().addThemeVariants(variants);
		return (F) this;
	}

	public default F removeThemeVariants(V... variants)
	{
		get().removeThemeVariants(variants);
		return (F) this;
	}

	/**
	 * Adds the variant when enabled is true and removes it otherwise.
	 */
	public default F themeVariant(V variant, boolean enabled)
	{
		get().getThemeNames().set(variant.getVariantName(), enabled);
		return (F) this;
	}

}
