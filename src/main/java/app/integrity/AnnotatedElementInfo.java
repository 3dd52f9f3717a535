package app.integrity;

import javax.lang.model.element.TypeElement;

/**
 * A class that carries one of the push registries' annotations, as ProviderClassGenerator sorts it.
 */
public final class AnnotatedElementInfo {
    private final TypeElement element;
    private final AnnotationKind kind;

    public AnnotatedElementInfo(TypeElement element, AnnotationKind kind) {
        this.element = element;
        this.kind = kind;
    }

    public TypeElement getElement() {
        return element;
    }

    public AnnotationKind getKind() {
        return kind;
    }

    public String getName() {
        return element.getSimpleName().toString();
    }

    public String getQualifiedName() {
        return element.getQualifiedName().toString();
    }

    /** How many names the qualified name has before the class's own. */
    public int getDepth() {
        return getQualifiedName().split("\\.").length - 1;
    }
}
