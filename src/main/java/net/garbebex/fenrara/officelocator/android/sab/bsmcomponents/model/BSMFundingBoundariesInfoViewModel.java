package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import java.util.ArrayList;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.model.ParentListItem;

/**
 * A funding-boundary group: its title, whether it starts open, and its detail rows, which may be
 * filled in later.
 */
public class BSMFundingBoundariesInfoViewModel implements ParentListItem {

    private final String mTitle;
    private final boolean mExpanded;
    private List<BSMFundingBoundariesInfoDetailViewModel> mChildItemList = new ArrayList<>();

    public BSMFundingBoundariesInfoViewModel(String title, boolean expanded) {
        mTitle = title;
        mExpanded = expanded;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public List<BSMFundingBoundariesInfoDetailViewModel> getChildItemList() {
        return mChildItemList;
    }

    public void setChildItemList(List<BSMFundingBoundariesInfoDetailViewModel> childItemList) {
        mChildItemList = childItemList;
    }
}
