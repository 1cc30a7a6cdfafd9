/*
 * Adds fluent setters for the autocapitalize hint of any HasAutocapitalize component. Each of the
 * four shorthand methods passes one Autocapitalize constant to autocapitalize(), which sets it on
 * the component from get().
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.textfield.Autocapitalize;
import com.vaadin.flow.component.textfield.HasAutocapitalize;

import de.galvotro.vaadin.fluent.FluentHasElement;

public interface FluentHasAutocapitalize<C extends HasAutocapitalize, F extends FluentHasAutocapitalize<C, F>>
        extends FluentHasElement<C, F>
{

    /**
     * The cast to F is unchecked. It holds only when the implementing class declares its own type
     * as F.
     */
    default F autocapitalize(Autocapitalize autocapitalize)
    {
        get().setAutocapitalize(autocapitalize);
        return (F) this;
    }

    default F autocapitalizeNone()
    {
        return autocapitalize(Autocapitalize.NONE);
    }

    default F autocapitalizeSentences()
    {
        return autocapitalize(Autocapitalize.SENTENCES);
    }

    default F autocapitalizeWords()
    {
        return autocapitalize(Autocapitalize.WORDS);
    }

    default F autocapitalizeCharacters()
    {
        return autocapitalize(Autocapitalize.CHARACTERS);
    }

}
