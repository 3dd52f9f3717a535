package net.garbebex.fenrara.officelocator.android.sab.ui.customer.enableNotifications;

/** Stands for the notification-settings helper of the larger app that this source doesn't hold. */
public class EnableNotificationsHelper {

    public boolean isValidManufacturerToShowEnableNotifications() {
        return false;
    }
}
