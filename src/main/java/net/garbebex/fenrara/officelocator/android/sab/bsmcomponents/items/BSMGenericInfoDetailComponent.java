package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a detail screen: a label and its value, the value cut short on one line.
 */
public class BSMGenericInfoDetailComponent extends LinearLayout {

    private final TextView mInfoText;
    private final TextView mDetailText;

    public BSMGenericInfoDetailComponent(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mInfoText = new TextView(context);
        mDetailText = new TextView(context);
        mDetailText.setSingleLine(true);
        mDetailText.setEllipsize(TextUtils.TruncateAt.END);
        addView(mInfoText);
        addView(mDetailText);
    }

    public void setInfoText(String text) {
        mInfoText.setText(text);
    }

    public void setDetailText(String text) {
        mDetailText.setText(text);
    }

    public TextView getDetailText() {
        return mDetailText;
    }
}
