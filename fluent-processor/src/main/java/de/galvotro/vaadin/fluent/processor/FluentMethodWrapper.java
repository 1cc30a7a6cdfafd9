package de.galvotro.vaadin.fluent.processor;

import de.galvotro.vaadin.fluent.annotations.FluentMethod;

import io.toolisticon.aptk.tools.AnnotationUtils;
import io.toolisticon.aptk.tools.TypeMirrorWrapper;
import io.toolisticon.aptk.tools.TypeUtils;
import io.toolisticon.aptk.tools.wrapper.CompileMessageWriter;
import io.toolisticon.aptk.tools.wrapper.ElementWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.type.TypeMirror;

/**
 * Read-only view over one FluentMethod annotation. It holds the element and the mirror, and each
 * accessor reads the mirror again on every call.
 */
class FluentMethodWrapper
{

  /**
   * The annotated Element (Type, method...).
   */
  private final Element annotatedElement;

  /**
   * The AnnotationMirror of the wrapped annotation.
   */
  private final AnnotationMirror annotationMirror;

  /**
   * Constructor.
   * 
   * @param annotatedElement
   *          the element that should be checked for presence of the annotation
   */
  private FluentMethodWrapper(Element annotatedElement)
  {
    this.annotatedElement = annotatedElement;
    // Assumes FluentMethod is present on the element. The only caller, wrap(Element), checks that
    // first.
    this.annotationMirror = AnnotationUtils.getAnnotationMirror(annotatedElement, FluentMethod.class);
  }

  /**
   * Stores the mirror unchecked. The element may be null.
   */
  private FluentMethodWrapper(Element element, AnnotationMirror annotationMirror)
  {
    this.annotatedElement = element;
    this.annotationMirror = annotationMirror;
  }

  /**
   * You are not allowed to use this method!.
   * 
   * @return the annotated element
   */
  Element _annotatedElement()
  {
    return this.annotatedElement;
  }

  /**
   * You are not allowed to use this method!.
   * 
   * @return the annotation mirror
   */
  AnnotationMirror _annotationMirror()
  {
    return this.annotationMirror;
  }

  /**
   * Gets the value of attribute name as AnnotationValue.
   * 
   * @return the default value, if attribute isn't present on annotated element
   */
  AnnotationValue nameAsAnnotationValue()
  {
    // Falls back to the declared default when name is omitted.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "name");
  }

  class FluentMethodAttributenameWrapper
  {

    /**
     * Gets the value of attribute name as java.lang.String.
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    String getValue()
    {
      return FluentMethodWrapper.this.name();
    }

    /**
     * Starts a fluent call to write a message in context of this attribute to the compiler log.
     * 
     * @return the CompileMessageWriterStart
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage()
    {
      return CompileMessageWriter.at(annotatedElement, annotationMirror, nameAsAnnotationValue());
    }

  }

  /**
   * Creates a FluentMethodAttributenameWrapper to wrap the attribute name.
   * 
   * @return a fluent logger wrapper
   */
  FluentMethodAttributenameWrapper nameAsAttributeWrapper()
  {
    return new FluentMethodAttributenameWrapper();
  }

  /**
   * Gets the value of attribute name as java.lang.String.
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  String name()
  {
    // A String attribute's value arrives as a String, so this cast holds for name.
    return (java.lang.String) nameAsAnnotationValue().getValue();

  }

  /**
   * Gets the value of attribute params as AnnotationValue.
   * 
   * @return the default value, if attribute isn't present on annotated element
   */
  AnnotationValue paramsAsAnnotationValue()
  {
    // An omitted params yields its declared default array.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "params");
  }

  class FluentMethodAttributeparamsWrapper
  {

