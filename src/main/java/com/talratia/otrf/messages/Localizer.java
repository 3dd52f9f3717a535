package com.talratia.otrf.messages;

/**
 * Finds the localized text of a message. No localized texts ship in this source, so none is found and the
 * message's default text stands.
 */
public final class Localizer {

    private Localizer() {
    }

    /** The localized text, or null when there is none. */
    public static String find(String defaultText) {
        return null;
    }
}
