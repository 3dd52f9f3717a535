package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.model.ParentListItem;

/**
 * An insurance group of the PPP list: its title, the insurance type code its icon comes from,
 * its insurances and whether it starts open.
 */
public class BSMPPPInfoViewModel implements ParentListItem {

    private final String mTitle;
    private final int mIcon;
    private final List<BSMPPPInfoDetailViewModel> mChildItemList;
    private boolean mExpanded;

    public BSMPPPInfoViewModel(String title, int icon, List<BSMPPPInfoDetailViewModel> childItemList, boolean expanded) {
        mTitle = title;
        mIcon = icon;
        mChildItemList = childItemList;
        mExpanded = expanded;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIcon() {
        return mIcon;
    }

    @Override
    public List<BSMPPPInfoDetailViewModel> getChildItemList() {
        return mChildItemList;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }
}
