/*
 * Localizes a BigDecimalField's bad-input and required error messages from the translation
 * provider, building one translated template per locale and caching it. The component overloads
 * read the field's current i18n, pass it through the i18n overload and write the result back. On a
 * cache miss, createLocalizedI18n looks up both keys. A locale where neither key resolves maps to
 * the shared blank instance, and later calls then return the caller's i18n unchanged.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.textfield.BigDecimalField;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class BigDecimalFieldI18nUtils
{

  /**
   * Keys are the component's fully qualified class name, a dot and the message name.
   */
  private static final String I18N_BIGDECIMALFIELD_PREFIX = BigDecimalField.class.getName() + ".";

  public static final String KEY_BADINPUTERRORMESSAGE =
      I18N_BIGDECIMALFIELD_PREFIX + "badInputErrorMessage";

  public static final String KEY_REQUIREDERRORMESSAGE =
      I18N_BIGDECIMALFIELD_PREFIX + "requiredErrorMessage";

  /**
   * Only computeIfAbsent writes here, so each locale is translated once and its entry stays,
   * whether a template or the blank instance.
   */
  private static final ConcurrentMap<Locale, BigDecimalField.BigDecimalFieldI18n>
      I18N_BIGDECIMALFIELD_CACHE = new ConcurrentHashMap<>();

  /**
   * Used only as a marker compared by identity in localize; it never reaches a caller.
   */
  private static final BigDecimalField.BigDecimalFieldI18n I18N_BIGDECIMALFIELD_BLANK =
      new BigDecimalField.BigDecimalFieldI18n();


  private BigDecimalFieldI18nUtils()
  {
    // nothing to do
  }

  public static void localize(BigDecimalField component)
  {
    // A null locale makes the i18n overload fall back to TranslationUtils.getLocale().
    localize(component, null);
  }

  public static void localize(BigDecimalField component, Locale locale)
  {
    BigDecimalField.BigDecimalFieldI18n i18n = localize(component.getI18n(), locale);
    // The result is null only when the field had no i18n and nothing translated, so the field
    // keeps its null i18n.
    if (i18n != null)
    {
      component.setI18n(i18n);
    }
  }

  public static BigDecimalField.BigDecimalFieldI18n localize(
      BigDecimalField.BigDecimalFieldI18n i18n, Locale locale)
  {
    if (locale == null)
    {
      locale = TranslationUtils.getLocale();
    }

    BigDecimalField.BigDecimalFieldI18n cachedI18n = I18N_BIGDECIMALFIELD_CACHE.computeIfAbsent(
        locale, BigDecimalFieldI18nUtils::createLocalizedI18n);

    // Identity check: no translated message exists for this locale, so the caller's object,
    // possibly null, goes back as it came.
    if (cachedI18n == I18N_BIGDECIMALFIELD_BLANK)
    {
      return i18n;
    }
    else if (i18n == null)
    {
      i18n = new BigDecimalField.BigDecimalFieldI18n();
    }

    // Copies only translated messages, keeping any other value the caller had set.
    Optional.ofNullable(cachedI18n.getBadInputErrorMessage())
        .ifPresent(i18n::setBadInputErrorMessage);
    Optional.ofNullable(cachedI18n.getRequiredErrorMessage())
        .ifPresent(i18n::setRequiredErrorMessage);

    return i18n;
  }

  private static BigDecimalField.BigDecimalFieldI18n createLocalizedI18n(Locale locale)
  {
    BigDecimalField.BigDecimalFieldI18n i18n = new BigDecimalField.BigDecimalFieldI18n();

    boolean anyMessageSet = false;

    // The non-short-circuit |= tries every key even after one has succeeded.
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_BADINPUTERRORMESSAGE,
        i18n::setBadInputErrorMessage);
    anyMessageSet |= TranslationUtils.optionalTranslate(locale, KEY_REQUIREDERRORMESSAGE,
        i18n::setRequiredErrorMessage);

    return anyMessageSet ? i18n : I18N_BIGDECIMALFIELD_BLANK;
  }

}
