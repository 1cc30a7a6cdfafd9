package de.galvotro.vaadin.fluent.shared;

import com.vaadin.flow.component.HasTheme;

import de.galvotro.vaadin.fluent.FluentHasElement;

import java.lang.reflect.Array;

/**
 * Theme variants for components whose variants are plain enums, such as Grid's GridVariant.
 */
@SuppressWarnings("unchecked")
public interface FluentHasThemeVariantGeneric<C extends HasTheme, F extends FluentHasThemeVariantGeneric<C, F, V>, V extends Enum<V>>
	extends FluentHasElement<C, F>
{

	/**
	 * Abstract because a plain enum V carries no variant name; each implementor applies the
	 * constants itself.
	 */
	public F addThemeVariants(V... variants);

	public F removeThemeVariants(V... variants);

	/**
	 * Adds the variant when enabled is true and removes it otherwise.
	 */
	public default F themeVariant(V variant, boolean enabled)
	{
		// The array must have the enum's own class: implementors take V[] as an array of that
		// class, and a generic Enum[] would fail their cast.
		V[] variants = (V[]) Array.newInstance(variant.getDeclaringClass(), 1);
		variants[0] = variant;
		// The one-element array sends a single variant through the same varargs methods that add
		// and remove several.
		return enabled ? addThemeVariants(variants) : removeThemeVariants(variants);
	}

}
