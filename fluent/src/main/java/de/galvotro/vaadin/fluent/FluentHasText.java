/*
 * Sets text on a text-bearing component, either directly or through a translation key, and sets
 * its white-space mode. The i18n variants only resolve a string and then hand it to text.
 */
package de.galvotro.vaadin.fluent;

import com.vaadin.flow.component.HasText;

import de.galvotro.vaadin.base.i18n.TranslationUtils;

@SuppressWarnings("unchecked")
public interface FluentHasText<C extends HasText, F extends FluentHasText<C, F>> extends
	FluentHasElement<C, F>
{

	public default F text(String text)
	{
		get().setText(text);
		return (F) this;
	}

	public default F textI18n(String key, Object... params)
	{
		// The translated string goes through text, so it reaches setText just as literal text
		// does.
		return text(TranslationUtils.getTranslation(key, params));
	}

	public default F textI18n(Object key, Object... params)
	{
		return text(TranslationUtils.getTranslation(key, params));
	}

	public default F whiteSpace(HasText.WhiteSpace value)
	{
		get().setWhiteSpace(value);
		return (F) this;
	}

}
