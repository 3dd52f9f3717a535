package net.garbebex.fenrara.officelocator.android.sab.ces.model;

/**
 * The information of the online-purchase authorisation (CES) service.
 */
public class CesInfoResponse {
}
