package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.avatar.AvatarGroup;

import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility class for localizing {@link AvatarGroup}.
 */
public final class AvatarGroupI18nUtils
{

  private static final String I18N_AVATARGROUP_PREFIX = AvatarGroup.class.getName() + ".";

  /**
   * @see AvatarGroup.AvatarGroupI18n#setAnonymous(String)
   */
  public static final String I18N_AVATARGROUP_ANONYMOUS =
      AvatarGroupI18nUtils.I18N_AVATARGROUP_PREFIX + "anonymous";

  /**
   * @see AvatarGroup.AvatarGroupI18n#setOneActiveUser(String)
   */
  public static final String I18N_AVATARGROUP_ONEACTIVEUSER =
      AvatarGroupI18nUtils.I18N_AVATARGROUP_PREFIX + "oneActiveUser";

  /**
   * @see AvatarGroup.AvatarGroupI18n#setManyActiveUsers(String)
   */
  public static final String I18N_AVATARGROUP_MANYACTIVEUSERS =
      AvatarGroupI18nUtils.I18N_AVATARGROUP_PREFIX + "manyActiveUsers";

  /**
   * The texts the web component shows when no active users text is given.
   */
  private static final String DEFAULT_ONEACTIVEUSER = "Currently one active user";

  private static final String DEFAULT_MANYACTIVEUSERS = "Currently {count} active users";


  /**
   * One entry per locale, filled on first use and never evicted; the cached objects are only read
   * from.
   */
  private static final ConcurrentMap<Locale, AvatarGroup.AvatarGroupI18n> I18N_AVATARGROUP_CACHE =
      new ConcurrentHashMap<>();

  /**
   * Cached for locales without any translations; never applied to a component.
   */
  private static final AvatarGroup.AvatarGroupI18n I18N_AVATARGROUP_BLANK =
      new AvatarGroup.AvatarGroupI18n();


  private AvatarGroupI18nUtils()
  {
  }


  public static void localize(AvatarGroup component)
  {
    Locale locale = TranslationUtils.getLocale();

    AvatarGroup.AvatarGroupI18n cachedI18n =
        I18N_AVATARGROUP_CACHE.computeIfAbsent(locale, localeAsKey ->
        {
          AvatarGroup.AvatarGroupI18n cached = new AvatarGroup.AvatarGroupI18n();
          boolean anyMessageSet = false;

          // Each key is tried independently; one usable translation is enough to cache a real
          // object.
          anyMessageSet |= TranslationUtils.optionalTranslate(localeAsKey,
              I18N_AVATARGROUP_ANONYMOUS, cached::setAnonymous);
          anyMessageSet |= TranslationUtils.optionalTranslate(localeAsKey,
              I18N_AVATARGROUP_ONEACTIVEUSER, cached::setOneActiveUser);
          anyMessageSet |= TranslationUtils.optionalTranslate(localeAsKey,
              I18N_AVATARGROUP_MANYACTIVEUSERS, cached::setManyActiveUsers);

          // With none of the three keys translated, the shared blank sentinel is cached instead.
          return anyMessageSet ? cached : I18N_AVATARGROUP_BLANK;
        });

    if (cachedI18n == I18N_AVATARGROUP_BLANK)
    {
      return;
    }

    // Edits the component's existing i18n; a new one is made when none exists or when the anonymous
    // text is untranslated, as its setter refuses null and it must fall back to Vaadin's default.
    // AvatarGroupI18n holds only these three texts, so nothing else is lost.
    AvatarGroup.AvatarGroupI18n i18n = component.getI18n();

    if (i18n == null || cachedI18n.getAnonymous() == null)
    {
      i18n = new AvatarGroup.AvatarGroupI18n();
    }

    Optional.ofNullable(cachedI18n.getAnonymous()).ifPresent(i18n::setAnonymous);
    // AvatarGroup.setI18n can't send a null active users text (writing the response fails), so an
    // untranslated one gets the web component's own default.
    i18n.setOneActiveUser(
        Objects.requireNonNullElse(cachedI18n.getOneActiveUser(), DEFAULT_ONEACTIVEUSER));
    i18n.setManyActiveUsers(
        Objects.requireNonNullElse(cachedI18n.getManyActiveUsers(), DEFAULT_MANYACTIVEUSERS));

    component.setI18n(i18n);
  }

}
