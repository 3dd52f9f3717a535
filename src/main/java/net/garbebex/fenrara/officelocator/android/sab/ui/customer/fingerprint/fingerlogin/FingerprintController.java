package net.garbebex.fenrara.officelocator.android.sab.ui.customer.fingerprint.fingerlogin;

/** Stands for the fingerprint login controller of the larger app that this source doesn't hold. */
public class FingerprintController {
}