    /**
     * Gets the value of attribute params as TypeMirror[].
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    TypeMirror[] paramsAsTypeMirror()
    {
      return FluentMethodWrapper.this.paramsAsTypeMirror();
    }

    /**
     * Gets the value of attribute params as TypeMirrorWrapper[].
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    TypeMirrorWrapper[] paramsAsTypeMirrorWrapper()
    {
      return FluentMethodWrapper.this.paramsAsTypeMirrorWrapper();
    }

    /**
     * Gets the value of attribute params as java.lang.String[] representing the canonical name.
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    String[] paramsAsFqn()
    {
      return FluentMethodWrapper.this.paramsAsFqn();
    }

    /**
     * Starts a fluent call to write a message in context of this attribute to the compiler log.
     * 
     * @return the CompileMessageWriterStart
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage()
    {
      return CompileMessageWriter.at(annotatedElement, annotationMirror, paramsAsAnnotationValue());
    }

  }

  /**
   * Creates a FluentMethodAttributeparamsWrapper to wrap the attribute params.
   * 
   * @return a fluent logger wrapper
   */
  FluentMethodAttributeparamsWrapper paramsAsAttributeWrapper()
  {
    return new FluentMethodAttributeparamsWrapper();
  }

  /**
   * Gets the value of attribute params as TypeMirror[].
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  TypeMirror[] paramsAsTypeMirror()
  {

    List<TypeMirror> result = new ArrayList<>();

    // Unchecked cast; an array attribute's value is a List of AnnotationValue, one entry per
    // element.
    for (AnnotationValue annotationValue : (List<AnnotationValue>) paramsAsAnnotationValue()
        .getValue())
    {

      // Each element of a class-array attribute is a TypeMirror; any other element type throws
      // ClassCastException.
      result.add((TypeMirror) annotationValue.getValue());

    }

    // Keeps the written parameter order, which matters when the types describe a signature. An
    // empty attribute yields an empty array.
    return result.toArray(new TypeMirror[result.size()]);

  }

  /**
   * Gets the value of attribute params as TypeMirrorWrapper[].
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  TypeMirrorWrapper[] paramsAsTypeMirrorWrapper()
  {

    List<TypeMirrorWrapper> result = new ArrayList<>();

    for (AnnotationValue annotationValue : (List<AnnotationValue>) paramsAsAnnotationValue()
        .getValue())
    {

      result.add(TypeMirrorWrapper.wrap((TypeMirror) annotationValue.getValue()));

    }

    return result.toArray(new TypeMirrorWrapper[result.size()]);

  }

  /**
   * Gets the value of attribute params as java.lang.String[] representing the canonical name.
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  String[] paramsAsFqn()
  {

    List<String> result = new ArrayList<>();

    for (AnnotationValue annotationValue : (List<AnnotationValue>) paramsAsAnnotationValue()
        .getValue())
    {

      // One qualified-name string per parameter type, in the same order as written.
      result.add(TypeUtils.TypeConversion.convertToFqn((TypeMirror) annotationValue.getValue()));

    }

    return result.toArray(new String[result.size()]);

  }

  /**
   * Indicates whether attribute params uses default value.
   * 
   * @return true, if using default value
   */
  boolean paramsIsDefaultValue()
  {
    // True only when params is omitted, not when it is written as an empty array.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "params") == null;
  }

  /**
   * Gets the value of attribute skip as AnnotationValue.
   * 
   * @return the default value, if attribute isn't present on annotated element
   */
  AnnotationValue skipAsAnnotationValue()
  {
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "skip");
  }

  class FluentMethodAttributeskipWrapper
  {

    /**
     * Gets the value of attribute skip as boolean.
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    boolean getValue()
    {
      return FluentMethodWrapper.this.skip();
    }

    /**
     * Starts a fluent call to write a message in context of this attribute to the compiler log.
     * 
     * @return the CompileMessageWriterStart
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage()
    {
      return CompileMessageWriter.at(annotatedElement, annotationMirror, skipAsAnnotationValue());
    }

  }

  /**
   * Creates a FluentMethodAttributeskipWrapper to wrap the attribute skip.
   * 
   * @return a fluent logger wrapper
   */
  FluentMethodAttributeskipWrapper skipAsAttributeWrapper()
  {
    return new FluentMethodAttributeskipWrapper();
  }

