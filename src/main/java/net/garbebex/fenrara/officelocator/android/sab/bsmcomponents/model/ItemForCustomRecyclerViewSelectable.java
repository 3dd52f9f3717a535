package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

/**
 * A row of a selectable list: its title and whether it is selected.
 */
public class ItemForCustomRecyclerViewSelectable {

    private final String mTitle;
    private boolean mSelected;

    public ItemForCustomRecyclerViewSelectable(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
