package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

/**
 * An insurance of the PPP list: its bonus percent, title, company, the label shown instead of a
 * percent, its situation, insurance type, contract id, whether it is active, and the tooltip of
 * an inactive one.
 */
public class BSMPPPInfoDetailViewModel {

    private final float mPercent;
    private final String mTitle;
    private final String mSubtitle;
    private final String mSuceptible;
    private final String mSituation;
    private final int mInsuranceType;
    private final String mStrId;
    private final boolean mActive;
    private final String mTooltipText;

    public BSMPPPInfoDetailViewModel(float percent, String title, String subtitle, String suceptible, String situation,
                                     int insuranceType, String strId, boolean active, String tooltipText) {
        mPercent = percent;
        mTitle = title;
        mSubtitle = subtitle;
        mSuceptible = suceptible;
        mSituation = situation;
        mInsuranceType = insuranceType;
        mStrId = strId;
        mActive = active;
        mTooltipText = tooltipText;
    }

    public float getPercent() {
        return mPercent;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getSuceptible() {
        return mSuceptible;
    }

    public int getInsuranceType() {
        return mInsuranceType;
    }

    public String getStrId() {
        return mStrId;
    }

    public boolean isActive() {
        return mActive;
    }

    public String getTooltipText() {
        return mTooltipText;
    }
}
