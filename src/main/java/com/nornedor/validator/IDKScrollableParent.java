package com.nornedor.validator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used to indicate that the annotated field is a Scrollable Parent View of a reference field that is used
 * alone or in groups to validate the contents of a reference field or a group's reference fields.
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface IDKScrollableParent {
}
