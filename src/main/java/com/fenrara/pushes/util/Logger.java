package com.fenrara.pushes.util;

import javax.annotation.processing.Messager;
import javax.lang.model.element.Element;
import javax.tools.Diagnostic;

/**
 * The build-time push registries' messages, printed through the annotation processor's messager.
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
        PROCESSED_OK("%s processed as @%s"),
        UNEXPECTED_ANNOTATION_ERROR("%s carries an unexpected annotation");

        private final String format;

        Messages(String format) {
            this.format = format;
        }

        public String toString(Object... arguments) {
            return String.format(format, arguments);
        }
    }

    private final Messager messager;

    public Logger(Messager messager) {
        this.messager = messager;
    }

    public void printMessage(Level level, Element element, Messages message, Object... arguments) {
        messager.printMessage(level.kind, message.toString(arguments), element);
    }
}
