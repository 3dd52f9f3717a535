package com.fenrara.wizard.processor;

import com.fenrara.wizard.annotations.Wizard;

import javax.lang.model.element.TypeElement;

/**
 * A class annotated with {@link Wizard}, as WizardProviderGenerator registers it.
 */
public class WizardAnnotatedClass {
    private final TypeElement typeElement;
    private final String name;

    public WizardAnnotatedClass(TypeElement typeElement) {
        this.typeElement = typeElement;
        this.name = typeElement.getAnnotation(Wizard.class).name();
    }

    public TypeElement getTypeElement() {
        return typeElement;
    }

    public String getName() {
        return name;
    }

    public String getQualifiedClassName() {
        return typeElement.getQualifiedName().toString();
    }
}
