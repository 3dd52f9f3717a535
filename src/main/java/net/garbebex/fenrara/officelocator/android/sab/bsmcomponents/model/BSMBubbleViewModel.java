package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * An information bubble: title, description and whether it carries a coach mark.
 */
public class BSMBubbleViewModel extends BSMViewModel {

    private final String mTitle;
    private final String mSubTitle;
    private final boolean mHasMark;

    public BSMBubbleViewModel(String title, String subTitle, boolean hasMark) {
        mTitle = title;
        mSubTitle = subTitle;
        mHasMark = hasMark;
    }

    @Override
    public int getId() {
        return R.id.bsm_recyclerview_bubble_component;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public boolean isHasMark() {
        return mHasMark;
    }
}
