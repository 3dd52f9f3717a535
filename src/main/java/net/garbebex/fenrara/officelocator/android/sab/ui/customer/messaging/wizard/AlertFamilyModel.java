package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.wizard;

import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A family of alerts (accounts, cards, investments…): its icon, title, description and alerts.
 */
public class AlertFamilyModel {

    private final int mIcon;
    private final String mFamilyTitle;
    private final String mDescription;
    private final List<AlertFamilyItemModel> mItems;

    public AlertFamilyModel(int icon, String familyTitle, String description, List<AlertFamilyItemModel> items) {
        mIcon = icon;
        mFamilyTitle = familyTitle;
        mDescription = description;
        mItems = items;
    }

    public int getIcon() {
        return mIcon;
    }

    /**
     * The drawable of an icon: the icon itself, or the info icon for a family without one.
     */
    public int getInconTypeDrawable(int icon) {
        return icon != 0 ? icon : R.drawable.idk_ic_info;
    }

    public String getFamilyTitle() {
        return mFamilyTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Whether the customer has at least one alert of the family on.
     */
    public boolean hasAlertsChecked() {
        for (AlertFamilyItemModel item : mItems) {
            if (item.isChecked()) {
                return true;
            }
        }
        return false;
    }
}
