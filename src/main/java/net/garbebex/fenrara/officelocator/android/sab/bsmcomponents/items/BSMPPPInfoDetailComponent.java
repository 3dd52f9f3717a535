package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bancsabadell.iconfont.FontIconDrawable;

/**
 * An insurance row: on the left its bonus percent or a label, then title and company, and an
 * icon-font icon on the right.
 */
public class BSMPPPInfoDetailComponent extends LinearLayout {

    private final TextView mLeftIcon;
    private final TextView mTitle;
    private final TextView mSubtitle;
    private final ImageView mIconRight;

    public BSMPPPInfoDetailComponent(Context context) {
        this(context, null);
    }

    public BSMPPPInfoDetailComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftIcon = new TextView(context);
        addView(mLeftIcon);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        mTitle = new TextView(context);
        texts.addView(mTitle);
        mSubtitle = new TextView(context);
        texts.addView(mSubtitle);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mIconRight = new ImageView(context);
        addView(mIconRight);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setSubtitle(String subtitle) {
        mSubtitle.setText(subtitle);
    }

    /** Shows the percent (such as "5%") or, for a negative percent, the text. */
    public void setLeftIcon(float percent, String text) {
        mLeftIcon.setText(percent >= 0 ? Math.round(percent) + "%" : text);
    }

    /** Shows the icon-font glyph described by the XML resource. */
    public void setIconRight(int iconXml) {
        mIconRight.setImageDrawable(FontIconDrawable.inflate(getContext(), iconXml));
    }

    public ImageView getIconRight() {
        return mIconRight;
    }
}
