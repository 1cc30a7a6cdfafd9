/*
 * Bundles a template ID with its parsed jsoup Document and source string in final fields; the
 * constructor rejects any null argument with a NullPointerException naming that argument, so the
 * getters never return null.
 */
package de.galvotro.vaadin.flowdui;

import java.util.Objects;

import org.jsoup.nodes.Document;

public class ResolvedTemplateResource
{

  private final String templateId;

  private final Document document;

  private final String source;

  public ResolvedTemplateResource(String templateId, Document document, String source)
  {
    this.templateId = Objects.requireNonNull(templateId, "templateId must not be null");
    this.document = Objects.requireNonNull(document, "document must not be null");
    this.source = Objects.requireNonNull(source, "source must not be null");
  }

  public String getTemplateId()
  {
    return templateId;
  }

  public Document getDocument()
  {
    return document;
  }

  public String getSource()
  {
    return source;
  }

}
