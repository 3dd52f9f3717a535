package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging;

import android.os.Build;

/**
 * The device that messaging is enrolled on.
 */
public final class DeviceConfig {

    private DeviceConfig() {
    }

    /** The device's model name. */
    public static String getModel() {
        return Build.MODEL;
    }
}
