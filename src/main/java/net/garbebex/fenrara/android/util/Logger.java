package net.garbebex.fenrara.android.util;

import javax.annotation.processing.Messager;
import javax.lang.model.element.Element;
import javax.tools.Diagnostic;

/**
 * The build-time operation registry's messages, printed through the annotation processor's messager. The push
 * and wizard registries' loggers add their own messages to it.
 */
public class Logger {

    public enum Level {
        NOTE(Diagnostic.Kind.NOTE), WARNING(Diagnostic.Kind.WARNING), ERROR(Diagnostic.Kind.ERROR);

        final Diagnostic.Kind kind;

        Level(Diagnostic.Kind kind) {
            this.kind = kind;
        }
    }

    public enum Messages {
        PROCESSED_OK("%s processed as @%s of module %s, version %s%s"),
        NAME_ALREADY_DEFINED("%s: the @%s name of module %s is already used by %s"),
        VERSION_ALREADY_DEFINED("%s: version %s is already defined by %s"),
        MULTIPLE_DEFAULT_VERSIONS("%s: another default version is %s"),
        NO_DEFAULT_VERSION("module %s has no default version among %s"),
        UNEXPECTED_ANNOTATION_ERROR("%s carries an unexpected annotation");

        private final String format;

        Messages(String format) {
            this.format = format;
        }

        public String toString(Object... arguments) {
            return String.format(format, arguments);
        }

        /** What PROCESSED_OK adds for the module's default version. */
        public static String getDefaultOkSufix(boolean isDefault) {
            return isDefault ? " (default)" : "";
        }
    }

    private final Messager messager;

    public Logger(Messager messager) {
        this.messager = messager;
    }

    public void printMessage(Level level, Element element, Messages message, Object... arguments) {
        print(level, element, message.toString(arguments));
    }

    protected void print(Level level, Element element, String text) {
        messager.printMessage(level.kind, text, element);
    }
}
