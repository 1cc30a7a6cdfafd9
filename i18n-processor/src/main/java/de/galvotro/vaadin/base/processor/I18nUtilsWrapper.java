package de.galvotro.vaadin.base.processor;

import de.galvotro.vaadin.base.annotations.I18nUtils;

import io.toolisticon.aptk.tools.AnnotationUtils;
import io.toolisticon.aptk.tools.TypeMirrorWrapper;
import io.toolisticon.aptk.tools.TypeUtils;
import io.toolisticon.aptk.tools.wrapper.CompileMessageWriter;
import io.toolisticon.aptk.tools.wrapper.ElementWrapper;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.type.TypeMirror;

/**
 * Wraps one I18nUtils annotation on an element and reads its attributes by name from the mirror,
 * so the annotation class itself never has to be loaded.
 */
@SuppressWarnings({"DanglingJavadoc", "unused"})
class I18nUtilsWrapper {

  private final Element annotatedElement;
  private final AnnotationMirror annotationMirror;

  private I18nUtilsWrapper(Element annotatedElement) {
    this.annotatedElement = annotatedElement;
    // Holds null when the element lacks I18nUtils; every attribute accessor below would then fail,
    // so check isAnnotated first.
    this.annotationMirror = AnnotationUtils.getAnnotationMirror(annotatedElement, I18nUtils.class);
  }

  private I18nUtilsWrapper(Element annotatedElement, AnnotationMirror annotationMirror) {
    this.annotatedElement = annotatedElement;
    this.annotationMirror = annotationMirror;
  }

  Element _annotatedElement() {
    return this.annotatedElement;
  }

  AnnotationMirror _annotationMirror() {
    return this.annotationMirror;
  }

  /********************************************************************************
   * <p>
   * Attribute componentType
   * </p>
   ********************************************************************************/

