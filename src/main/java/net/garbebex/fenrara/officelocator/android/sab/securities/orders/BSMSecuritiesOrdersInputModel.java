package net.garbebex.fenrara.officelocator.android.sab.securities.orders;

/**
 * Input of the securities orders operation, read from the operation's JSON and handed on in its setup map.
 */
public class BSMSecuritiesOrdersInputModel {
}
