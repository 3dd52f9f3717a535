package net.garbebex.fenrara.officelocator.android.sab.ui.vtpc;

/** Stands for the offline VTPC key generator of the larger app that this source doesn't hold: it has no key to give. */
public final class VtpcOfflineHelper {

    private VtpcOfflineHelper() {
    }

    public static String getNextVtpcCode() {
        return "";
    }
}
