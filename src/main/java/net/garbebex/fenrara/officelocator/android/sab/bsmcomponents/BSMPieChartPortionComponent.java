package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

/**
 * One portion of the BSMPieChartComponent: its sweep in degrees, the angles it spans once laid
 * out, a title, whether it holds data, and the XML id of its icon-font glyph.
 */
public class BSMPieChartPortionComponent {

    private final float mSweep;
    private final String mTitle;
    private final boolean mHasInfo;
    private final int mIconIdentifier;
    private float mStartDegree;
    private float mEndDegree;

    public BSMPieChartPortionComponent(float sweep, String title, boolean hasInfo, int iconIdentifier) {
        mSweep = sweep;
        mTitle = title;
        mHasInfo = hasInfo;
        mIconIdentifier = iconIdentifier;
    }

    /** A copy of portion spanning startDegree to endDegree. */
    public BSMPieChartPortionComponent(float startDegree, float endDegree, BSMPieChartPortionComponent portion) {
        this(portion.mSweep, portion.mTitle, portion.mHasInfo, portion.mIconIdentifier);
        setDegree(startDegree, endDegree);
    }

    public void setDegree(float startDegree, float endDegree) {
        mStartDegree = startDegree;
        mEndDegree = endDegree;
    }

    public float getStartDegree() {
        return mStartDegree;
    }

    public float getEndDegree() {
        return mEndDegree;
    }

    public float getSweep() {
        return mSweep;
    }

    public boolean isHasInfo() {
        return mHasInfo;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIconIdentifier() {
        return mIconIdentifier;
    }
}
