/*
 * Turns a parsed template document into a Vaadin component tree. read builds the first element of
 * the body through an ElementContext, which asks the service-loaded factories in turn for a
 * component and then lets every post processor work on it. Factories call readChildren to walk
 * child nodes: elements go first to the caller's slot handler, then to the post processors, and
 * are built recursively through readComponent. Anything left unhandled fails with a message naming
 * the template id and the tag, and the one Template context carries that id through every nested
 * element.
 */
package de.galvotro.vaadin.flowdui;

import com.vaadin.flow.component.Component;

import java.util.List;
import java.util.ServiceLoader;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

/**
 * Reads a template into components: the factories and post processors listed in
 * META-INF/services create each tag's component and take its children.
 */
public class TemplateReader
{

  /**
   * Loaded for each reader, in ServiceLoader order; that order decides which factory wins a tag
   * and which post processor gets a child element first.
   */
  private final List<ComponentFactory> factories = load(ComponentFactory.class);

  private final List<ComponentPostProcessor> postProcessors = load(ComponentPostProcessor.class);

  private static <S> List<S> load(Class<S> type)
  {
    // Provider::get creates every provider right away, so a provider that cannot be created throws
    // ServiceConfigurationError while the reader is being built.
    return ServiceLoader.load(type).stream().map(ServiceLoader.Provider::get)
        .collect(Collectors.toList());
  }

  /**
   * Creates the component of the first element in the template's body.
   */
  public Component read(ResolvedTemplateResource template)
  {
    Template context = new Template(template.getTemplateId());
    // Only the first element child counts; any later siblings in the body are never read.
    Element root = template.getDocument().body().firstElementChild();
    if (root == null)
      throw new IllegalStateException(
          "Template '" + template.getTemplateId() + "' has no root element.");
    // Builds the whole tree, since factories create nested components through this root context.
    return new ElementContext(context, root).create();
  }

  private class Template implements TemplateParserContext
  {

    private final String templateId;

    Template(String templateId)
    {
      this.templateId = templateId;
    }

    @Override
    public void readComponent(Element element,
        BiConsumer<Component, ElementParserContext> callback)
    {
      // A fresh context for each element, so that failures name that element's tag.
      ElementContext context = new ElementContext(this, element);
      callback.accept(context.create(), context);
    }

    @Override
    public IllegalStateException fail(Element element, String message)
    {
      // For template id "orders" and a <panel> element this gives "Template 'orders', <panel>:
      // Unknown tag.".
      return new IllegalStateException(
          "Template '" + templateId + "', <" + element.normalName() + ">: " + message);
    }

  }

  private class ElementContext implements ElementParserContext
  {

    private final Template template;

    private final Element element;

    ElementContext(Template template, Element element)
    {
      this.template = template;
      this.element = element;
    }

    Component create()
    {
      Component component = null;
      for (ComponentFactory factory : factories)
      {
        // The first factory returning non-null wins, and later factories are not asked; normalName
        // gives the tag in lower case.
        component = factory.createComponent(element.normalName(), this);
        if (component != null)
          break;
      }
      // With no factories loaded at all, every tag fails here.
      if (component == null)
        throw fail("Unknown tag.");

      // Runs after the factory has finished, so children the factory read during createComponent
      // were already post-processed before their parent.
      for (ComponentPostProcessor postProcessor : postProcessors)
        postProcessor.postProcessComponent(component, this);
      return component;
    }

    @Override
    public Attribute mapAttribute(String name)
    {
      // hasAttr tells an absent attribute (null, so to() does nothing) from one written without a
      // value (""), which asBoolean reads as true.
      return new Attribute(this, name, element.hasAttr(name) ? element.attr(name) : null);
    }

    @Override
    public void readChildren(Component parent, BiPredicate<String, Element> slotHandler,
        Consumer<TextNode> textHandler)
    {
      // childNodes also holds comment and data nodes; they match neither branch and are skipped
      // without error.
      for (Node node : element.childNodes())
      {
        if (node instanceof Element)
        {
          Element child = (Element) node;
          // attr returns "" when there is no slot attribute, so default-slot children arrive with
          // slot "".
          String slot = child.attr("slot");
          // This failure names the child's tag, whereas the text failure below names this
          // element's tag.
          if (!handleChild(parent, slot, child, slotHandler))
            throw template.fail(child, "No handler for this child of <" + element.normalName()
                + "> in slot '" + slot + "'.");
        }
        else if (node instanceof TextNode && !((TextNode) node).isBlank())
        {
          if (textHandler == null)
            throw fail("Text is not supported here.");
          textHandler.accept((TextNode) node);
        }
      }
    }

    private boolean handleChild(Component parent, String slot, Element child,
        BiPredicate<String, Element> slotHandler)
    {
      // A slot handler that returns true stops the search before any post processor is asked.
      if (slotHandler != null && slotHandler.test(slot, child))
        return true;
      for (ComponentPostProcessor postProcessor : postProcessors)
      {
        // The first post processor returning true consumes the child; later ones never see it.
        if (postProcessor.handleChildElement(parent, slot, child, template))
          return true;
      }
      return false;
    }

    @Override
    public Component readComponent(Element child)
    {
      // The nested context shares this template, so its failures carry the same template id.
      return new ElementContext(template, child).create();
    }

    @Override
    public Component readComponentForSlot(Element child)
    {
      // The slot plays no part in creating the component; this is the same as readComponent.
      return readComponent(child);
    }

    @Override
    public IllegalStateException fail(String message)
    {
      return template.fail(element, message);
    }

  }

}
