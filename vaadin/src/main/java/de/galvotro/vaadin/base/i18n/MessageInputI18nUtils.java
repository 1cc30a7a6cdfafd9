/*
 * Localizes a MessageInput's message and send texts for the current locale. One i18n object is
 * cached per locale, and its usable texts are copied onto the component's i18n. A blank sentinel
 * marks locales where neither key has a usable translation; components are left untouched for
 * those locales.
 */
package de.galvotro.vaadin.base.i18n;

import com.vaadin.flow.component.messages.MessageInput;
import com.vaadin.flow.component.messages.MessageInputI18n;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Utility class for localizing {@link MessageInput}.
 */
public final class MessageInputI18nUtils
{

  private static final String I18N_MESSAGEINPUT_PREFIX = MessageInput.class.getName() + ".";

  /**
   * @see MessageInputI18n#setMessage(String)
   */
  public static final String I18N_MESSAGEINPUT_MESSAGE =
      MessageInputI18nUtils.I18N_MESSAGEINPUT_PREFIX + "message";

  /**
   * @see MessageInputI18n#setSend(String)
   */
  public static final String I18N_MESSAGEINPUT_SEND =
      MessageInputI18nUtils.I18N_MESSAGEINPUT_PREFIX + "send";


  private static final ConcurrentMap<Locale, MessageInputI18n> I18N_MESSAGEINPUT_CACHE =
      new ConcurrentHashMap<>();

  /**
   * Cached for locales without any translations; never applied to a component.
   */
  private static final MessageInputI18n I18N_MESSAGEINPUT_BLANK = new MessageInputI18n();


  private MessageInputI18nUtils()
  {
  }


  public static void localize(MessageInput component)
  {
    Locale locale = TranslationUtils.getLocale();

    MessageInputI18n cachedI18n = I18N_MESSAGEINPUT_CACHE.computeIfAbsent(locale, localeAsKey ->
    {
      MessageInputI18n cached = new MessageInputI18n();
      // Starts false and is ORed with each lookup. Since |= does not short-circuit, the send key
      // is still looked up after the message key succeeds.
      boolean anyMessageSet = false;

      anyMessageSet |= ComponentI18n.optionalTranslate(localeAsKey,
          I18N_MESSAGEINPUT_MESSAGE, cached::setMessage);
      anyMessageSet |= ComponentI18n.optionalTranslate(localeAsKey,
          I18N_MESSAGEINPUT_SEND, cached::setSend);

      // Example: with only send translated, the entry is still kept, and its message stays null.
      return anyMessageSet ? cached : I18N_MESSAGEINPUT_BLANK;
    });

    // Compared by identity, since the sentinel is an ordinary i18n object that another entry could
    // resemble.
    if (cachedI18n == I18N_MESSAGEINPUT_BLANK)
    {
      return;
    }

    // Reusing the component's i18n keeps any texts that are not set below.
    MessageInputI18n i18n = component.getI18n();

    if (i18n == null)
    {
      i18n = new MessageInputI18n();
    }

    // An untranslated key keeps any value set earlier on the component.
    Optional.ofNullable(cachedI18n.getMessage()).ifPresent(i18n::setMessage);
    Optional.ofNullable(cachedI18n.getSend()).ifPresent(i18n::setSend);

    component.setI18n(i18n);
  }

}
