package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMTextView;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMAmount;

/**
 * A detail row: a title on the left and one on the right, a subtitle under them, and an icon on
 * the right.
 */
public class BSMInfoDetailWithSubtitleComponent extends LinearLayout {

    private final BSMTextView mTitle;
    private final BSMTextView mTitleRight;
    private final BSMTextView mSubtitle;
    private final ImageView mIconRight;

    public BSMInfoDetailWithSubtitleComponent(Context context) {
        this(context, null);
    }

    public BSMInfoDetailWithSubtitleComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout titles = new LinearLayout(context);
        mTitle = new BSMTextView(context);
        titles.addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTitleRight = new BSMTextView(context);
        titles.addView(mTitleRight);
        mIconRight = new ImageView(context);
        titles.addView(mIconRight);
        addView(titles);
        mSubtitle = new BSMTextView(context);
        addView(mSubtitle);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleRight(String title) {
        mTitleRight.setText(title);
    }

    public void setSubtitle(String subtitle) {
        mSubtitle.setText(subtitle);
    }

    public void setSubtitleVisibility(boolean visible) {
        mSubtitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIconRightVisibility(boolean visible) {
        mIconRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the amount and its currency as the right title. */
    public void setAmount(BSMAmount amount) {
        mTitleRight.setText(amount.toString());
    }

    /** Shows a contract title, instead of an amount, as the right title. */
    public void setContractCalpTitleRight(String title) {
        mTitleRight.setText(title);
    }

    /** Leaves the normal margin after the right title, where the hidden icon was. */
    public void setAmountMargin() {
        LayoutParams params = (LayoutParams) mTitleRight.getLayoutParams();
        params.setMarginEnd((int) (8 * getResources().getDisplayMetrics().density));
        mTitleRight.setLayoutParams(params);
    }

    public BSMTextView getTitleRight() {
        return mTitleRight;
    }
}
