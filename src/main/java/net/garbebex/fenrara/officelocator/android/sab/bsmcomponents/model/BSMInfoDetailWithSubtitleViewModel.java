package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A detail row: left and right titles and a subtitle that may be hidden.
 */
public class BSMInfoDetailWithSubtitleViewModel extends BSMViewModel {

    private final String mTitleLeft;
    private final String mTitleRight;
    private final String mSubtitleLeft;

    public BSMInfoDetailWithSubtitleViewModel(String titleLeft, String titleRight, String subtitleLeft) {
        mTitleLeft = titleLeft;
        mTitleRight = titleRight;
        mSubtitleLeft = subtitleLeft;
    }

    @Override
    public int getId() {
        return R.id.bsm_recyclerview_info_detail_with_subtitle_item_component;
    }

    public String getTitleLeft() {
        return mTitleLeft;
    }

    public String getTitleRight() {
        return mTitleRight;
    }

    public String getSubtitleLeft() {
        return mSubtitleLeft;
    }

    /** The subtitle shows only when there is one. */
    public boolean isSubtitleVisible() {
        return mSubtitleLeft != null && !mSubtitleLeft.isEmpty();
    }
}
