package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.wizard;

/**
 * An alert of a family, and whether the customer has it on.
 */
public class AlertFamilyItemModel {

    private final String mTitle;
    private final boolean mChecked;

    public AlertFamilyItemModel(String title, boolean checked) {
        mTitle = title;
        mChecked = checked;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isChecked() {
        return mChecked;
    }
}