  /**
   * Gets the value of attribute skip as boolean.
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  boolean skip()
  {
    // A boolean attribute's value arrives boxed as Boolean and is unboxed here. The default
    // fallback means it is never null.
    return (java.lang.Boolean) skipAsAnnotationValue().getValue();

  }

  /**
   * Indicates whether attribute skip uses default value.
   * 
   * @return true, if using default value
   */
  boolean skipIsDefaultValue()
  {
    // True only when skip is omitted, even if it is written with the default value.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "skip") == null;
  }

  /**
   * Gets the value of attribute fluent as AnnotationValue.
   * 
   * @return the default value, if attribute isn't present on annotated element
   */
  AnnotationValue fluentAsAnnotationValue()
  {
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "fluent");
  }

  class FluentMethodAttributefluentWrapper
  {

    /**
     * Gets the value of attribute fluent as java.lang.String[].
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    String[] getValue()
    {
      return FluentMethodWrapper.this.fluent();
    }

    /**
     * Starts a fluent call to write a message in context of this attribute to the compiler log.
     * 
     * @return the CompileMessageWriterStart
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage()
    {
      return CompileMessageWriter.at(annotatedElement, annotationMirror, fluentAsAnnotationValue());
    }

  }

  /**
   * Creates a FluentMethodAttributefluentWrapper to wrap the attribute fluent.
   * 
   * @return a fluent logger wrapper
   */
  FluentMethodAttributefluentWrapper fluentAsAttributeWrapper()
  {
    return new FluentMethodAttributefluentWrapper();
  }

  /**
   * Gets the value of attribute fluent as java.lang.String[].
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  String[] fluent()
  {

    List<String> result = new ArrayList<>();

    // Unchecked cast; fluent is a String array, so its value is a List of AnnotationValue.
    for (AnnotationValue annotationValue : (List<AnnotationValue>) fluentAsAnnotationValue()
        .getValue())
    {

      // Each element of a String-array attribute is a String. The result keeps the written order.
      result.add((java.lang.String) annotationValue.getValue());

    }

    // An empty attribute yields an empty array, never null.
    return result.toArray(new String[result.size()]);

  }

  /**
   * Indicates whether attribute fluent uses default value.
   * 
   * @return true, if using default value
   */
  boolean fluentIsDefaultValue()
  {
    // False whenever fluent is written, including when it is written as an empty array.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "fluent") == null;
  }

  /**
   * Gets the value of attribute withTranslation as AnnotationValue.
   * 
   * @return the default value, if attribute isn't present on annotated element
   */
  AnnotationValue withTranslationAsAnnotationValue()
  {
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "withTranslation");
  }

  class FluentMethodAttributewithTranslationWrapper
  {

    /**
     * Gets the value of attribute withTranslation as boolean.
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    boolean getValue()
    {
      return FluentMethodWrapper.this.withTranslation();
    }

    /**
     * Starts a fluent call to write a message in context of this attribute to the compiler log.
     * 
     * @return the CompileMessageWriterStart
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage()
    {
      return CompileMessageWriter.at(annotatedElement, annotationMirror, withTranslationAsAnnotationValue());
    }

  }

  /**
   * Creates a FluentMethodAttributewithTranslationWrapper to wrap the attribute withTranslation.
   * 
   * @return a fluent logger wrapper
   */
  FluentMethodAttributewithTranslationWrapper withTranslationAsAttributeWrapper()
  {
    return new FluentMethodAttributewithTranslationWrapper();
  }

  /**
   * Gets the value of attribute withTranslation as boolean.
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  boolean withTranslation()
  {
    // Unboxes the Boolean value. The default fallback means a missing attribute never reaches this
    // line as null.
    return (java.lang.Boolean) withTranslationAsAnnotationValue().getValue();

  }

  /**
   * Indicates whether attribute withTranslation uses default value.
   * 
   * @return true, if using default value
   */
  boolean withTranslationIsDefaultValue()
  {
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "withTranslation") == null;
  }

