/**
 * Asks aptk to provide the I18nUtilsWrapper accessor for I18nUtils annotations in this package.
 */
@AnnotationWrapper(I18nUtils.class)
package de.galvotro.vaadin.base.processor;

import de.galvotro.vaadin.base.annotations.I18nUtils;

import io.toolisticon.aptk.annotationwrapper.api.AnnotationWrapper;
