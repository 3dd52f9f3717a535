package app.integrity;

import com.fenrara.pushes.annotations.Primary;
import com.fenrara.pushes.annotations.Secondary;
import com.fenrara.pushes.annotations.Tertiary;

import java.lang.annotation.Annotation;

/**
 * The push registries that ProviderClassGenerator writes: each one's annotation, and the class its list holds.
 */
public enum AnnotationKind {
    PRIMARY(Primary.class, "net.garbebex.fenrara.officelocator.android.sab.push.PushNotification"),
    SECONDARY(Secondary.class, "net.garbebex.fenrara.officelocator.android.sab.push.PushNotificationHandler"),
    TERTIARY(Tertiary.class, "java.lang.Object");

    private final Class<? extends Annotation> annotationType;
    private final String className;

    AnnotationKind(Class<? extends Annotation> annotationType, String className) {
        this.annotationType = annotationType;
        this.className = className;
    }

    public Class<? extends Annotation> getAnnotationType() {
        return annotationType;
    }

    public String getClassName() {
        return className;
    }
}
