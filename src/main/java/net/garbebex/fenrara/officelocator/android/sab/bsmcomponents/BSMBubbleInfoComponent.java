package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * An information bubble: a title and a description, a pointer above or below the bubble that can
 * be placed under another view, and an optional coach mark.
 */
public class BSMBubbleInfoComponent extends LinearLayout {

    private static final int POINTER_SIZE_DP = 12;

    private final View mTopTriangle;
    private final View mBottomTriangle;
    private final TextView mTitle;
    private final TextView mDescription;
    private final View mCoachMark;

    public BSMBubbleInfoComponent(Context context) {
        this(context, null);
    }

    public BSMBubbleInfoComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pointer = (int) (POINTER_SIZE_DP * getResources().getDisplayMetrics().density);
        mTopTriangle = pointer(context, pointer);
        mTitle = new TextView(context);
        mTitle.setTextColor(getResources().getColor(R.color.bsm_white_clr));
        mDescription = new TextView(context);
        mDescription.setTextColor(getResources().getColor(R.color.bsm_white_clr));
        mCoachMark = pointer(context, pointer);
        mCoachMark.setBackgroundColor(getResources().getColor(R.color.bsm_red_tomato));
        mCoachMark.setVisibility(GONE);
        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(VERTICAL);
        bubble.setBackgroundColor(getResources().getColor(R.color.idk_theme_color));
        bubble.addView(mCoachMark);
        bubble.addView(mTitle);
        bubble.addView(mDescription);
        mBottomTriangle = pointer(context, pointer);
        mBottomTriangle.setVisibility(GONE);
        addView(mTopTriangle);
        addView(bubble);
        addView(mBottomTriangle);
    }

    private View pointer(Context context, int size) {
        View view = new View(context);
        view.setLayoutParams(new LayoutParams(size, size));
        view.setBackgroundColor(getResources().getColor(R.color.idk_theme_color));
        return view;
    }

    /** Shows the pointer above the bubble (true) or below it (false). */
    public void isTopTriangleVisible(boolean topVisible) {
        mTopTriangle.setVisibility(topVisible ? VISIBLE : GONE);
        mBottomTriangle.setVisibility(topVisible ? GONE : VISIBLE);
    }

    /** Places the pointers under the horizontal centre of anchor. */
    public void setTrianglePosition(View anchor) {
        int[] anchorOnScreen = new int[2];
        int[] selfOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        getLocationOnScreen(selfOnScreen);
        float x = anchorOnScreen[0] - selfOnScreen[0] + (anchor.getWidth() - mTopTriangle.getLayoutParams().width) / 2f;
        mTopTriangle.setTranslationX(x);
        mBottomTriangle.setTranslationX(x);
    }

    public void hideTriangles() {
        mTopTriangle.setVisibility(GONE);
        mBottomTriangle.setVisibility(GONE);
    }

    public void setTextTitle(String title) {
        mTitle.setText(title);
    }

    public void setTextDescription(String description) {
        mDescription.setText(description);
    }

    public void showCoachMark() {
        mCoachMark.setVisibility(VISIBLE);
    }
}
