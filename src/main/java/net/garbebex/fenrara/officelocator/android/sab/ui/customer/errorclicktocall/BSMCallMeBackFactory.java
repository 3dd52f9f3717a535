package net.garbebex.fenrara.officelocator.android.sab.ui.customer.errorclicktocall;

/**
 * The kinds of call-me-back requests.
 */
public final class BSMCallMeBackFactory {

    public enum BSMCallMeBackOperationType {
        GENERIC
    }

    private BSMCallMeBackFactory() {
    }
}
