package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils;

/**
 * A holder's initials: the first letter of the first two words of the name.
 */
public final class BSMInitialsHoldersFormatter {

    private static final int MAX_INITIALS = 2;

    private BSMInitialsHoldersFormatter() {
    }

    public static String getInitialsHolder(String name) {
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && initials.length() < MAX_INITIALS) {
                initials.append(word.charAt(0));
            }
        }
        return initials.toString();
    }
}
