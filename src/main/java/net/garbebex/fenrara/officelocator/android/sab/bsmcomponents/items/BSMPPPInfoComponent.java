package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An insurance group row: its icon, title and an arrow that opens the group.
 */
public class BSMPPPInfoComponent extends LinearLayout {

    private final ImageView mLeftIcon;
    private final TextView mTitle;
    private final ImageView mArrowDown;

    public BSMPPPInfoComponent(Context context) {
        this(context, null);
    }

    public BSMPPPInfoComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftIcon = new ImageView(context);
        addView(mLeftIcon);
        mTitle = new TextView(context);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mArrowDown = new ImageView(context);
        mArrowDown.setImageResource(android.R.drawable.arrow_down_float);
        addView(mArrowDown);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setLeftIcon(Drawable icon) {
        mLeftIcon.setImageDrawable(icon);
    }

    public void setArrowDownVisible(boolean visible) {
        mArrowDown.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setArrowDownOnclickListener(View.OnClickListener listener) {
        mArrowDown.setOnClickListener(listener);
    }

    public void setArrowDownRotation(float rotation) {
        mArrowDown.setRotation(rotation);
    }

    public View getArrowDownView() {
        return mArrowDown;
    }
}
