package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A funding-boundary detail row: title, subtitle and an optional bottom separator.
 */
public class BSMFundingBoundariesInfoDetailComponent extends LinearLayout {

    private final TextView mTitle;
    private final TextView mSubtitle;
    private final View mBottomSeparator;

    public BSMFundingBoundariesInfoDetailComponent(Context context) {
        this(context, null);
    }

    public BSMFundingBoundariesInfoDetailComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        addView(mTitle);
        mSubtitle = new TextView(context);
        mSubtitle.setTextColor(getResources().getColor(R.color.text_gray));
        addView(mSubtitle);
        mBottomSeparator = new View(context);
        mBottomSeparator.setBackgroundColor(getResources().getColor(R.color.account_movement_split_color));
        mBottomSeparator.setVisibility(GONE);
        addView(mBottomSeparator, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setSubtitle(String subtitle) {
        mSubtitle.setText(subtitle);
    }

    public void setBottomSeparatorVisibility(boolean visible) {
        mBottomSeparator.setVisibility(visible ? VISIBLE : GONE);
    }
}
