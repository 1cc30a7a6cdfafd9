package de.galvotro.vaadin.flowdui;

import com.vaadin.flow.component.Component;

import java.time.LocalTime;
import java.util.Locale;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;

/**
 * The context of one template element, given to the factory that creates its component.
 */
public interface ElementParserContext
{

  /**
   * The element's attribute of that name, mapped only when it is present.
   */
  Attribute mapAttribute(String name);

  /**
   * Reads the child nodes in document order. An element goes to the slot handler with its slot
   * name ("" for the default slot), then, unless that returned true, to the post processors; a
   * child that nothing takes fails. Non-blank text goes to the text handler and fails without one;
   * blank text is skipped. Either handler may be null.
   */
  void readChildren(Component parent, BiPredicate<String, Element> slotHandler,
      Consumer<TextNode> textHandler);

  /**
   * Without handlers, every child element must be taken by a post processor, and any non-blank
   * text fails.
   */
  default void readChildren(Component parent)
  {
    readChildren(parent, null, null);
  }

  /**
   * Creates the child in its own context, so a failure inside it names the child's tag.
   */
  Component readComponent(Element element);

  /**
   * Creates the component for an element placed in a named slot.
   */
  Component readComponentForSlot(Element element);

  /**
   * The exception to throw for this element, its message naming the template id and the tag.
   */
  IllegalStateException fail(String message);

  /**
   * An attribute value, null when the attribute is absent, converted by one of the as-methods.
   */
  final class Attribute
  {

    private final ElementParserContext context;

    private final String name;

    private final String value;

    public Attribute(ElementParserContext context, String name, String value)
    {
      this.context = context;
      this.name = name;
      this.value = value;
    }

    public Value<String> asString()
    {
      return new Value<>(v -> v);
    }

    /**
     * An attribute without a value counts as true.
     */
    public Value<Boolean> asBoolean()
    {
      // The value is not trimmed, so " true " is invalid; an empty value comes from a bare
      // attribute or from an explicit empty string.
      return new Value<>(v -> {
        if (v.isEmpty() || v.equalsIgnoreCase("true"))
          return true;
        if (v.equalsIgnoreCase("false"))
          return false;
        throw new IllegalArgumentException("not a boolean");
      });
    }

    /**
     * Matches the constant name ignoring case, with '-' standing for '_'.
     */
    public <E extends Enum<E>> Value<E> asEnum(Class<E> type)
    {
      // Example: " a-b " becomes "A_B". An unknown name throws, and to() reports it as an invalid
      // value.
      return new Value<>(v -> Enum.valueOf(type, v.trim().replace('-', '_').toUpperCase(Locale.ROOT)));
    }

    public Value<Double> asDouble()
    {
      return new Value<>(v -> Double.valueOf(v.trim()));
    }

    /**
     * ISO-8601 local time, such as 10:15 or 10:15:30.
     */
    public Value<LocalTime> asLocalTime()
    {
      return new Value<>(v -> LocalTime.parse(v.trim()));
    }

    /**
     * IETF language tag, such as de-DE.
     */
    public Value<Locale> asLocale()
    {
      // Unlike the other converters, forLanguageTag does not throw on an ill-formed tag, so such a
      // value never fails here.
      return new Value<>(v -> Locale.forLanguageTag(v.trim()));
    }

    public final class Value<T>
    {

      private final Function<String, T> converter;

      private Value(Function<String, T> converter)
      {
        this.converter = converter;
      }

      /**
       * Passes the converted value to the consumer; does nothing when the attribute is absent. A
       * value that cannot be converted fails.
       */
      public void to(Consumer<? super T> consumer)
      {
        // Only a missing attribute is null; an empty value counts as present and goes to the
        // converter.
        if (value == null)
          return;

        T converted;
        try
        {
          converted = converter.apply(value);
        }
        catch (RuntimeException ex)
        {
          // The cause is dropped; the message carries the raw value and attribute name, and fail
          // adds the template id and tag.
          throw context.fail("Invalid value '" + value + "' of attribute '" + name + "'.");
        }
        // The consumer runs outside the try, so its own exceptions pass through unwrapped.
        consumer.accept(converted);
      }

    }

  }

}
