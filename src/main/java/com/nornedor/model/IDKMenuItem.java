/*
 * A menu entry extending IDKItem with a list of child items and a one-level flag.
 */
package com.nornedor.model;

import java.util.ArrayList;
import java.util.List;

public class IDKMenuItem extends IDKItem {

    /**
     * Starts as an empty ArrayList. setSubMenuItems stores the given list itself, and
     * addSubMenuItem appends to whichever list is current.
     */
    private List<IDKItem> mSubMenuItems = new ArrayList<>();
    private boolean mIsOneLevel;

    public IDKMenuItem setFooter(String mFooter) {
        this.mFooter = mFooter;
        return this;
    }

    public List<IDKItem> getSubMenuItems() {
        return mSubMenuItems;
    }

    public IDKMenuItem setSubMenuItems(List<IDKItem> mSubMenuItems) {
        this.mSubMenuItems = mSubMenuItems;
        return this;
    }

    public IDKMenuItem addSubMenuItem(IDKItem item) {
        mSubMenuItems.add(item);
        return this;
    }

    public boolean isOneLevel() {
        return mIsOneLevel;
    }

    public void setOneLevel(boolean mIsOneLevel) {
        this.mIsOneLevel = mIsOneLevel;
    }
    
    /**
     * The copy and the original share one mSubMenuItems list, so adding a child to either shows in
     * both until one gets a new list through setSubMenuItems.
     */
    @Override
    public IDKMenuItem clone() {
        IDKMenuItem item = null;
        item = (IDKMenuItem) super.clone();
        
        return item; 
    }
    
}
