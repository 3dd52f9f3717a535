package net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc;

/** Stands for the VTPC enrollment helpers of the larger app that this source doesn't hold. */
public final class EnrollmentUtils {

    private EnrollmentUtils() {
    }

    public static boolean isInscriptionKeyWithSeedEncrypted(String seed) {
        return false;
    }
}
