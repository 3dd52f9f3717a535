package com.nornedor.components.selector;

/**
 * An option of the IDKSelectorComponent: the text it shows.
 */
public class IDKSelectableItem {

    private final String mItemText;

    public IDKSelectableItem(String itemText) {
        mItemText = itemText;
    }

    public String getItemText() {
        return mItemText;
    }
}
