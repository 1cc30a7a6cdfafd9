package de.galvotro.vaadin.fluent.processor;

import de.galvotro.vaadin.fluent.annotations.FluentMappingSettings;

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
 * Read-only view over one FluentMappingSettings annotation. It stores only the element and the
 * mirror, and every accessor reads the mirror again on each call. Values are the attribute as
 * written or, when it is omitted, its declared default.
 */
class FluentMappingSettingsWrapper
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
  private FluentMappingSettingsWrapper(Element annotatedElement)
  {
    this.annotatedElement = annotatedElement;
    // Assumes the annotation is present on the element. It is reached only through wrap(Element),
    // which checks isAnnotated first.
    this.annotationMirror = AnnotationUtils.getAnnotationMirror(annotatedElement, FluentMappingSettings.class);
  }

  /**
   * Stores the mirror as given, without checking that it is a FluentMappingSettings mirror or that
   * it belongs to the element. The element may be null.
   */
  private FluentMappingSettingsWrapper(Element element, AnnotationMirror annotationMirror)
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
   * Gets the value of attribute imports as AnnotationValue.
   * 
   * @return the default value, if attribute isn't present on annotated element
   */
  AnnotationValue importsAsAnnotationValue()
  {
    // Falls back to the annotation's declared default when the attribute is not written, so
    // callers always get a value to read.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "imports");
  }

  /**
   * Holds no state of its own and forwards every call to the enclosing wrapper, so it always sees
   * the same mirror and element.
   */
  class FluentMappingSettingsAttributeimportsWrapper
  {

    /**
     * Gets the value of attribute imports as TypeMirror[].
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    TypeMirror[] importsAsTypeMirror()
    {
      return FluentMappingSettingsWrapper.this.importsAsTypeMirror();
    }

    /**
     * Gets the value of attribute imports as TypeMirrorWrapper[].
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    TypeMirrorWrapper[] importsAsTypeMirrorWrapper()
    {
      return FluentMappingSettingsWrapper.this.importsAsTypeMirrorWrapper();
    }

    /**
     * Gets the value of attribute imports as java.lang.String[] representing the canonical name.
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    String[] importsAsFqn()
    {
      return FluentMappingSettingsWrapper.this.importsAsFqn();
    }

    /**
     * Starts a fluent call to write a message in context of this attribute to the compiler log.
     * 
     * @return the CompileMessageWriterStart
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage()
    {
      // Passing the attribute value makes the compiler message point at the imports attribute
      // rather than at the whole annotation.
      return CompileMessageWriter.at(annotatedElement, annotationMirror, importsAsAnnotationValue());
    }

  }

  /**
   * Creates a FluentMappingSettingsAttributeimportsWrapper to wrap the attribute imports.
   * 
   * @return a fluent logger wrapper
   */
  FluentMappingSettingsAttributeimportsWrapper importsAsAttributeWrapper()
  {
    return new FluentMappingSettingsAttributeimportsWrapper();
  }

  /**
   * Gets the value of attribute imports as TypeMirror[].
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  TypeMirror[] importsAsTypeMirror()
  {

    List<TypeMirror> result = new ArrayList<>();

    // An array-valued attribute arrives as a List of AnnotationValue, one entry per element. The
    // cast is unchecked and relies on imports being an array attribute.
    for (AnnotationValue annotationValue : (List<AnnotationValue>) importsAsAnnotationValue()
        .getValue())
    {

      // Each element of a class-array attribute is a TypeMirror. Any other element type would fail
      // here with ClassCastException.
      result.add((TypeMirror) annotationValue.getValue());

    }

    // Keeps the order written in the attribute. An empty attribute yields an empty array, never
    // null.
    return result.toArray(new TypeMirror[result.size()]);

  }

  /**
   * Gets the value of attribute imports as TypeMirrorWrapper[].
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  TypeMirrorWrapper[] importsAsTypeMirrorWrapper()
  {

    List<TypeMirrorWrapper> result = new ArrayList<>();

    for (AnnotationValue annotationValue : (List<AnnotationValue>) importsAsAnnotationValue()
        .getValue())
    {

      // Wraps each type separately; the result has one wrapper per listed type, in the same order.
      result.add(TypeMirrorWrapper.wrap((TypeMirror) annotationValue.getValue()));

    }

    return result.toArray(new TypeMirrorWrapper[result.size()]);

  }

  /**
   * Gets the value of attribute imports as java.lang.String[] representing the canonical name.
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  String[] importsAsFqn()
  {

    List<String> result = new ArrayList<>();

    for (AnnotationValue annotationValue : (List<AnnotationValue>) importsAsAnnotationValue()
        .getValue())
    {

      // Turns each type into its qualified name, e.g. java.util.List becomes "java.util.List".
      result.add(TypeUtils.TypeConversion.convertToFqn((TypeMirror) annotationValue.getValue()));

    }

    return result.toArray(new String[result.size()]);

  }

  /**
   * Indicates whether attribute imports uses default value.
   * 
   * @return true, if using default value
   */
  boolean importsIsDefaultValue()
  {
    // Looks only at explicitly written values. It returns false whenever imports is written, even
    // if the written value equals the default.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "imports") == null;
  }

  /**
   * Gets the value of attribute templateDir as AnnotationValue.
   * 
   * @return the default value, if attribute isn't present on annotated element
   */
  AnnotationValue templateDirAsAnnotationValue()
  {
    // Same default fallback as imports: an omitted templateDir yields its declared default value.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "templateDir");
  }

  class FluentMappingSettingsAttributetemplateDirWrapper
  {

    /**
     * Gets the value of attribute templateDir as java.lang.String.
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    String getValue()
    {
      return FluentMappingSettingsWrapper.this.templateDir();
    }

    /**
     * Starts a fluent call to write a message in context of this attribute to the compiler log.
     * 
     * @return the CompileMessageWriterStart
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage()
    {
      // The message is anchored on the templateDir value, or on its default when the attribute is
      // omitted.
      return CompileMessageWriter.at(annotatedElement, annotationMirror, templateDirAsAnnotationValue());
    }

  }

  /**
   * Creates a FluentMappingSettingsAttributetemplateDirWrapper to wrap the attribute templateDir.
   * 
   * @return a fluent logger wrapper
   */
  FluentMappingSettingsAttributetemplateDirWrapper templateDirAsAttributeWrapper()
  {
    return new FluentMappingSettingsAttributetemplateDirWrapper();
  }

  /**
   * Gets the value of attribute templateDir as java.lang.String.
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  String templateDir()
  {
    // A String attribute's value arrives as a String, so this cast holds for templateDir.
    return (java.lang.String) templateDirAsAnnotationValue().getValue();

  }

  /**
   * Indicates whether attribute templateDir uses default value.
   * 
   * @return true, if using default value
   */
  boolean templateDirIsDefaultValue()
  {
    // True only when templateDir is omitted. Writing the default value explicitly still gives
    // false.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "templateDir") == null;
  }

  /**
   * Gets the value of attribute basePackage as AnnotationValue.
   * 
   * @return the default value, if attribute isn't present on annotated element
   */
  AnnotationValue basePackageAsAnnotationValue()
  {
    // An omitted basePackage yields its declared default, so basePackage() does not return null
    // for an omitted attribute.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "basePackage");
  }

  class FluentMappingSettingsAttributebasePackageWrapper
  {

    /**
     * Gets the value of attribute basePackage as java.lang.String.
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    String getValue()
    {
      return FluentMappingSettingsWrapper.this.basePackage();
    }

    /**
     * Starts a fluent call to write a message in context of this attribute to the compiler log.
     * 
     * @return the CompileMessageWriterStart
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage()
    {
      return CompileMessageWriter.at(annotatedElement, annotationMirror, basePackageAsAnnotationValue());
    }

  }

  /**
   * Creates a FluentMappingSettingsAttributebasePackageWrapper to wrap the attribute basePackage.
   * 
   * @return a fluent logger wrapper
   */
  FluentMappingSettingsAttributebasePackageWrapper basePackageAsAttributeWrapper()
  {
    return new FluentMappingSettingsAttributebasePackageWrapper();
  }

  /**
   * Gets the value of attribute basePackage as java.lang.String.
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  String basePackage()
  {
    // A String attribute's value arrives as a String, so this cast holds for basePackage.
    return (java.lang.String) basePackageAsAnnotationValue().getValue();

  }

  /**
   * Indicates whether attribute basePackage uses default value.
   * 
   * @return true, if using default value
   */
  boolean basePackageIsDefaultValue()
  {
    // True only when basePackage is omitted, not when it is written with the default value.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "basePackage") == null;
  }

  /**
   * Gets the value of attribute staticFactoryClass as AnnotationValue.
   * 
   * @return the default value, if attribute isn't present on annotated element
   */
  AnnotationValue staticFactoryClassAsAnnotationValue()
  {
    // An omitted staticFactoryClass yields its declared default.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "staticFactoryClass");
  }

  class FluentMappingSettingsAttributestaticFactoryClassWrapper
  {

    /**
     * Gets the value of attribute staticFactoryClass as java.lang.String.
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    String getValue()
    {
      return FluentMappingSettingsWrapper.this.staticFactoryClass();
    }

    /**
     * Starts a fluent call to write a message in context of this attribute to the compiler log.
     * 
     * @return the CompileMessageWriterStart
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage()
    {
      return CompileMessageWriter.at(annotatedElement, annotationMirror, staticFactoryClassAsAnnotationValue());
    }

  }

  /**
   * Creates a FluentMappingSettingsAttributestaticFactoryClassWrapper to wrap the attribute staticFactoryClass.
   * 
   * @return a fluent logger wrapper
   */
  FluentMappingSettingsAttributestaticFactoryClassWrapper staticFactoryClassAsAttributeWrapper()
  {
    return new FluentMappingSettingsAttributestaticFactoryClassWrapper();
  }

  /**
   * Gets the value of attribute staticFactoryClass as java.lang.String.
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  String staticFactoryClass()
  {
    // Although the name suggests a class, this attribute is read as a String; any other value type
    // would fail the cast.
    return (java.lang.String) staticFactoryClassAsAnnotationValue().getValue();

  }

  /**
   * Indicates whether attribute staticFactoryClass uses default value.
   * 
   * @return true, if using default value
   */
  boolean staticFactoryClassIsDefaultValue()
  {
    // True only when staticFactoryClass is omitted from the annotation.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "staticFactoryClass") == null;
  }

  /**
   * Gets the value of attribute ignoredComponentInterfaces as AnnotationValue.
   * 
   * @return the default value, if attribute isn't present on annotated element
   */
  AnnotationValue ignoredComponentInterfacesAsAnnotationValue()
  {
    // An omitted ignoredComponentInterfaces yields its declared default array.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "ignoredComponentInterfaces");
  }

  class FluentMappingSettingsAttributeignoredComponentInterfacesWrapper
  {

    /**
     * Gets the value of attribute ignoredComponentInterfaces as TypeMirror[].
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    TypeMirror[] ignoredComponentInterfacesAsTypeMirror()
    {
      return FluentMappingSettingsWrapper.this.ignoredComponentInterfacesAsTypeMirror();
    }

    /**
     * Gets the value of attribute ignoredComponentInterfaces as TypeMirrorWrapper[].
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    TypeMirrorWrapper[] ignoredComponentInterfacesAsTypeMirrorWrapper()
    {
      return FluentMappingSettingsWrapper.this.ignoredComponentInterfacesAsTypeMirrorWrapper();
    }

    /**
     * Gets the value of attribute ignoredComponentInterfaces as java.lang.String[] representing the canonical name.
     * 
     * @return the value or the default value if attribute isn't present on annotated element
     */
    String[] ignoredComponentInterfacesAsFqn()
    {
      return FluentMappingSettingsWrapper.this.ignoredComponentInterfacesAsFqn();
    }

    /**
     * Starts a fluent call to write a message in context of this attribute to the compiler log.
     * 
     * @return the CompileMessageWriterStart
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage()
    {
      return CompileMessageWriter.at(annotatedElement, annotationMirror, ignoredComponentInterfacesAsAnnotationValue());
    }

  }

  /**
   * Creates a FluentMappingSettingsAttributeignoredComponentInterfacesWrapper to wrap the attribute
   * ignoredComponentInterfaces.
   * 
   * @return a fluent logger wrapper
   */
  FluentMappingSettingsAttributeignoredComponentInterfacesWrapper ignoredComponentInterfacesAsAttributeWrapper()
  {
    return new FluentMappingSettingsAttributeignoredComponentInterfacesWrapper();
  }

  /**
   * Gets the value of attribute ignoredComponentInterfaces as TypeMirror[].
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  TypeMirror[] ignoredComponentInterfacesAsTypeMirror()
  {

    List<TypeMirror> result = new ArrayList<>();

    // Unchecked cast; it relies on ignoredComponentInterfaces being an array attribute whose value
    // is a List of AnnotationValue.
    for (AnnotationValue annotationValue : (List<AnnotationValue>) ignoredComponentInterfacesAsAnnotationValue()
        .getValue())
    {

      // Each element must be a TypeMirror, otherwise this throws ClassCastException.
      result.add((TypeMirror) annotationValue.getValue());

    }

    // Keeps the written order. An empty attribute yields an empty array.
    return result.toArray(new TypeMirror[result.size()]);

  }

  /**
   * Gets the value of attribute ignoredComponentInterfaces as TypeMirrorWrapper[].
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  TypeMirrorWrapper[] ignoredComponentInterfacesAsTypeMirrorWrapper()
  {

    List<TypeMirrorWrapper> result = new ArrayList<>();

    for (AnnotationValue annotationValue : (List<AnnotationValue>) ignoredComponentInterfacesAsAnnotationValue()
        .getValue())
    {

      result.add(TypeMirrorWrapper.wrap((TypeMirror) annotationValue.getValue()));

    }

    return result.toArray(new TypeMirrorWrapper[result.size()]);

  }

  /**
   * Gets the value of attribute ignoredComponentInterfaces as java.lang.String[] representing the canonical name.
   * 
   * @return the value or the default value if attribute isn't present on annotated element
   */
  String[] ignoredComponentInterfacesAsFqn()
  {

    List<String> result = new ArrayList<>();

    for (AnnotationValue annotationValue : (List<AnnotationValue>) ignoredComponentInterfacesAsAnnotationValue()
        .getValue())
    {

      // One qualified-name string per listed interface, in the same order as written.
      result.add(TypeUtils.TypeConversion.convertToFqn((TypeMirror) annotationValue.getValue()));

    }

    return result.toArray(new String[result.size()]);

  }

  /**
   * Indicates whether attribute ignoredComponentInterfaces uses default value.
   * 
   * @return true, if using default value
   */
  boolean ignoredComponentInterfacesIsDefaultValue()
  {
    // False whenever the attribute is written, even if the written value equals the default.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "ignoredComponentInterfaces") == null;
  }

  /**
   * This method can be used to check if an element is annotated with a FluentMappingSettings.
   * 
   * @param element
   *          that should be checked
   * @return true, if element is annotated with FluentMappingSettings, false otherwise
   */
  static boolean isAnnotated(Element element)
  {

    // A null element counts as not annotated, so wrap(null) returns null instead of throwing.
    if (element == null)
    {
      return false;
    }

    // Only presence matters here; attribute values are always read through the mirror, not through
    // this proxy.
    FluentMappingSettings annotation = element.getAnnotation(FluentMappingSettings.class);

    return annotation != null;
  }

  /**
   * Starts a fluent call to write a message in context of this annotation to the compiler log.
   * 
   * @return the CompileMessageWriterStart
   */
  CompileMessageWriter.CompileMessageWriterStart compilerMessage()
  {
    // Without an attribute value, the message points at the annotation as a whole.
    return CompileMessageWriter.at(annotatedElement, annotationMirror);
  }

  /**
   * Wraps an annotated Element with a FluentMappingSettingsWrapper, if the Element is annotated with a FluentMappingSettings.
   * 
   * @param element
   *          the element that might be annotated
   * @return the FluentMappingSettingsWrapper or null, if element is not annotated with a FluentMappingSettings
   */
  static FluentMappingSettingsWrapper wrap(Element element)
  {
    // Returns null for null or unannotated elements, so callers must check the result before use.
    return isAnnotated(element) ? new FluentMappingSettingsWrapper(element) : null;
  }

  /**
   * Wraps the <code>Element</code> of an <code>ElementWrapper</code> with a <code>FluentMappingSettingsWrapper</code>,
   * if this <code>Element</code> is annotated with a FluentMappingSettings.
   * 
   * @param element
   *          the <code>ElementWrapper</code> to unwrap
   * @return a matching <code>FluentMappingSettingsWrapper</code> or null if <code>Element</code> is not annotated with
   *         FluentMappingSettings
   */
  static FluentMappingSettingsWrapper wrap(ElementWrapper element)
  {
    // The ElementWrapper itself must not be null, because unwrap is called on it directly.
    return wrap(element.unwrap());
  }

  static FluentMappingSettingsWrapper wrap(AnnotationMirror annotationMirror)
  {
    // The element is left null, so _annotatedElement() returns null and compiler messages carry no
    // element.
    return new FluentMappingSettingsWrapper(null, annotationMirror);
  }

  static FluentMappingSettingsWrapper wrap(Element element, AnnotationMirror annotationMirror)
  {
    // No check is made that the mirror actually sits on the given element.
    return new FluentMappingSettingsWrapper(element, annotationMirror);
  }

}
