/*
 * Supplies fixed translations to the i18n tests. Lookups answer by locale: French and Italian get
 * marker strings, English and German come from the two tables, and any other locale or missing key
 * returns the key itself.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.i18n.I18NProvider;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Test provider: English and German translations for some keys, the "!{key}!" placeholder for
 * French, Vaadin's "!lang: key" marker for Italian and the bare key for any other locale.
 */
public class MapI18NProvider implements I18NProvider
{

  /**
   * The German table lacks the many-active-users key, and only German has the TimePicker bad-input
   * key; the tests rely on both gaps.
   */
  static final Map<Locale, Map<String, String>> TRANSLATIONS = Map.of(
      Locale.ENGLISH, Map.of(
          TextFieldI18nUtils.KEY_REQUIREDERRORMESSAGE, "Please fill in",
          DatePickerI18nUtils.KEY_TODAY, "Today",
          DateTimePickerI18nUtils.KEY_DATELABEL, "Date",
          UploadI18nUtils.KEY_ADDFILES_ONE, "Add file",
          AvatarI18nUtils.I18N_AVATAR_ANONYMOUS, "Nobody",
          AvatarGroupI18nUtils.I18N_AVATARGROUP_ANONYMOUS, "Nobody",
          AvatarGroupI18nUtils.I18N_AVATARGROUP_ONEACTIVEUSER, "One user",
          AvatarGroupI18nUtils.I18N_AVATARGROUP_MANYACTIVEUSERS, "{count} users",
          CheckboxGroupI18nUtils.KEY_REQUIREDERRORMESSAGE, "Pick one"),
      Locale.GERMAN, Map.of(
          TextFieldI18nUtils.KEY_REQUIREDERRORMESSAGE, "Bitte ausfüllen",
          DatePickerI18nUtils.KEY_TODAY, "Heute",
          DateTimePickerI18nUtils.KEY_DATELABEL, "Datum",
          UploadI18nUtils.KEY_ADDFILES_ONE, "Datei hinzufügen",
          AvatarI18nUtils.I18N_AVATAR_ANONYMOUS, "Niemand",
          AvatarGroupI18nUtils.I18N_AVATARGROUP_ANONYMOUS, "Niemand",
          AvatarGroupI18nUtils.I18N_AVATARGROUP_ONEACTIVEUSER, "Ein Benutzer",
          CheckboxGroupI18nUtils.KEY_REQUIREDERRORMESSAGE, "Bitte wählen",
          TimePickerI18nUtils.KEY_BADINPUTERRORMESSAGE, "Ungültige Uhrzeit"));

  @Override
  public List<Locale> getProvidedLocales()
  {
    // Only English and German are listed, though getTranslation answers for every locale.
    return List.of(Locale.ENGLISH, Locale.GERMAN);
  }

  @Override
  public String getTranslation(String key, Locale locale, Object... params)
  {
    // Checked before the table lookup, so French never reaches the maps.
    if (Locale.FRENCH.equals(locale))
    {
      return "!{" + key + "}!";
    }
    if (Locale.ITALIAN.equals(locale))
    {
      return "!it: " + key;
    }
    // Locale.equals is exact, so a German locale with a country, such as de-DE, finds no table and
    // gets the bare key, as Japanese does.
    return TRANSLATIONS.getOrDefault(locale, Map.of()).getOrDefault(key, key);
  }

}
