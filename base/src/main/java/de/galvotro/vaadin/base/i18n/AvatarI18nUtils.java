/*
 * Localizes an Avatar's anonymous-user text for the current locale. One i18n object is cached per
 * locale, and its text is copied onto the component's own i18n. A shared blank sentinel stands for
 * locales without a translation, and such components are not changed.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.avatar.Avatar;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility class for localizing {@link Avatar}.
 */
public final class AvatarI18nUtils
{

  private static final String I18N_AVATAR_PREFIX = Avatar.class.getName() + ".";

  /**
   * @see Avatar.AvatarI18n#setAnonymous(String)
   */
  public static final String I18N_AVATAR_ANONYMOUS =
      AvatarI18nUtils.I18N_AVATAR_PREFIX + "anonymous";


  private static final ConcurrentMap<Locale, Avatar.AvatarI18n> I18N_AVATAR_CACHE =
      new ConcurrentHashMap<>();

  /**
   * Cached for locales without any translations; never applied to a component.
   */
  private static final Avatar.AvatarI18n I18N_AVATAR_BLANK = new Avatar.AvatarI18n();


  private AvatarI18nUtils()
  {
  }


  public static void localize(Avatar component)
  {
    Locale locale = TranslationUtils.getLocale();

    Avatar.AvatarI18n cachedI18n = I18N_AVATAR_CACHE.computeIfAbsent(locale, localeAsKey ->
    {
      Avatar.AvatarI18n cached = new Avatar.AvatarI18n();
      boolean anyMessageSet = false;

      anyMessageSet |= TranslationUtils.optionalTranslate(localeAsKey, I18N_AVATAR_ANONYMOUS,
          cached::setAnonymous);

      return anyMessageSet ? cached : I18N_AVATAR_BLANK;
    });

    if (cachedI18n == I18N_AVATAR_BLANK)
    {
      return;
    }

    // The existing i18n is reused so other values set on it survive; a new one is created only
    // when the component has none.
    Avatar.AvatarI18n i18n = component.getI18n();

    if (i18n == null)
    {
      i18n = new Avatar.AvatarI18n();
    }

    // Reached only with a non-blank entry, that is, one whose single translate call reported
    // success.
    i18n.setAnonymous(cachedI18n.getAnonymous());

    component.setI18n(i18n);
  }

}
