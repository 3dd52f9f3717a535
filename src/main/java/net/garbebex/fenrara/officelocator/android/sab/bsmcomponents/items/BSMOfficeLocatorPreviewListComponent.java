package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * An office or ATM of the office locator: its icon beside its name, its address, whether it is
 * closed and how far it is.
 */
public class BSMOfficeLocatorPreviewListComponent extends LinearLayout {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mSubtitle;
    private final TextView mClosed;
    private final TextView mDistance;

    public BSMOfficeLocatorPreviewListComponent(Context context) {
        this(context, null);
    }

    public BSMOfficeLocatorPreviewListComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIcon = new ImageView(context);
        addView(mIcon);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        mTitle = new TextView(context);
        mSubtitle = new TextView(context);
        mClosed = new TextView(context);
        mDistance = new TextView(context);
        texts.addView(mTitle);
        texts.addView(mSubtitle);
        texts.addView(mClosed);
        texts.addView(mDistance);
        addView(texts);
    }

    public void setOfficeAtmIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setSubtitle(String subtitle) {
        mSubtitle.setText(subtitle);
    }

    /** The reason it is closed; none (null or empty) hides it. */
    public void setClosed(String closed) {
        mClosed.setText(closed);
        mClosed.setVisibility(closed == null || closed.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The distance in metres, shown in metres below one kilometre; hidden when unknown (negative) or not to be shown. */
    public void setDistance(float metres, boolean show) {
        if (show && metres >= 0) {
            mDistance.setText(metres < 1000 ? String.format(Locale.getDefault(), "%d m", Math.round(metres))
                    : String.format(Locale.getDefault(), "%.1f km", metres / 1000));
            mDistance.setVisibility(View.VISIBLE);
        } else {
            mDistance.setVisibility(View.GONE);
        }
    }
}