  AnnotationValue componentTypeAsAnnotationValue() {
    // The WithDefaults lookup falls back to the declared default, so an attribute left out in
    // source still yields a value here.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror,
        "componentType");
  }

  // Inner class, not static: it reads the outer wrapper's element and mirror, so it must be
  // created through componentTypeAsAttributeWrapper.
  class I18nUtilsAttributecomponentTypeWrapper {

    TypeMirror componentTypeAsTypeMirror() {
      return I18nUtilsWrapper.this.componentTypeAsTypeMirror();
    }

    TypeMirrorWrapper componentTypeAsTypeMirrorWrapper() {
      return I18nUtilsWrapper.this.componentTypeAsTypeMirrorWrapper();
    }

    String componentTypeAsFqn() {
      return I18nUtilsWrapper.this.componentTypeAsFqn();
    }

    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
      // Passing the attribute value as well lets the message point at that attribute rather than
      // at the whole annotation.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          componentTypeAsAnnotationValue());
    }

  }

  @SuppressWarnings("unused")
  I18nUtilsAttributecomponentTypeWrapper componentTypeAsAttributeWrapper() {
    return new I18nUtilsAttributecomponentTypeWrapper();
  }

  TypeMirror componentTypeAsTypeMirror() {
    // Class-valued attributes arrive as TypeMirror, never as Class, because the referenced type
    // may not be compiled yet.
    return (TypeMirror) this.componentTypeAsAnnotationValue().getValue();
  }

  TypeMirrorWrapper componentTypeAsTypeMirrorWrapper() {
    return TypeMirrorWrapper.wrap((TypeMirror) this.componentTypeAsAnnotationValue().getValue());
  }

  String componentTypeAsFqn() {
    return TypeUtils.TypeConversion.convertToFqn(this.componentTypeAsTypeMirror());
  }

  boolean componentTypeIsDefaultValue() {
    // Uses the lookup without defaults, so null means the attribute was not written in source,
    // even if it was written with the default value.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror,
        "componentType") == null;
  }

  /********************************************************************************
   * <p>
   * Attribute componentLocalize
   * </p>
   ********************************************************************************/

  AnnotationValue componentLocalizeAsAnnotationValue() {
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror,
        "componentLocalize");
  }

  class I18nUtilsAttributecomponentLocalizeWrapper {

    String getValue() {
      return I18nUtilsWrapper.this.componentLocalize();
    }

    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          componentLocalizeAsAnnotationValue());
    }

  }

  @SuppressWarnings("unused")
  I18nUtilsAttributecomponentLocalizeWrapper componentLocalizeAsAttributeWrapper() {
    return new I18nUtilsAttributecomponentLocalizeWrapper();
  }

  String componentLocalize() {
    // The cast holds only while componentLocalize is declared as String; changing its type in
    // I18nUtils breaks this at runtime, not at compile time.
    return (String) this.componentLocalizeAsAnnotationValue().getValue();
  }

  boolean componentLocalizeIsDefaultValue() {
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror,
        "componentLocalize") == null;
  }

  /********************************************************************************
   * <p>
   * Attribute i18nInit
   * </p>
   ********************************************************************************/

  AnnotationValue i18nInitAsAnnotationValue() {
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "i18nInit");
  }

  class I18nUtilsAttributei18nInitWrapper {

    String getValue() {
      return I18nUtilsWrapper.this.i18nInit();
    }

    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          i18nInitAsAnnotationValue());
    }

  }

  @SuppressWarnings("unused")
  I18nUtilsAttributei18nInitWrapper i18nInitAsAttributeWrapper() {
    return new I18nUtilsAttributei18nInitWrapper();
  }

  String i18nInit() {
    return (String) this.i18nInitAsAnnotationValue().getValue();
  }

  boolean i18nInitIsDefaultValue() {
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "i18nInit") == null;
  }

  /********************************************************************************
   * <p>
   * Attribute i18nCopy
   * </p>
   ********************************************************************************/

  AnnotationValue i18nCopyAsAnnotationValue() {
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "i18nCopy");
  }

  class I18nUtilsAttributei18nCopyWrapper {

    String getValue() {
      return I18nUtilsWrapper.this.i18nCopy();
    }

    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          i18nCopyAsAnnotationValue());
    }

  }

  @SuppressWarnings("unused")
  I18nUtilsAttributei18nCopyWrapper i18nCopyAsAttributeWrapper() {
    return new I18nUtilsAttributei18nCopyWrapper();
  }

  String i18nCopy() {
    return (String) this.i18nCopyAsAnnotationValue().getValue();
  }

  boolean i18nCopyIsDefaultValue() {
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "i18nCopy") == null;
  }



  /**
   * Checks if the annotation is present at the given element.
   *
   * @param annotatedElement the element to check
   * @return {@code true} if the annotation is present at the given element, else {@code false}
   */
  static boolean isAnnotated(Element annotatedElement) {
    // Null-safe; getAnnotation sees only a directly present single annotation, not one held inside
    // a container of repeats.
    return annotatedElement != null && annotatedElement.getAnnotation(I18nUtils.class) != null;
  }

  /**
   * Used to write compiler messages with <code>as if</code> the compiler message was written at the
   * annotation.
   *
   * @return CompilerMessage object for writing a compiler message
   */
  CompileMessageWriter.CompileMessageWriterStart compilerMessage() {
    return CompileMessageWriter.at(annotatedElement, annotationMirror);
  }

  /**
   * Convenient method for wrapping all repeatable annotations for Element given by parameter.
   *
   * @param annotatedElement element to check for annotations
   * @return a List containing all found annotations, wrapped as AnnotationWrapper
   */
  static List<I18nUtilsWrapper> wrap(Element annotatedElement) {
    // Collects both a single occurrence and repeats held in a container, so the list may have
    // several wrappers for one element.
    Optional<List<AnnotationMirror>> repeatableAnnotations =
        AnnotationUtils.getRepeatableAnnotation(annotatedElement, I18nUtils.class);
    return repeatableAnnotations.isPresent()
        ? repeatableAnnotations.get().stream()
            .map((e) -> I18nUtilsWrapper.wrap(annotatedElement, e))
            .collect(Collectors.toList())
        : Collections.emptyList();
  }

  /**
   * Convenient method for wrapping all repeatable annotations for ElementWrapper given by
   * parameter.
   *
   * @param annotatedElement element to check for annotations
   * @return a List containing all found annotations, wrapped as AnnotationWrapper
   */
  static List<I18nUtilsWrapper> wrap(ElementWrapper annotatedElement) {
    // Unwraps to the plain Element, so the result matches wrap(Element) for the same element.
    return wrap(annotatedElement.unwrap());
  }

  /**
   * Factory method for wrapping an existing AnnotationMirror.
   *
   * @param annotatedElement   the element that is annotated with the annotation to wrap
   * @param annotationMirror   the annotationMirror to wrap
   * @return a wrapped AnnotationMirror
   */
  static I18nUtilsWrapper wrap(Element annotatedElement, AnnotationMirror annotationMirror) {
    // Trusts the caller that the mirror belongs to I18nUtils; a mirror of another type gives null
    // or wrong attribute values.
    return new I18nUtilsWrapper(annotatedElement, annotationMirror);
  }
}
