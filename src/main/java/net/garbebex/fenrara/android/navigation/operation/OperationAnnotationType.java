package net.garbebex.fenrara.android.navigation.operation;

import java.lang.annotation.Annotation;

import javax.lang.model.element.TypeElement;

/**
 * The annotations that mark a class as an operation (the clean domain's and the navigation library's
 * @Operation), for the build-time registry of operations.
 */
public enum OperationAnnotationType {
    CLEAN(com.fenrara.clean.sabadell.api.domains.annotations.Operation.class) {
        @Override
        public String getAnnotationNameAttribute(TypeElement element) {
            return element.getAnnotation(com.fenrara.clean.sabadell.api.domains.annotations.Operation.class).name();
        }
    },
    NAVIGATION(net.garbebex.fenrara.android.navigation.operation.annotation.Operation.class) {
        @Override
        public String getAnnotationNameAttribute(TypeElement element) {
            return element.getAnnotation(net.garbebex.fenrara.android.navigation.operation.annotation.Operation.class).name();
        }
    };

    private final Class<? extends Annotation> annotationClass;

    OperationAnnotationType(Class<? extends Annotation> annotationClass) {
        this.annotationClass = annotationClass;
    }

    public Class<? extends Annotation> getAnnotationClass() {
        return annotationClass;
    }

    /** The name that the element's annotation gives the operation. */
    public abstract String getAnnotationNameAttribute(TypeElement element);

    /** The annotation type the element carries, or null when it is not an operation. */
    public static OperationAnnotationType forElement(TypeElement element) {
        for (OperationAnnotationType type : values()) {
            if (element.getAnnotation(type.annotationClass) != null) {
                return type;
            }
        }
        return null;
    }
}
