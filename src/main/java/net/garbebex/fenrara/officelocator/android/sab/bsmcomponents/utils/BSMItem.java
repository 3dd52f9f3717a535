package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils;

import android.view.View;

/**
 * A tile of a menu grid: its title, the URL of its icon and what a tap does.
 */
public class BSMItem {

    private final String mTitle;
    private final String mIconUrl;
    private final View.OnClickListener mOnClickListener;

    public BSMItem(String title, String iconUrl, View.OnClickListener onClickListener) {
        mTitle = title;
        mIconUrl = iconUrl;
        mOnClickListener = onClickListener;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
