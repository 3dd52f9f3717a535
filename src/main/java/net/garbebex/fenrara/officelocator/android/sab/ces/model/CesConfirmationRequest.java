package net.garbebex.fenrara.officelocator.android.sab.ces.model;

/**
 * The body that confirms the online-purchase authorisation (CES).
 */
public class CesConfirmationRequest {
}
