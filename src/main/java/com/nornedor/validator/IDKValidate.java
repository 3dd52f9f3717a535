package com.nornedor.validator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used to indicate that the annotated field is a reference to a class that serves the purpose of validating
 * the contents of a reference field.
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface IDKValidate {

    /**
     * The class reference of a validator that will be used to validate that a reference field has a correct value.
     *
     * @return The class reference of a validator that will be used to validate the field.
     */
    Class value();
}
