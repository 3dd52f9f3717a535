package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMAmount;

/**
 * A two-line movement: title, amount, balance after it, subtitles, the original amount or
 * commission, an image, and whether it has a document, a coach mark and a split-coloured text.
 */
public class BSMInfoDetailDoubleLineWithCoachMarkViewModel extends BSMViewModel {

    private final String mTitleLeft;
    private final BSMAmount mAmount;
    private final BSMAmount mBalance;
    private String mSubtitleLeft;
    private String mSecondSubtitleLeft;
    private String mSubtitleRight;
    private String mOriginAmountOrCommission;
    private String mOriginAmountOrCommissionAmount;
    private int mImage;
    private boolean mHasDocument;
    private boolean mHasCoachMark;
    private boolean mHasColorSplitText;

    public BSMInfoDetailDoubleLineWithCoachMarkViewModel(String titleLeft, BSMAmount amount, BSMAmount balance) {
        mTitleLeft = titleLeft;
        mAmount = amount;
        mBalance = balance;
    }

    @Override
    public int getId() {
        return R.id.bsm_recyclerview_info_detail_double_line_item_coach_mark_component_idc;
    }

    public String getTitleLeft() {
        return mTitleLeft;
    }

    public BSMAmount getAmount() {
        return mAmount;
    }

    public BSMAmount getBalance() {
        return mBalance;
    }

    public String getSubtitleLeft() {
        return mSubtitleLeft;
    }

    public String getSecondSubtitleLeft() {
        return mSecondSubtitleLeft;
    }

    public String getSubtitleRight() {
        return mSubtitleRight;
    }

    /** Sets the date-like subtitles under the title and the one under the balance. */
    public void setSubtitles(String subtitleLeft, String secondSubtitleLeft, String subtitleRight) {
        mSubtitleLeft = subtitleLeft;
        mSecondSubtitleLeft = secondSubtitleLeft;
        mSubtitleRight = subtitleRight;
    }

    public String getOriginAmountOrCommission() {
        return mOriginAmountOrCommission;
    }

    public String getOriginAmountOrCommissionAmount() {
        return mOriginAmountOrCommissionAmount;
    }

    public void setOriginAmountOrCommission(String label, String amount) {
        mOriginAmountOrCommission = label;
        mOriginAmountOrCommissionAmount = amount;
    }

    public int getImage() {
        return mImage;
    }

    public void setImage(int image) {
        mImage = image;
    }

    public boolean isHasDocument() {
        return mHasDocument;
    }

    public void setHasDocument(boolean hasDocument) {
        mHasDocument = hasDocument;
    }

    public boolean isHasCoachMark() {
        return mHasCoachMark;
    }

    public void setHasCoachMark(boolean hasCoachMark) {
        mHasCoachMark = hasCoachMark;
    }

    public boolean isHasColorSplitText() {
        return mHasColorSplitText;
    }

    public void setHasColorSplitText(boolean hasColorSplitText) {
        mHasColorSplitText = hasColorSplitText;
    }
}
