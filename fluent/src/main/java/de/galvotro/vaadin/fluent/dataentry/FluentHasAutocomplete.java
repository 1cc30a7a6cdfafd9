/*
 * Adds fluent setters for the autocomplete hint of any HasAutocomplete component. Every shorthand
 * method passes exactly one Autocomplete constant to autocomplete(), which sets it on the
 * component from get() and returns the wrapper cast to F. Because of this, overriding
 * autocomplete() in an implementer changes what every shorthand does. The shorthands are grouped
 * as follows: on/off switches, personal name, account credentials, organization, postal address,
 * payment card, transaction, language, birthday, sex, telephone, and finally URL and photo.
 */
package de.galvotro.vaadin.fluent.dataentry;

import com.vaadin.flow.component.textfield.Autocomplete;
import com.vaadin.flow.component.textfield.HasAutocomplete;

import de.galvotro.vaadin.fluent.FluentHasElement;

public interface FluentHasAutocomplete<C extends HasAutocomplete, F extends FluentHasAutocomplete<C, F>>
        extends FluentHasElement<C, F>
{

    /**
     * The value goes straight to setAutocomplete without any check here, so HasAutocomplete alone
     * decides how each constant, including null, is handled. Returning (F) this is an unchecked
     * cast. It holds only when the implementing class names itself as F.
     */
    default F autocomplete(Autocomplete autocomplete)
    {
        get().setAutocomplete(autocomplete);
        return (F) this;
    }

    /**
     * Off and on are plain switches rather than kinds of data. The shorthand methods after these
     * two name the kind of data the field expects.
     */
    default F autocompleteOff()
    {
        return autocomplete(Autocomplete.OFF);
    }

    default F autocompleteOn()
    {
        return autocomplete(Autocomplete.ON);
    }

    /**
     * These cover the parts of a person's name: the whole name, then the prefix, given, additional
     * and family parts, the suffix and the nickname.
     */
    default F autocompleteName()
    {
        return autocomplete(Autocomplete.NAME);
    }

    default F autocompleteHonorificPrefix()
    {
        return autocomplete(Autocomplete.HONORIFIC_PREFIX);
    }

    default F autocompleteGivenName()
    {
        return autocomplete(Autocomplete.GIVEN_NAME);
    }

    default F autocompleteAdditionalName()
    {
        return autocomplete(Autocomplete.ADDITIONAL_NAME);
    }

    default F autocompleteFamilyName()
    {
        return autocomplete(Autocomplete.FAMILY_NAME);
    }

    default F autocompleteHonorificSuffix()
    {
        return autocomplete(Autocomplete.HONORIFIC_SUFFIX);
    }

    default F autocompleteNickname()
    {
        return autocomplete(Autocomplete.NICKNAME);
    }

    /**
     * These are account fields: e-mail, user name, and two distinct password constants, one for a
     * new password and one for the current password.
     */
    default F autocompleteEmail()
    {
        return autocomplete(Autocomplete.EMAIL);
    }

    default F autocompleteUsername()
    {
        return autocomplete(Autocomplete.USERNAME);
    }

    default F autocompleteNewPassword()
    {
        return autocomplete(Autocomplete.NEW_PASSWORD);
    }

    default F autocompleteCurrentPassword()
    {
        return autocomplete(Autocomplete.CURRENT_PASSWORD);
    }

    /**
     * Organization title and organization name.
     */
    default F autocompleteOrganizationTitle()
    {
        return autocomplete(Autocomplete.ORGANIZATION_TITLE);
    }

    default F autocompleteOrganization()
    {
        return autocomplete(Autocomplete.ORGANIZATION);
    }

    /**
     * These cover the postal address: the street address as a whole, its three lines, four address
     * levels, country, country name and postal code.
     */
    default F autocompleteStreetAddress()
    {
        return autocomplete(Autocomplete.STREET_ADDRESS);
    }

    default F autocompleteAddressLine1()
    {
        return autocomplete(Autocomplete.ADDRESS_LINE1);
    }

    default F autocompleteAddressLine2()
    {
        return autocomplete(Autocomplete.ADDRESS_LINE2);
    }

    default F autocompleteAddressLine3()
    {
        return autocomplete(Autocomplete.ADDRESS_LINE3);
    }

    default F autocompleteAddressLevel1()
    {
        return autocomplete(Autocomplete.ADDRESS_LEVEL1);
    }

    default F autocompleteAddressLevel2()
    {
        return autocomplete(Autocomplete.ADDRESS_LEVEL2);
    }

    default F autocompleteAddressLevel3()
    {
        return autocomplete(Autocomplete.ADDRESS_LEVEL3);
    }

    default F autocompleteAddressLevel4()
    {
        return autocomplete(Autocomplete.ADDRESS_LEVEL4);
    }

    default F autocompleteCountry()
    {
        return autocomplete(Autocomplete.COUNTRY);
    }

    default F autocompleteCountryName()
    {
        return autocomplete(Autocomplete.COUNTRY_NAME);
    }

    default F autocompletePostalCode()
    {
        return autocomplete(Autocomplete.POSTAL_CODE);
    }

    /**
     * These cover payment card fields: the holder's name parts, the number, the expiry as a whole
     * or split into month and year, the CSC value and the card type.
     */
    default F autocompleteCcName()
    {
        return autocomplete(Autocomplete.CC_NAME);
    }

    default F autocompleteCcGivenName()
    {
        return autocomplete(Autocomplete.CC_GIVEN_NAME);
    }

    default F autocompleteCcAdditionalName()
    {
        return autocomplete(Autocomplete.CC_ADDITIONAL_NAME);
    }

    default F autocompleteCcFamilyName()
    {
        return autocomplete(Autocomplete.CC_FAMILY_NAME);
    }

    default F autocompleteCcNumber()
    {
        return autocomplete(Autocomplete.CC_NUMBER);
    }

    default F autocompleteCcExp()
    {
        return autocomplete(Autocomplete.CC_EXP);
    }

    default F autocompleteCcExpMonth()
    {
        return autocomplete(Autocomplete.CC_EXP_MONTH);
    }

    default F autocompleteCcExpYear()
    {
        return autocomplete(Autocomplete.CC_EXP_YEAR);
    }

    default F autocompleteCcCsc()
    {
        return autocomplete(Autocomplete.CC_CSC);
    }

    default F autocompleteCcType()
    {
        return autocomplete(Autocomplete.CC_TYPE);
    }

    /**
     * Currency and amount of a transaction.
     */
    default F autocompleteTransactionCurrency()
    {
        return autocomplete(Autocomplete.TRANSACTION_CURRENCY);
    }

    default F autocompleteTransactionAmount()
    {
        return autocomplete(Autocomplete.TRANSACTION_AMOUNT);
    }

    /**
     * Preferred language.
     */
    default F autocompleteLanguage()
    {
        return autocomplete(Autocomplete.LANGUAGE);
    }

    /**
     * The full birthday or its separate day, month and year parts.
     */
    default F autocompleteBday()
    {
        return autocomplete(Autocomplete.BDAY);
    }

    default F autocompleteBdayDay()
    {
        return autocomplete(Autocomplete.BDAY_DAY);
    }

    default F autocompleteBdayMonth()
    {
        return autocomplete(Autocomplete.BDAY_MONTH);
    }

    default F autocompleteBdayYear()
    {
        return autocomplete(Autocomplete.BDAY_YEAR);
    }

    default F autocompleteSex()
    {
        return autocomplete(Autocomplete.SEX);
    }

    /**
     * The telephone number as a whole, or split into country code, national number, area code,
     * local number with its prefix and suffix, and extension.
     */
    default F autocompleteTel()
    {
        return autocomplete(Autocomplete.TEL);
    }

    default F autocompleteTelCountryCode()
    {
        return autocomplete(Autocomplete.TEL_COUNTRY_CODE);
    }

    default F autocompleteTelNational()
    {
        return autocomplete(Autocomplete.TEL_NATIONAL);
    }

    default F autocompleteTelAreaCode()
    {
        return autocomplete(Autocomplete.TEL_AREA_CODE);
    }

    default F autocompleteTelLocal()
    {
        return autocomplete(Autocomplete.TEL_LOCAL);
    }

    default F autocompleteTelLocalPrefix()
    {
        return autocomplete(Autocomplete.TEL_LOCAL_PREFIX);
    }

    default F autocompleteTelLocalSuffix()
    {
        return autocomplete(Autocomplete.TEL_LOCAL_SUFFIX);
    }

    default F autocompleteTelExtension()
    {
        return autocomplete(Autocomplete.TEL_EXTENSION);
    }

    /**
     * URL and photo close the list.
     */
    default F autocompleteUrl()
    {
        return autocomplete(Autocomplete.URL);
    }

    default F autocompletePhoto()
    {
        return autocomplete(Autocomplete.PHOTO);
    }

}
