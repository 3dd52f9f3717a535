package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a detail screen: a label on the left and any view on the right.
 */
public class BSMGenericTextWithContainerComponent extends LinearLayout {

    private final TextView mLeftText;
    private final FrameLayout mRightContainer;

    public BSMGenericTextWithContainerComponent(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        mLeftText = new TextView(context);
        mRightContainer = new FrameLayout(context);
        addView(mLeftText);
        addView(mRightContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setRightContainer(View view) {
        mRightContainer.removeAllViews();
        mRightContainer.addView(view);
    }
}
