package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.operators;

/**
 * A mobile operator offered for a top-up, with whether the customer has chosen it.
 */
public class MobileTopUpOperativeOperatorsModel {

    private boolean mChecked;

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
