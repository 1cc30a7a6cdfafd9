/**
 * Asks the aptk annotation wrapper processor to provide wrapper classes for these four
 * annotations, in this package.
 */
@AnnotationWrapper({FluentMapping.class, FluentMethod.class, ThemeGroup.class, FluentMappingSettings.class})
package de.galvotro.vaadin.fluent.processor;

import de.galvotro.vaadin.fluent.annotations.FluentMapping;
import de.galvotro.vaadin.fluent.annotations.FluentMappingSettings;
import de.galvotro.vaadin.fluent.annotations.FluentMethod;
import de.galvotro.vaadin.fluent.annotations.ThemeGroup;

import io.toolisticon.aptk.annotationwrapper.api.AnnotationWrapper;
