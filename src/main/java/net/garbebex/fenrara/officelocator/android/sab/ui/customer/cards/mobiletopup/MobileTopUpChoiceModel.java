package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup;

/**
 * An item offered for a mobile top-up (an operator or an amount), with whether the customer has chosen it.
 */
public class MobileTopUpChoiceModel {

    private boolean mChecked;

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
