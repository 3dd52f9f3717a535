package net.garbebex.fenrara.officelocator.android.sab.utils;

/**
 * Operations whose state the black list gives, under their names.
 */
public enum Ops {
    rateOperation, kelvinRetail, autorenting, testSample
}