  /**
   * Gets the value of attribute expandEnum as AnnotationValue.
   * 
   * @return the default value, if attribute isn't present on annotated element
   */
  AnnotationValue expandEnumAsAnnotationValue()
  {
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "expandEnum");
  }

  class FluentMethodAttributeexpandEnumWrapper
  {

    /**
     * Gets the value of attribute expandEnum as boolean.
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    boolean getValue()
    {
      return FluentMethodWrapper.this.expandEnum();
    }

    /**
     * Starts a fluent call to write a message in context of this attribute to the compiler log.
     * 
     * @return the CompileMessageWriterStart
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage()
    {
      return CompileMessageWriter.at(annotatedElement, annotationMirror, expandEnumAsAnnotationValue());
    }

  }

  /**
   * Creates a FluentMethodAttributeexpandEnumWrapper to wrap the attribute expandEnum.
   * 
   * @return a fluent logger wrapper
   */
  FluentMethodAttributeexpandEnumWrapper expandEnumAsAttributeWrapper()
  {
    return new FluentMethodAttributeexpandEnumWrapper();
  }

  /**
   * Gets the value of attribute expandEnum as boolean.
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  boolean expandEnum()
  {
    // Unboxes the Boolean value, which is the declared default when expandEnum is omitted.
    return (java.lang.Boolean) expandEnumAsAnnotationValue().getValue();

  }

  /**
   * Indicates whether attribute expandEnum uses default value.
   * 
   * @return true, if using default value
   */
  boolean expandEnumIsDefaultValue()
  {
    // True only when expandEnum is omitted from the annotation.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "expandEnum") == null;
  }

  /**
   * This method can be used to check if an element is annotated with a FluentMethod.
   * 
   * @param element
   *          that should be checked
   * @return true, if element is annotated with FluentMethod, false otherwise
   */
  static boolean isAnnotated(Element element)
  {

    // A null element counts as not annotated, so wrap(null) returns null.
    if (element == null)
    {
      return false;
    }

    FluentMethod annotation = element.getAnnotation(FluentMethod.class);

    return annotation != null;
  }

  /**
   * Starts a fluent call to write a message in context of this annotation to the compiler log.
   * 
   * @return the CompileMessageWriterStart
   */
  CompileMessageWriter.CompileMessageWriterStart compilerMessage()
  {
    // With no attribute value given, the message is anchored on the whole annotation.
    return CompileMessageWriter.at(annotatedElement, annotationMirror);
  }

  /**
   * Wraps an annotated Element with a FluentMethodWrapper, if the Element is annotated with a FluentMethod.
   * 
   * @param element
   *          the element that might be annotated
   * @return the FluentMethodWrapper or null, if element is not annotated with a FluentMethod
   */
  static FluentMethodWrapper wrap(Element element)
  {
    // Returns null for null or unannotated elements, so callers must check the result.
    return isAnnotated(element) ? new FluentMethodWrapper(element) : null;
  }

  /**
   * Wraps the <code>Element</code> of an <code>ElementWrapper</code> with a <code>FluentMethodWrapper</code>, if this
   * <code>Element</code> is annotated with a FluentMethod.
   * 
   * @param element
   *          the <code>ElementWrapper</code> to unwrap
   * @return a matching <code>FluentMethodWrapper</code> or null if <code>Element</code> is not annotated with
   *         FluentMethod
   */
  static FluentMethodWrapper wrap(ElementWrapper element)
  {
    // The ElementWrapper itself must not be null, because unwrap is called on it directly.
    return wrap(element.unwrap());
  }

  static FluentMethodWrapper wrap(AnnotationMirror annotationMirror)
  {
    // The element is left null, so _annotatedElement() returns null and messages carry no element.
    return new FluentMethodWrapper(null, annotationMirror);
  }

  static FluentMethodWrapper wrap(Element element, AnnotationMirror annotationMirror)
  {
    // No check is made that the mirror belongs to the element.
    return new FluentMethodWrapper(element, annotationMirror);
  }

}
