package net.garbebex.fenrara.officelocator.android.sab.ces.model;

/**
 * The answer of the online-purchase authorisation (CES) status query.
 */
public class CesQueryResponse {
}
