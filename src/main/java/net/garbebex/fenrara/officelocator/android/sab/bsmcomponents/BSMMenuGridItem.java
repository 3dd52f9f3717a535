package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMItem;

/**
 * A menu grid tile: an icon over the item's title.
 */
public class BSMMenuGridItem extends LinearLayout {

    private final ImageView mIcon;
    private final TextView mTitle;

    public BSMMenuGridItem(Context context) {
        this(context, null);
    }

    public BSMMenuGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mIcon = new ImageView(context);
        addView(mIcon);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle);
    }

    public void setItem(BSMItem item) {
        mTitle.setText(item.getTitle());
    }

    public ImageView getIcon() {
        return mIcon;
    }
}
