package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

/**
 * Look of the rows of a selectable list: row size in pixels, text size in sp, the colours
 * (as #RRGGBB strings) of selected and unselected rows, and how many rows may be selected.
 */
public class BSMAttributesForRecyclerView {

    private final int mHeight;
    private final int mWidth;
    private final float mTextSize;
    private final String mColorForSelectedItem;
    private final String mColorForUnselectedItem;
    private final int mMaxSelectedItems;

    public BSMAttributesForRecyclerView(int height, int width, float textSize, String colorForSelectedItem,
                                        String colorForUnselectedItem, int maxSelectedItems) {
        mHeight = height;
        mWidth = width;
        mTextSize = textSize;
        mColorForSelectedItem = colorForSelectedItem;
        mColorForUnselectedItem = colorForUnselectedItem;
        mMaxSelectedItems = maxSelectedItems;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public String getColorForSelectedItem() {
        return mColorForSelectedItem;
    }

    public String getColorForUnselectedItem() {
        return mColorForUnselectedItem;
    }

    public int getMaxSelectedItems() {
        return mMaxSelectedItems;
    }
}
