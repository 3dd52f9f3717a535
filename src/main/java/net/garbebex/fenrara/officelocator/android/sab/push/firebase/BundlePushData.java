package net.garbebex.fenrara.officelocator.android.sab.push.firebase;

/** Stands for the push notification data of the larger app that this source doesn't hold. */
public class BundlePushData {
}
