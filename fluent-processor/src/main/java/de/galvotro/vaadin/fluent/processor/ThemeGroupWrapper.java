/*
 * Reads the ThemeGroup annotation's variant and fluent string-array attributes from an annotation
 * mirror and lets compile messages be placed at the element, the mirror, or a single attribute
 * value. Instances come from the static wrap factories. The element-based factories return null
 * when the element lacks the annotation. Attribute reads apply defaults, so an attribute the
 * annotation omits still yields its declared default.
 */
package de.galvotro.vaadin.fluent.processor;

import de.galvotro.vaadin.fluent.annotations.ThemeGroup;

import io.toolisticon.aptk.tools.AnnotationUtils;
import io.toolisticon.aptk.tools.wrapper.CompileMessageWriter;
import io.toolisticon.aptk.tools.wrapper.CompileMessageWriter.CompileMessageWriterStart;
import io.toolisticon.aptk.tools.wrapper.ElementWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;

class ThemeGroupWrapper {

  private final Element annotatedElement;
  private final AnnotationMirror annotationMirror;

  /**
   * Reached only through wrap(Element) after isAnnotated has found the annotation, so the mirror
   * lookup here has a ThemeGroup to find.
   */
  private ThemeGroupWrapper(Element annotatedElement) {
    this.annotatedElement = annotatedElement;
    this.annotationMirror = AnnotationUtils.getAnnotationMirror(annotatedElement, ThemeGroup.class);
  }

  private ThemeGroupWrapper(Element annotatedElement, AnnotationMirror annotationMirror) {
    this.annotatedElement = annotatedElement;
    this.annotationMirror = annotationMirror;
  }

  Element _annotatedElement() {
    return annotatedElement;
  }

  AnnotationMirror _annotationMirror() {
    return annotationMirror;
  }

  AnnotationValue variantAsAnnotationValue() {
    return AnnotationUtils
        .getAnnotationValueOfAttributeWithDefaults(annotationMirror, "variant");
  }

  /**
   * Inner class tied to its enclosing wrapper, so both its value and its message position come
   * from that wrapper's element and mirror.
   */
  class ThemeGroupAttributevariantWrapper {

    String[] getValue() {
      return variant();
    }

    /**
     * Places the message on the variant value itself, not just on the annotation.
     */
    CompileMessageWriterStart compilerMessage() {
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          ThemeGroupWrapper.this.variantAsAnnotationValue());
    }

  }

  ThemeGroupAttributevariantWrapper variantAsAttributeWrapper() {
    return new ThemeGroupAttributevariantWrapper();
  }

  /**
   * Copies each entry of the array-valued attribute into a String array, keeping order; variant =
   * {"a", "b"} yields ["a", "b"], and an empty array yields length zero.
   */
  String[] variant() {
    List<String> result = new ArrayList<>();
    for (AnnotationValue value : ((List<AnnotationValue>) variantAsAnnotationValue().getValue())) {
      result.add((String) value.getValue());
    }
    return result.toArray(new String[result.size()]);
  }

  AnnotationValue fluentAsAnnotationValue() {
    return AnnotationUtils
        .getAnnotationValueOfAttributeWithDefaults(annotationMirror, "fluent");
  }

  class ThemeGroupAttributefluentWrapper {

    String[] getValue() {
      return fluent();
    }

    CompileMessageWriterStart compilerMessage() {
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          ThemeGroupWrapper.this.fluentAsAnnotationValue());
    }

  }

  ThemeGroupAttributefluentWrapper fluentAsAttributeWrapper() {
    return new ThemeGroupAttributefluentWrapper();
  }

  String[] fluent() {
    List<String> result = new ArrayList<>();
    for (AnnotationValue value : ((List<AnnotationValue>) fluentAsAnnotationValue().getValue())) {
      result.add((String) value.getValue());
    }
    return result.toArray(new String[result.size()]);
  }

  /**
   * The lookup without defaults returns null only when the annotation does not write fluent
   * explicitly, so this is true even if fluent's default value is never read.
   */
  boolean fluentIsDefaultValue() {
    return AnnotationUtils
        .getAnnotationValueOfAttribute(annotationMirror, "fluent") == null;
  }

  /**
   * A null element gives false, so wrap(Element) returns null instead of failing.
   */
  static boolean isAnnotated(Element element) {
    return element != null && element.getAnnotation(ThemeGroup.class) != null;
  }

  CompileMessageWriterStart compilerMessage() {
    return CompileMessageWriter.at(annotatedElement, annotationMirror);
  }

  static ThemeGroupWrapper wrap(Element element) {
    return ThemeGroupWrapper.isAnnotated(element) ? new ThemeGroupWrapper(element) : null;
  }

  static ThemeGroupWrapper wrap(ElementWrapper element) {
    return ThemeGroupWrapper.wrap(element.unwrap());
  }

  /**
   * No element is stored, so _annotatedElement returns null for wrappers built this way.
   */
  static ThemeGroupWrapper wrap(AnnotationMirror annotationMirror) {
    return new ThemeGroupWrapper(null, annotationMirror);
  }

  static ThemeGroupWrapper wrap(Element annotatedElement, AnnotationMirror annotationMirror) {
    return new ThemeGroupWrapper(annotatedElement, annotationMirror);
  }

}
