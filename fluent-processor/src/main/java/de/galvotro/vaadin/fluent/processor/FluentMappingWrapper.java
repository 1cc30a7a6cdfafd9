package de.galvotro.vaadin.fluent.processor;

import de.galvotro.vaadin.fluent.annotations.FluentMapping;

import io.toolisticon.aptk.tools.AnnotationUtils;
import io.toolisticon.aptk.tools.TypeMirrorWrapper;
import io.toolisticon.aptk.tools.TypeUtils;
import io.toolisticon.aptk.tools.wrapper.CompileMessageWriter;
import io.toolisticon.aptk.tools.wrapper.ElementWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.type.TypeMirror;

/**
 * Typed read-only view of one FluentMapping annotation on one element, built on the aptk tooling.
 * Every accessor reads the annotation mirror again on each call, so nothing is cached and each
 * call returns a fresh array or wrapper.
 */
class FluentMappingWrapper {


  /**
   * The element the annotation sits on. It is also the anchor for every compiler message and is
   * passed down to nested wrappers for 'mapped' and 'themes'.
   */
  private final Element annotatedElement;


  /**
   * The single annotation instance this wrapper reads. When FluentMapping is repeated, each
   * instance gets its own wrapper with the same element.
   */
  private final AnnotationMirror annotationMirror;


  /**
   * Hide default constructor.
   *
   * @param annotatedElement
   *          annotated element
   */
  private FluentMappingWrapper(Element annotatedElement) {

    // Stored before the lookup so both fields refer to the same element.
    this.annotatedElement = annotatedElement;
    // Resolves the first FluentMapping mirror on the element. This constructor is never called by
    // the factory methods shown, which go through the two-argument constructor instead.
    annotationMirror = AnnotationUtils.getAnnotationMirror(annotatedElement, FluentMapping.class);

  }


  /**
   * Hide default constructor.
   *
   * @param element
   *          element
   * @param annotationMirror
   *          annotation mirror
   */
  private FluentMappingWrapper(Element element, AnnotationMirror annotationMirror) {

    // Takes the pairing as given and does not check that the mirror belongs to the element.
    // Callers must keep them consistent, or messages are reported against the wrong place.
    annotatedElement = element;
    this.annotationMirror = annotationMirror;
  }


  /**
   * Gets the annotated {@link Element}.
   *
   * @return element
   */
  Element _annotatedElement() {

    return annotatedElement;
  }


  /**
   * Gets the {@link AnnotationMirror} instance describing the annotation instance of this wrapper.
   *
   * @return annotation mirror annotation mirror
   */
  AnnotationMirror _annotationMirror() {

    return annotationMirror;
  }


