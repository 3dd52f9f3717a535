/*
 * A mutable model for a titled entry with a footer, tag, numeric id, drawable or URL icons, and a
 * visibility flag. Most setters return this so calls can be chained; setSelectedIcon and
 * setVisibility return nothing.
 */
package com.nornedor.model;

import android.graphics.drawable.Drawable;

public class IDKItem implements Cloneable {

    public String mTitle;
    private String mIconUrl;
    public String mFooter;
    private Drawable mIcon;
    public String mTag;
    public int id;
    private Drawable mSelectedIcon;
    /**
     * This is boxed and starts as true, so a new item counts as visible until setVisibility is
     * called; it can also be set to null.
     */
    private Boolean visible = true;

    public String getFooter() {
        return mFooter;
    }

    public IDKItem setFooter(String mFooter) {
        this.mFooter = mFooter;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public IDKItem setTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public int getId() {
        return id;
    }

    public IDKItem setId(int id) {
        this.id = id;
        return this;
    }

    public String getTag() {
        return mTag;
    }

    public IDKItem setTag(String mTag) {
        this.mTag = mTag;
        return this;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public IDKItem setIcon(Drawable mIcon) {
        this.mIcon = mIcon;
        return this;
    }

    public Drawable getSelectedIcon() {
        return mSelectedIcon;
    }

    public void setSelectedIcon(Drawable mSelectedIcon) {
        this.mSelectedIcon = mSelectedIcon;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public IDKItem setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
        return this;
    }
    
    public Boolean isVisible() {
        return this.visible;
    }
    
    public void setVisibility(Boolean visibility) {
        this.visible = visibility;
    }
    
    /**
     * Makes a shallow copy through Object.clone, so the clone shares the same Drawable objects.
     * Because the class implements Cloneable, the catch does not run and a non-null item is
     * returned.
     */
    @Override
    public IDKItem clone() {
        IDKItem item = null;
        try {
            item = (IDKItem) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        
        return item;
    }
    
}
