package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.amount;

/**
 * An amount offered for a mobile top-up, with whether the customer has chosen it.
 */
public class MobileTopUpOperativeAmountModel {

    private boolean mChecked;

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
