package net.garbebex.fenrara.officelocator.android.sab.securities.bridge;

/**
 * The liquidation PDF that the securities operations operation is asked for, handed on in its setup map.
 */
public class BSMPdfLiquidationModel {
}
