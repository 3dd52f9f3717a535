package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon beside a text, with an optional button under them.
 */
public class BSMGenericInfoIconComponent extends LinearLayout {

    private final ImageView mIcon;
    private final TextView mText;
    private final Button mButton;

    public BSMGenericInfoIconComponent(Context context) {
        this(context, null);
    }

    public BSMGenericInfoIconComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        mIcon = new ImageView(context);
        row.addView(mIcon);
        mText = new TextView(context);
        row.addView(mText);
        addView(row);
        mButton = new Button(context);
        mButton.setVisibility(GONE);
        addView(mButton);
    }

    public void setDrawable(Drawable drawable) {
        mIcon.setImageDrawable(drawable);
    }

    public TextView getText() {
        return mText;
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setButtonVisibility(boolean visible) {
        mButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setButtonText(String text) {
        mButton.setText(text);
    }
}
