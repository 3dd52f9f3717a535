package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

/**
 * A funding-boundary detail row: title and subtitle.
 */
public class BSMFundingBoundariesInfoDetailViewModel {

    private final String mTitle;
    private final String mSubTitle;

    public BSMFundingBoundariesInfoDetailViewModel(String title, String subTitle) {
        mTitle = title;
        mSubTitle = subTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }
}
