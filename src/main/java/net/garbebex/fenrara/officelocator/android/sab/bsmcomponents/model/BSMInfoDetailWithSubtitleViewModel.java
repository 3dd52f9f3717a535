package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMAmount;

/**
 * A detail row: left and right titles and a subtitle that may be hidden; an amount row also has
 * an amount, and a contract-hiring row shows its right title instead.
 */
public class BSMInfoDetailWithSubtitleViewModel extends BSMViewModel {

    private final String mTitleLeft;
    private final String mTitleRight;
    private final String mSubtitleLeft;
    private BSMAmount mAmount;
    private boolean mCalpHiringItem;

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

    public BSMAmount getAmount() {
        return mAmount;
    }

    public void setAmount(BSMAmount amount) {
        mAmount = amount;
    }

    public boolean isCalpHiringItem() {
        return mCalpHiringItem;
    }

    public void setCalpHiringItem(boolean calpHiringItem) {
        mCalpHiringItem = calpHiringItem;
    }
}
