package com.fenrara.pushes.util;

import javax.annotation.processing.Messager;
import javax.lang.model.element.Element;

/**
 * The build-time push and wizard registries' messages, printed as the operation registry's logger prints its own.
 */
public class Logger extends net.garbebex.fenrara.android.util.Logger {

    public enum Messages {
        PROCESSED_OK("%s processed as @%s"),
        UNEXPECTED_ANNOTATION_ERROR("%s carries an unexpected annotation"),
        NAME_ALREADY_DEFINED("%s: the @%s name %s is already used by %s");

        private final String format;

        Messages(String format) {
            this.format = format;
        }

        public String toString(Object... arguments) {
            return String.format(format, arguments);
        }
    }

    public Logger(Messager messager) {
        super(messager);
    }

    public void printMessage(Level level, Element element, Messages message, Object... arguments) {
        print(level, element, message.toString(arguments));
    }
}
