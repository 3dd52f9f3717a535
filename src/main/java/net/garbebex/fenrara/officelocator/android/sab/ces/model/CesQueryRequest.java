package net.garbebex.fenrara.officelocator.android.sab.ces.model;

/**
 * The body of the query of a customer's online-purchase authorisation (CES) status.
 */
public class CesQueryRequest {
}
