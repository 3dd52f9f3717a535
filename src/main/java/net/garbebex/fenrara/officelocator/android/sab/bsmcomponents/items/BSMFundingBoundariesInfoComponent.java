package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A funding-boundary group row: its title, an arrow that turns when the group opens, a bottom
 * separator and a separator line under the open group.
 */
public class BSMFundingBoundariesInfoComponent extends LinearLayout {

    private final TextView mTitle;
    private final ImageView mArrowDown;
    private final View mBottomSeparator;
    private final View mNewLineBottomSeparator;

    public BSMFundingBoundariesInfoComponent(Context context) {
        this(context, null);
    }

    public BSMFundingBoundariesInfoComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        mTitle = new TextView(context);
        row.addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mArrowDown = new ImageView(context);
        mArrowDown.setImageResource(android.R.drawable.arrow_down_float);
        row.addView(mArrowDown);
        addView(row);
        mBottomSeparator = separator(context);
        mNewLineBottomSeparator = separator(context);
        mNewLineBottomSeparator.setVisibility(GONE);
    }

    private View separator(Context context) {
        View line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.account_movement_split_color));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setArrowDownVisible(boolean visible) {
        mArrowDown.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setArrowDownRotation(float rotation) {
        mArrowDown.setRotation(rotation);
    }

    public View getArrowDownView() {
        return mArrowDown;
    }

    public void setBottomSeparatorVisibility(boolean visible) {
        mBottomSeparator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setnewLineBottomSeparator(boolean visible) {
        mNewLineBottomSeparator.setVisibility(visible ? VISIBLE : GONE);
    }
}