  /**
   * Gets the annotation value of the attribute 'componentType'.
   *
   * @return Returns the 'componentType' as annotation value
   */
  AnnotationValue componentTypeAsAnnotationValue() {

    // The "WithDefaults" lookup falls back to the default declared on FluentMapping when the
    // attribute is not written out. The typed getters below therefore see a value even for omitted
    // attributes.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror,
        "componentType");
  }


  /**
   * Wrapper class for class attribute 'componentType'.
   */
  class FluentMappingAttributecomponentTypeWrapper {

    /**
     * Gets the class wrapper for attribute 'componentType'.
     *
     * @return class wrapper
     */
    TypeMirror componentTypeAsTypeMirror() {

      // Delegates to the outer wrapper, so the result always matches what the top-level accessor
      // returns.
      return FluentMappingWrapper.this.componentTypeAsTypeMirror();
    }


    /**
     * Gets the class wrapper for attribute 'componentType'.
     *
     * @return class wrapper
     */
    TypeMirrorWrapper componentTypeAsTypeMirrorWrapper() {

      return FluentMappingWrapper.this.componentTypeAsTypeMirrorWrapper();
    }


    /**
     * Gets the FQN as String for attribute 'componentType'.
     *
     * @return FQN for attribute
     */
    String componentTypeAsFqn() {

      return FluentMappingWrapper.this.componentTypeAsFqn();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the attribute value, so the diagnostic points at 'componentType'
      // rather than at the whole annotation.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          componentTypeAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code componentType}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributecomponentTypeWrapper componentTypeAsAttributeWrapper() {

    // A new inner instance on every call; it holds no state of its own beyond the outer reference.
    return new FluentMappingAttributecomponentTypeWrapper();
  }


  /**
   * Gets the 'componentType' attribute wrapped in a {@link TypeMirror}.
   *
   * @return the wrapped value of the attribute 'componentType'
   */
  TypeMirror componentTypeAsTypeMirror() {

    // Class-valued annotation attributes arrive as a TypeMirror, not a Class. This is because the
    // referenced class may not be loadable while the processor runs.
    return (TypeMirror) componentTypeAsAnnotationValue().getValue();
  }


  /**
   * Gets the 'componentType' attribute wrapped in a {@link TypeMirrorWrapper}.
   *
   * @return the wrapped value of the attribute 'componentType'
   */
  TypeMirrorWrapper componentTypeAsTypeMirrorWrapper() {

    // Same cast as the plain TypeMirror accessor. It relies on the value being a class literal, or
    // this throws ClassCastException.
    return TypeMirrorWrapper.wrap((TypeMirror) componentTypeAsAnnotationValue().getValue());
  }


  /**
   * Gets the 'componentType' attribute wrapped in a FQN {@link String}.
   *
   * @return the fqn string value of the attribute 'componentType'
   */
  String componentTypeAsFqn() {

    // Converts the type mirror to a fully qualified name, so the result depends on the defaulted
    // value as well as an explicit one.
    return TypeUtils.TypeConversion.convertToFqn(componentTypeAsTypeMirror());
  }


  /**
   * Gets, whether the 'componentType' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean componentTypeIsDefaultValue() {

    // Uses the lookup without defaults: a null here means the attribute was not written in source.
    // An explicit value equal to the default still counts as non-default.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror,
        "componentType") == null;
  }



  /**
   * Gets the annotation value of the attribute 'targetPackage'.
   *
   * @return Returns the 'targetPackage' as annotation value
   */
  AnnotationValue targetPackageAsAnnotationValue() {

    // Defaulted lookup, so targetPackage() never sees a missing value even when the attribute is
    // omitted.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror,
        "targetPackage");
  }


  /**
   * Wrapper class for attribute 'targetPackage'.
   */
  class FluentMappingAttributetargetPackageWrapper {

    /**
     * Gets the value of attribute 'targetPackage'.
     *
     * @return value
     */
    String getValue() {

      return FluentMappingWrapper.this.targetPackage();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'targetPackage' value.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          targetPackageAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code targetPackage}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributetargetPackageWrapper targetPackageAsAttributeWrapper() {

    return new FluentMappingAttributetargetPackageWrapper();
  }


  /**
   * Gets the 'targetPackage' attribute wrapped in a {@link String}.
   *
   * @return the wrapped value of the attribute 'targetPackage'
   */
  String targetPackage() {

    // String attribute values come back as java.lang.String from AnnotationValue.getValue().
    return (String) targetPackageAsAnnotationValue().getValue();
  }


  /**
   * Gets, whether the 'targetPackage' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean targetPackageIsDefaultValue() {

    // True only when 'targetPackage' is absent from the source. Writing out the default value
    // explicitly makes this false.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror,
        "targetPackage") == null;
  }



  /**
   * Gets the annotation value of the attribute 'typeVars'.
   *
   * @return Returns the 'typeVars' as annotation value
   */
  AnnotationValue typeVarsAsAnnotationValue() {

    // Defaulted lookup. For an array attribute the value is a List of AnnotationValue, one entry
    // per element.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "typeVars");
  }


  /**
   * Wrapper class for attribute 'typeVars'.
   */
  class FluentMappingAttributetypeVarsWrapper {

    /**
     * Gets the value of attribute 'typeVars'.
     *
     * @return value
     */
    String[] getValue() {

      return FluentMappingWrapper.this.typeVars();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the whole 'typeVars' array, not at a single entry.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          typeVarsAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code typeVars}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributetypeVarsWrapper typeVarsAsAttributeWrapper() {

    return new FluentMappingAttributetypeVarsWrapper();
  }


  /**
   * Gets the 'typeVars' attribute wrapped in a {@link String[]}.
   *
   * @return the wrapped value of the attribute 'typeVars'
   */
  String[] typeVars() {

    // Collects into a list first, because the element count is only known after reading the value.
    List<String> result = new ArrayList<String>();

    // Array attributes surface as a List of AnnotationValue; this unchecked cast relies on
    // 'typeVars' being declared as an array. A single value written without braces is still
    // delivered as a one-element list.
    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) typeVarsAsAnnotationValue().getValue();
    // Keeps source order. An empty array in the annotation yields an empty result, not null.
    for (AnnotationValue annotationValue : annotationValues) {
      result.add((String) annotationValue.getValue());
    }
    return result.toArray(new String[result.size()]);
  }


  /**
   * Gets, whether the 'typeVars' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean typeVarsIsDefaultValue() {

    // Absent from the source means default; an explicit empty array is not treated as default.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "typeVars") == null;
  }



  /**
   * Gets the annotation value of the attribute 'innerTypeVarMapping'.
   *
   * @return Returns the 'innerTypeVarMapping' as annotation value
   */
  AnnotationValue innerTypeVarMappingAsAnnotationValue() {

    // Defaulted lookup; the value is a List of AnnotationValue holding strings.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror,
        "innerTypeVarMapping");
  }


  /**
   * Wrapper class for attribute 'innerTypeVarMapping'.
   */
  class FluentMappingAttributeinnerTypeVarMappingWrapper {

    /**
     * Gets the value of attribute 'innerTypeVarMapping'.
     *
     * @return value
     */
    String[] getValue() {

      return FluentMappingWrapper.this.innerTypeVarMapping();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'innerTypeVarMapping' array.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          innerTypeVarMappingAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code innerTypeVarMapping}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributeinnerTypeVarMappingWrapper innerTypeVarMappingAsAttributeWrapper() {

    return new FluentMappingAttributeinnerTypeVarMappingWrapper();
  }


  /**
   * Gets the 'innerTypeVarMapping' attribute wrapped in a {@link String[]}.
   *
   * @return the wrapped value of the attribute 'innerTypeVarMapping'
   */
  String[] innerTypeVarMapping() {

    // Same unwrapping pattern as typeVars(): the order is kept and duplicates are not removed.
    List<String> result = new ArrayList<String>();

    // Unchecked cast; it relies on the attribute being an array type.
    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) innerTypeVarMappingAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      result.add((String) annotationValue.getValue());
    }
    return result.toArray(new String[result.size()]);
  }


  /**
   * Gets, whether the 'innerTypeVarMapping' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean innerTypeVarMappingIsDefaultValue() {

    // Null only when the attribute was not written in source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror,
        "innerTypeVarMapping") == null;
  }



  /**
   * Gets the annotation value of the attribute 'createBase'.
   *
   * @return Returns the 'createBase' as annotation value
   */
  AnnotationValue createBaseAsAnnotationValue() {

    // Defaulted lookup, so a primitive boolean value is always available.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror,
        "createBase");
  }


  /**
   * Wrapper class for attribute 'createBase'.
   */
  class FluentMappingAttributecreateBaseWrapper {

    /**
     * Gets the value of attribute 'createBase'.
     *
     * @return value
     */
    boolean getValue() {

      return FluentMappingWrapper.this.createBase();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'createBase' value.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          createBaseAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code createBase}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributecreateBaseWrapper createBaseAsAttributeWrapper() {

    return new FluentMappingAttributecreateBaseWrapper();
  }


  /**
   * Gets the 'createBase' attribute wrapped in a {@link Boolean}.
   *
   * @return the wrapped value of the attribute 'createBase'
   */
  boolean createBase() {

    // Boolean attributes are boxed in the AnnotationValue and then auto-unboxed. The defaulted
    // lookup keeps this from ever unboxing null.
    return (Boolean) createBaseAsAnnotationValue().getValue();
  }


  /**
   * Gets, whether the 'createBase' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean createBaseIsDefaultValue() {

    // Null only when 'createBase' is omitted in source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "createBase") == null;
  }



  /**
   * Gets the annotation value of the attribute 'i18nUtils'.
   *
   * @return Returns the 'i18nUtils' as annotation value
   */
  AnnotationValue i18nUtilsAsAnnotationValue() {

    // Defaulted lookup; the value is a TypeMirror because 'i18nUtils' is a class attribute.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "i18nUtils");
  }


  /**
   * Wrapper class for class attribute 'i18nUtils'.
   */
  class FluentMappingAttributei18nUtilsWrapper {

    /**
     * Gets the class wrapper for attribute 'i18nUtils'.
     *
     * @return class wrapper
     */
    TypeMirror i18nUtilsAsTypeMirror() {

      return FluentMappingWrapper.this.i18nUtilsAsTypeMirror();
    }


    /**
     * Gets the class wrapper for attribute 'i18nUtils'.
     *
     * @return class wrapper
     */
    TypeMirrorWrapper i18nUtilsAsTypeMirrorWrapper() {

      return FluentMappingWrapper.this.i18nUtilsAsTypeMirrorWrapper();
    }


    /**
     * Gets the FQN as String for attribute 'i18nUtils'.
     *
     * @return FQN for attribute
     */
    String i18nUtilsAsFqn() {

      return FluentMappingWrapper.this.i18nUtilsAsFqn();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'i18nUtils' value.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          i18nUtilsAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code i18nUtils}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributei18nUtilsWrapper i18nUtilsAsAttributeWrapper() {

    return new FluentMappingAttributei18nUtilsWrapper();
  }


  /**
   * Gets the 'i18nUtils' attribute wrapped in a {@link TypeMirror}.
   *
   * @return the wrapped value of the attribute 'i18nUtils'
   */
  TypeMirror i18nUtilsAsTypeMirror() {

    // Class attribute read as a TypeMirror, since classes under compilation cannot be loaded as
    // Class objects.
    return (TypeMirror) i18nUtilsAsAnnotationValue().getValue();
  }


  /**
   * Gets the 'i18nUtils' attribute wrapped in a {@link TypeMirrorWrapper}.
   *
   * @return the wrapped value of the attribute 'i18nUtils'
   */
  TypeMirrorWrapper i18nUtilsAsTypeMirrorWrapper() {

    // Wraps a fresh TypeMirrorWrapper on each call.
    return TypeMirrorWrapper.wrap((TypeMirror) i18nUtilsAsAnnotationValue().getValue());
  }


  /**
   * Gets the 'i18nUtils' attribute wrapped in a FQN {@link String}.
   *
   * @return the fqn string value of the attribute 'i18nUtils'
   */
  String i18nUtilsAsFqn() {

    // Produces the fully qualified name of the referenced type, including the default when the
    // attribute is omitted.
    return TypeUtils.TypeConversion.convertToFqn(i18nUtilsAsTypeMirror());
  }


  /**
   * Gets, whether the 'i18nUtils' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean i18nUtilsIsDefaultValue() {

    // Null only when 'i18nUtils' is not written in source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "i18nUtils") == null;
  }



  /**
   * Gets the annotation value of the attribute 'ignoredComponentInterfaces'.
   *
   * @return Returns the 'ignoredComponentInterfaces' as annotation value
   */
  AnnotationValue ignoredComponentInterfacesAsAnnotationValue() {

    // Defaulted lookup; the value is a List of AnnotationValue, each holding a TypeMirror.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror,
        "ignoredComponentInterfaces");
  }


  /**
   * Wrapper class for class attribute 'ignoredComponentInterfaces'.
   */
  class FluentMappingAttributeignoredComponentInterfacesWrapper {

    /**
     * Gets the class wrapper for attribute 'ignoredComponentInterfaces'.
     *
     * @return class wrapper
     */
    TypeMirror[] ignoredComponentInterfacesAsTypeMirror() {

      return FluentMappingWrapper.this.ignoredComponentInterfacesAsTypeMirror();
    }


    /**
     * Gets the class wrapper for attribute 'ignoredComponentInterfaces'.
     *
     * @return class wrapper
     */
    TypeMirrorWrapper[] ignoredComponentInterfacesAsTypeMirrorWrapper() {

      return FluentMappingWrapper.this.ignoredComponentInterfacesAsTypeMirrorWrapper();
    }


    /**
     * Gets the FQN as String for attribute 'ignoredComponentInterfaces'.
     *
     * @return FQN for attribute
     */
    String[] ignoredComponentInterfacesAsFqn() {

      return FluentMappingWrapper.this.ignoredComponentInterfacesAsFqn();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the whole 'ignoredComponentInterfaces' array.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          ignoredComponentInterfacesAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code ignoredComponentInterfaces}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributeignoredComponentInterfacesWrapper ignoredComponentInterfacesAsAttributeWrapper() {

    return new FluentMappingAttributeignoredComponentInterfacesWrapper();
  }


  /**
   * Gets the 'ignoredComponentInterfaces' attribute wrapped in a {@link TypeMirror[]}.
   *
   * @return the wrapped value of the attribute 'ignoredComponentInterfaces'
   */
  TypeMirror[] ignoredComponentInterfacesAsTypeMirror() {

    // Each entry is a class literal, so it arrives as a TypeMirror.
    List<TypeMirror> result = new ArrayList<TypeMirror>();

    // Unchecked cast; it relies on the attribute being a class array.
    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) ignoredComponentInterfacesAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      result.add((TypeMirror) annotationValue.getValue());
    }
    // The order matches the source; an empty array gives a zero-length result.
    return result.toArray(new TypeMirror[result.size()]);
  }


  /**
   * Gets the 'ignoredComponentInterfaces' attribute wrapped in a {@link TypeMirrorWrapper[]}.
   *
   * @return the wrapped value of the attribute 'ignoredComponentInterfaces'
   */
  TypeMirrorWrapper[] ignoredComponentInterfacesAsTypeMirrorWrapper() {

    // Same walk as the TypeMirror variant, with each entry wrapped individually.
    List<TypeMirrorWrapper> result = new ArrayList<TypeMirrorWrapper>();

    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) ignoredComponentInterfacesAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      result.add(TypeMirrorWrapper.wrap((TypeMirror) annotationValue.getValue()));
    }
    return result.toArray(new TypeMirrorWrapper[result.size()]);
  }


  /**
   * Gets the 'ignoredComponentInterfaces' attribute wrapped in a {@link String[]}.
   *
   * @return the String values of the attribute 'ignoredComponentInterfaces'
   */
  String[] ignoredComponentInterfacesAsFqn() {

    // Same walk again, converting each entry to a fully qualified name. For example, two listed
    // interfaces give a two-element String array in the same order.
    List<String> result =
        new ArrayList<String>();

    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) ignoredComponentInterfacesAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      result.add(TypeUtils.TypeConversion.convertToFqn((TypeMirror) annotationValue.getValue()));
    }
    return result.toArray(new String[result.size()]);
  }


  /**
   * Gets, whether the 'ignoredComponentInterfaces' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean ignoredComponentInterfacesIsDefaultValue() {

    // Null only when 'ignoredComponentInterfaces' is absent from the source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror,
        "ignoredComponentInterfaces") == null;
  }



  /**
   * Gets the annotation value of the attribute 'mapped'.
   *
   * @return Returns the 'mapped' as annotation value
   */
  AnnotationValue mappedAsAnnotationValue() {

    // Defaulted lookup; the entries are nested annotations and arrive as AnnotationMirror values.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "mapped");
  }


  /**
   * Wrapper class for attribute 'mapped'.
   */
  class FluentMappingAttributemappedWrapper {

    /**
     * Gets the annotation mirrors of attribute 'mapped'.
     *
     * @return annotation mirrors
     */
    AnnotationMirror[] mappedAsAnnotationMirrorArray() {

      return FluentMappingWrapper.this.mappedAsAnnotationMirrorArray();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'mapped' array.
      return CompileMessageWriter.at(annotatedElement, annotationMirror, mappedAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code mapped}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributemappedWrapper mappedAsAttributeWrapper() {

    return new FluentMappingAttributemappedWrapper();
  }


  /**
   * Gets the 'mapped' attribute wrapped in a {@link AnnotationMirror[]}.
   *
   * @return the wrapped value of the attribute 'mapped'
   */
  AnnotationMirror[] mappedAsAnnotationMirrorArray() {

    // Nested annotation values come back as AnnotationMirror objects from getValue().
    List<AnnotationMirror> result = new ArrayList<AnnotationMirror>();

    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) mappedAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      // Unchecked per element; it relies on 'mapped' holding annotations.
      result.add((AnnotationMirror) annotationValue.getValue());
    }
    return result.toArray(new AnnotationMirror[result.size()]);
  }



  /**
   * Gets the 'mapped' attribute wrapped in a {@link FluentMethodWrapper[]}.
   *
   * @return the wrapped value of the attribute 'mapped'
   */
  FluentMethodWrapper[] mapped() {

    // Wraps each nested annotation together with the outer annotated element. Messages from a
    // nested wrapper therefore point at the element carrying FluentMapping.
    List<FluentMethodWrapper> result = new ArrayList<FluentMethodWrapper>();

    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) mappedAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      result
          .add(FluentMethodWrapper.wrap(annotatedElement, (AnnotationMirror) annotationValue.getValue()));
    }
    return result.toArray(new FluentMethodWrapper[result.size()]);
  }


  /**
   * Gets, whether the 'mapped' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean mappedIsDefaultValue() {

    // Null only when 'mapped' is not written in source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "mapped") == null;
  }



  /**
   * Gets the annotation value of the attribute 'themeVariantType'.
   *
   * @return Returns the 'themeVariantType' as annotation value
   */
  AnnotationValue themeVariantTypeAsAnnotationValue() {

    // Defaulted lookup for the class attribute 'themeVariantType'.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror,
        "themeVariantType");
  }


  /**
   * Wrapper class for class attribute 'themeVariantType'.
   */
  class FluentMappingAttributethemeVariantTypeWrapper {

    /**
     * Gets the class wrapper for attribute 'themeVariantType'.
     *
     * @return class wrapper
     */
    TypeMirror themeVariantTypeAsTypeMirror() {

      return FluentMappingWrapper.this.themeVariantTypeAsTypeMirror();
    }


    /**
     * Gets the class wrapper for attribute 'themeVariantType'.
     *
     * @return class wrapper
     */
    TypeMirrorWrapper themeVariantTypeAsTypeMirrorWrapper() {

      return FluentMappingWrapper.this.themeVariantTypeAsTypeMirrorWrapper();
    }


    /**
     * Gets the FQN as String for attribute 'themeVariantType'.
     *
     * @return FQN for attribute
     */
    String themeVariantTypeAsFqn() {

      return FluentMappingWrapper.this.themeVariantTypeAsFqn();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'themeVariantType' value.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          themeVariantTypeAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code themeVariantType}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributethemeVariantTypeWrapper themeVariantTypeAsAttributeWrapper() {

    return new FluentMappingAttributethemeVariantTypeWrapper();
  }


  /**
   * Gets the 'themeVariantType' attribute wrapped in a {@link TypeMirror}.
   *
   * @return the wrapped value of the attribute 'themeVariantType'
   */
  TypeMirror themeVariantTypeAsTypeMirror() {

    // Class attribute read as a TypeMirror, as with the other class-valued attributes.
    return (TypeMirror) themeVariantTypeAsAnnotationValue().getValue();
  }


  /**
   * Gets the 'themeVariantType' attribute wrapped in a {@link TypeMirrorWrapper}.
   *
   * @return the wrapped value of the attribute 'themeVariantType'
   */
  TypeMirrorWrapper themeVariantTypeAsTypeMirrorWrapper() {

    return TypeMirrorWrapper.wrap((TypeMirror) themeVariantTypeAsAnnotationValue().getValue());
  }


  /**
   * Gets the 'themeVariantType' attribute wrapped in a FQN {@link String}.
   *
   * @return the fqn string value of the attribute 'themeVariantType'
   */
  String themeVariantTypeAsFqn() {

    // Fully qualified name of the referenced type, or of the default type when the attribute is
    // omitted.
    return TypeUtils.TypeConversion.convertToFqn(themeVariantTypeAsTypeMirror());
  }


  /**
   * Gets, whether the 'themeVariantType' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean themeVariantTypeIsDefaultValue() {

    // Null only when 'themeVariantType' is not written in source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror,
        "themeVariantType") == null;
  }



  /**
   * Gets the annotation value of the attribute 'themes'.
   *
   * @return Returns the 'themes' as annotation value
   */
  AnnotationValue themesAsAnnotationValue() {

    // Defaulted lookup; the entries are nested annotations.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "themes");
  }


  /**
   * Wrapper class for attribute 'themes'.
   */
  class FluentMappingAttributethemesWrapper {

    /**
     * Gets the annotation mirrors of attribute 'themes'.
     *
     * @return annotation mirrors
     */
    AnnotationMirror[] themesAsAnnotationMirrorArray() {

      return FluentMappingWrapper.this.themesAsAnnotationMirrorArray();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'themes' array.
      return CompileMessageWriter.at(annotatedElement, annotationMirror, themesAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code themes}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributethemesWrapper themesAsAttributeWrapper() {

    return new FluentMappingAttributethemesWrapper();
  }


  /**
   * Gets the 'themes' attribute wrapped in a {@link AnnotationMirror[]}.
   *
   * @return the wrapped value of the attribute 'themes'
   */
  AnnotationMirror[] themesAsAnnotationMirrorArray() {

    // Nested annotations are returned in source order.
    List<AnnotationMirror> result = new ArrayList<AnnotationMirror>();

    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) themesAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      result.add((AnnotationMirror) annotationValue.getValue());
    }
    return result.toArray(new AnnotationMirror[result.size()]);
  }



  /**
   * Gets the 'themes' attribute wrapped in a {@link ThemeGroupWrapper[]}.
   *
   * @return the wrapped value of the attribute 'themes'
   */
  ThemeGroupWrapper[] themes() {

    // Each nested annotation is wrapped with the outer element, so that diagnostics land on that
    // element.
    List<ThemeGroupWrapper> result = new ArrayList<ThemeGroupWrapper>();

    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) themesAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      result
          .add(ThemeGroupWrapper.wrap(annotatedElement, (AnnotationMirror) annotationValue.getValue()));
    }
    return result.toArray(new ThemeGroupWrapper[result.size()]);
  }


  /**
   * Gets, whether the 'themes' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean themesIsDefaultValue() {

    // Null only when 'themes' is absent from the source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "themes") == null;
  }



  /**
   * Gets the annotation value of the attribute 'imports'.
   *
   * @return Returns the 'imports' as annotation value
   */
  AnnotationValue importsAsAnnotationValue() {

    // Defaulted lookup; a List of string entries.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "imports");
  }


  /**
   * Wrapper class for attribute 'imports'.
   */
  class FluentMappingAttributeimportsWrapper {

    /**
     * Gets the value of attribute 'imports'.
     *
     * @return value
     */
    String[] getValue() {

      return FluentMappingWrapper.this.imports();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'imports' array.
      return CompileMessageWriter.at(annotatedElement, annotationMirror, importsAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code imports}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributeimportsWrapper importsAsAttributeWrapper() {

    return new FluentMappingAttributeimportsWrapper();
  }


  /**
   * Gets the 'imports' attribute wrapped in a {@link String[]}.
   *
   * @return the wrapped value of the attribute 'imports'
   */
  String[] imports() {

    // Entries are copied as written, with no trimming and no removal of duplicates.
    List<String> result = new ArrayList<String>();

    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) importsAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      result.add((String) annotationValue.getValue());
    }
    return result.toArray(new String[result.size()]);
  }


  /**
   * Gets, whether the 'imports' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean importsIsDefaultValue() {

    // Null only when 'imports' is not written in source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "imports") == null;
  }



  /**
   * Gets the annotation value of the attribute 'interfaces'.
   *
   * @return Returns the 'interfaces' as annotation value
   */
  AnnotationValue interfacesAsAnnotationValue() {

    // Defaulted lookup; a List of string entries.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "interfaces");
  }


  /**
   * Wrapper class for attribute 'interfaces'.
   */
  class FluentMappingAttributeinterfacesWrapper {

    /**
     * Gets the value of attribute 'interfaces'.
     *
     * @return value
     */
    String[] getValue() {

      return FluentMappingWrapper.this.interfaces();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'interfaces' array.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          interfacesAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code interfaces}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributeinterfacesWrapper interfacesAsAttributeWrapper() {

    return new FluentMappingAttributeinterfacesWrapper();
  }


  /**
   * Gets the 'interfaces' attribute wrapped in a {@link String[]}.
   *
   * @return the wrapped value of the attribute 'interfaces'
   */
  String[] interfaces() {

    // Entries are copied in source order; an empty array gives an empty result.
    List<String> result = new ArrayList<String>();

    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) interfacesAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      result.add((String) annotationValue.getValue());
    }
    return result.toArray(new String[result.size()]);
  }


  /**
   * Gets, whether the 'interfaces' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean interfacesIsDefaultValue() {

    // Null only when 'interfaces' is not written in source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "interfaces") == null;
  }



  /**
   * Gets the annotation value of the attribute 'methods'.
   *
   * @return Returns the 'methods' as annotation value
   */
  AnnotationValue methodsAsAnnotationValue() {

    // Defaulted lookup; a List of string entries.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror, "methods");
  }


  /**
   * Wrapper class for attribute 'methods'.
   */
  class FluentMappingAttributemethodsWrapper {

    /**
     * Gets the value of attribute 'methods'.
     *
     * @return value
     */
    String[] getValue() {

      return FluentMappingWrapper.this.methods();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'methods' array.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          methodsAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code methods}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributemethodsWrapper methodsAsAttributeWrapper() {

    return new FluentMappingAttributemethodsWrapper();
  }


  /**
   * Gets the 'methods' attribute wrapped in a {@link String[]}.
   *
   * @return the wrapped value of the attribute 'methods'
   */
  String[] methods() {

    // Entries are copied in source order, with duplicates kept.
    List<String> result = new ArrayList<String>();

    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) methodsAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      result.add((String) annotationValue.getValue());
    }
    return result.toArray(new String[result.size()]);
  }


  /**
   * Gets, whether the 'methods' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean methodsIsDefaultValue() {

    // Null only when 'methods' is not written in source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror, "methods") == null;
  }



  /**
   * Gets the annotation value of the attribute 'autoStaticFactories'.
   *
   * @return Returns the 'autoStaticFactories' as annotation value
   */
  AnnotationValue autoStaticFactoriesAsAnnotationValue() {

    // Defaulted lookup, so the boolean can always be unboxed.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror,
        "autoStaticFactories");
  }


  /**
   * Wrapper class for attribute 'autoStaticFactories'.
   */
  class FluentMappingAttributeautoStaticFactoriesWrapper {

    /**
     * Gets the value of attribute 'autoStaticFactories'.
     *
     * @return value
     */
    boolean getValue() {

      return FluentMappingWrapper.this.autoStaticFactories();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'autoStaticFactories' value.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          autoStaticFactoriesAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code autoStaticFactories}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributeautoStaticFactoriesWrapper autoStaticFactoriesAsAttributeWrapper() {

    return new FluentMappingAttributeautoStaticFactoriesWrapper();
  }


  /**
   * Gets the 'autoStaticFactories' attribute wrapped in a {@link Boolean}.
   *
   * @return the wrapped value of the attribute 'autoStaticFactories'
   */
  boolean autoStaticFactories() {

    // Auto-unboxed; the defaulted lookup guarantees a value is present.
    return (Boolean) autoStaticFactoriesAsAnnotationValue().getValue();
  }


  /**
   * Gets, whether the 'autoStaticFactories' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean autoStaticFactoriesIsDefaultValue() {

    // Null only when 'autoStaticFactories' is not written in source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror,
        "autoStaticFactories") == null;
  }



  /**
   * Gets the annotation value of the attribute 'staticFactories'.
   *
   * @return Returns the 'staticFactories' as annotation value
   */
  AnnotationValue staticFactoriesAsAnnotationValue() {

    // Defaulted lookup; a List of string entries.
    return AnnotationUtils.getAnnotationValueOfAttributeWithDefaults(annotationMirror,
        "staticFactories");
  }


  /**
   * Wrapper class for attribute 'staticFactories'.
   */
  class FluentMappingAttributestaticFactoriesWrapper {

    /**
     * Gets the value of attribute 'staticFactories'.
     *
     * @return value
     */
    String[] getValue() {

      return FluentMappingWrapper.this.staticFactories();
    }


    /**
     * Provides a compile message writer for the attribute value.
     *
     * @return start
     */
    CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

      // Anchors the message at the 'staticFactories' array.
      return CompileMessageWriter.at(annotatedElement, annotationMirror,
          staticFactoriesAsAnnotationValue());
    }

  }


  /**
   * Gets the attribute wrapper for {@code staticFactories}.
   * <p>
   *
   * @return wrapper
   */
  FluentMappingAttributestaticFactoriesWrapper staticFactoriesAsAttributeWrapper() {

    return new FluentMappingAttributestaticFactoriesWrapper();
  }


  /**
   * Gets the 'staticFactories' attribute wrapped in a {@link String[]}.
   *
   * @return the wrapped value of the attribute 'staticFactories'
   */
  String[] staticFactories() {

    // Entries are copied in source order.
    List<String> result = new ArrayList<String>();

    List<? extends AnnotationValue> annotationValues =
        (List<? extends AnnotationValue>) staticFactoriesAsAnnotationValue().getValue();
    for (AnnotationValue annotationValue : annotationValues) {
      result.add((String) annotationValue.getValue());
    }
    return result.toArray(new String[result.size()]);
  }


  /**
   * Gets, whether the 'staticFactories' attribute is set to the default value.
   *
   * @return true if the default value is set, else false
   */
  boolean staticFactoriesIsDefaultValue() {

    // Null only when 'staticFactories' is not written in source.
    return AnnotationUtils.getAnnotationValueOfAttribute(annotationMirror,
        "staticFactories") == null;
  }



  /**
   * Checks if a given element is annotated by the wrapped annotation.
   *
   * @param element
   *          element
   *
   * @return is annotated
   */
  static boolean isAnnotated(Element element) {

    // A null element yields false instead of throwing.
    return element != null && element.getAnnotation(FluentMapping.class) != null;
  }


  /**
   * Provides a compile message writer for the annotation.
   * <p>
   * The value attribute annotation mirror won't be set.
   *
   * @return start
   */
  CompileMessageWriter.CompileMessageWriterStart compilerMessage() {

    // Anchors the message at the annotation as a whole, not at a specific attribute.
    return CompileMessageWriter.at(annotatedElement, annotationMirror);
  }


  /**
   * Wraps given element as {@link FluentMappingWrapper}.
   *
   * @param annotatedElement
   *          annotated element
   *
   * @return a list holding all annotation instances
   */
  static List<FluentMappingWrapper> wrap(Element annotatedElement) {

    // Also finds instances inside a repeatable container, so an element with several FluentMapping
    // annotations produces several wrappers.
    Optional<List<AnnotationMirror>> repeatableAnnotations =
        AnnotationUtils.getRepeatableAnnotation(annotatedElement, FluentMapping.class);
    // When none is found this returns the raw, shared, immutable empty list. Callers must not add
    // to the result in that case.
    return repeatableAnnotations.isPresent()
        ? repeatableAnnotations.get().stream()
            .map(e -> FluentMappingWrapper.wrap(annotatedElement, e)).collect(Collectors.toList())
        : Collections.EMPTY_LIST;
  }


  /**
   * Wraps given element as {@code FluentMappingWrapper}.
   *
   * @param annotatedElement
   *          wrapped element
   * @return list of annotation wrappers
   */
  static List<FluentMappingWrapper> wrap(ElementWrapper annotatedElement) {

    // Convenience overload that unwraps to the plain Element and shares the same lookup.
    return wrap(annotatedElement.unwrap());
  }


  /**
   * Wraps given element / annotation mirror as {@code FluentMappingWrapper}.
   *
   * @param element
   *          wrapped element
   * @param annotationMirror
   *          wrapped annotation mirror
   * @return wrapper instance
   */
  static FluentMappingWrapper wrap(Element element, AnnotationMirror annotationMirror) {

    // No check that the mirror is actually a FluentMapping mirror on this element; the pairing is
    // the caller's responsibility.
    return new FluentMappingWrapper(element, annotationMirror);
  }


}
