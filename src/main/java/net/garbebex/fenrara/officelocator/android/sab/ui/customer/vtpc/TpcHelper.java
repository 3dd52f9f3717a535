package net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc;

/** Stands for the VTPC (virtual card key) helper of the larger app that this source doesn't hold: no VTPC is enrolled. */
public class TpcHelper {

    public void setShowVTPCBadge(boolean showVTPCBadge) {
    }

    public boolean shouldLaunchVtpcAssistant() {
        return false;
    }

    public boolean currentUserIsLastEnrolledUser() {
        return false;
    }

    public boolean isVtpc1Active() {
        return false;
    }

    public boolean canGenerateVtpcWithoutLogin() {
        return false;
    }
}
