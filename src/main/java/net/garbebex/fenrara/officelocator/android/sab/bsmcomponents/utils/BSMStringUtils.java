package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils;

import android.text.Layout;
import android.widget.TextView;

/**
 * Checks on texts and on how a text view shows them.
 */
public final class BSMStringUtils {

    private BSMStringUtils() {
    }

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** True when the laid-out text view cuts any of its lines short with an ellipsis. */
    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }
        for (int line = 0; line < layout.getLineCount(); line++) {
            if (layout.getEllipsisCount(line) > 0) {
                return true;
            }
        }
        return false;
    }
}
