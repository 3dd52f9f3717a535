package net.garbebex.fenrara.officelocator.android.sab.ui.customer.enableNotifications;

/** Stands for a wizard of the larger app that this source doesn't hold. */
public class EnableNotificationsWizard {
}
