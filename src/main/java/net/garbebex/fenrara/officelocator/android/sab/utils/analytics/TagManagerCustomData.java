package net.garbebex.fenrara.officelocator.android.sab.utils.analytics;

/**
 * Custom data that a screen hands to the tag manager with its analytics events.
 */
public class TagManagerCustomData {
}
