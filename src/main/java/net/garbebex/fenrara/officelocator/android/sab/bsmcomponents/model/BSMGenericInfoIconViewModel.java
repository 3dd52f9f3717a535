package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import android.widget.ImageView;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMTextView;

/**
 * An icon-and-text row taken from two views: the icon's image and the text with its typeface, and
 * an optional button with its text.
 */
public class BSMGenericInfoIconViewModel {

    private final ImageView mIcon;
    private final BSMTextView mBsmTextView;
    private final boolean mButtonVisible;
    private final String mButtonText;

    public BSMGenericInfoIconViewModel(ImageView icon, BSMTextView bsmTextView, boolean buttonVisible, String buttonText) {
        mIcon = icon;
        mBsmTextView = bsmTextView;
        mButtonVisible = buttonVisible;
        mButtonText = buttonText;
    }

    public ImageView getIcon() {
        return mIcon;
    }

    public BSMTextView getBsmTextView() {
        return mBsmTextView;
    }

    public boolean isButtonVisible() {
        return mButtonVisible;
    }

    public String getButtonText() {
        return mButtonText;
    }
}
