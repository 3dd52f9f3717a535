package net.garbebex.fenrara.officelocator.android.sab.ui.launcher.agent;

import androidx.fragment.app.FragmentActivity;

/** Stands for the active-management agent helper of the larger app that this source doesn't hold: it loads nothing. */
public final class ActiveAgentUtils {

    private ActiveAgentUtils() {
    }

    public static void loadActiveManagement(FragmentActivity fragmentActivity) {
    }
}
