package com.nornedor.components.selector;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An option of the BSMSelectorComponent: the text shown in the selector and its dialog.
 */
public class BSMSelectableItem implements Parcelable {

    private final String mItemText;

    public BSMSelectableItem(String itemText) {
        mItemText = itemText;
    }

    protected BSMSelectableItem(Parcel in) {
        mItemText = in.readString();
    }

    public String getItemText() {
        return mItemText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mItemText);
    }

    public static final Creator<BSMSelectableItem> CREATOR = new Creator<BSMSelectableItem>() {
        @Override
        public BSMSelectableItem createFromParcel(Parcel in) {
            return new BSMSelectableItem(in);
        }

        @Override
        public BSMSelectableItem[] newArray(int size) {
            return new BSMSelectableItem[size];
        }
    };
}
