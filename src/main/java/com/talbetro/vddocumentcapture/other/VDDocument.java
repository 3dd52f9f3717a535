/*
 * Holds one capturable identity document as a plain mutable record: its country group,
 * travel-document size class, legacy type enum, ID, display name, image, which sides it has and
 * which sides it has with flash. The document database conversion fills instances through the
 * setters, and other code reads them back through the getters. There is no validation or
 * cross-field logic.
 */
package com.talbetro.vddocumentcapture.other;

import android.graphics.drawable.Drawable;

public class VDDocument {

    private VDEnums.VDDocumentType mDocumentEnum;
    private VDEnums.VDDocumentTypeTravel mDocumentType;
    private VDGroup mGroup;
    private String mID = "";
    private String mName = "";
    private Drawable mDrawable;
    /**
     * The side flags are boxed Booleans that default to false, so a setter can store null and the
     * matching getter then returns null rather than false.
     */
    private Boolean mObverse = false;
    private Boolean mReverse = false;
    private Boolean mObverseWithFlash = false;
    private Boolean mReverseWithFlash = false;

    public VDGroup getGroup() {
        return mGroup;
    }

    public String getName() {
        return mName;
    }

    public Boolean hasObverse() {
        return mObverse;
    }

    public Boolean hasReverse() {
        return mReverse;
    }

    public VDEnums.VDDocumentTypeTravel getDocumentType() {
        return mDocumentType;
    }

    public VDEnums.VDDocumentType getDocumentEnum() {
        return mDocumentEnum;
    }

    public String getID() {
        return mID;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void setGroup(VDGroup group) {
        this.mGroup = group;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }

    public void setObverse(Boolean obverse) {
        this.mObverse = obverse;
    }

    public void setObverseWithFlash(Boolean obverseWithFlash) {
        this.mObverseWithFlash = obverseWithFlash;
    }

    public void setReverse(Boolean reverse) {
        this.mReverse = reverse;
    }

    public void setReverseWithFlash(Boolean reverseWithFlash) {
        this.mReverseWithFlash = reverseWithFlash;
    }

    public void setDocumentType(VDEnums.VDDocumentTypeTravel type) {
        this.mDocumentType = type;
    }

    public void setDocumentEnum(VDEnums.VDDocumentType type) {
        this.mDocumentEnum = type;
    }

    public void setID(String ID) {
        this.mID = ID;
    }

    public Boolean getObverseWithFlash() {
        return mObverseWithFlash;
    }

    public Boolean getReverseWithFlash() {
        return mReverseWithFlash;
    }

    @Override
    public String toString() {
        String ret = "";
        // This dereferences mGroup, so a group must be set before it is called. The document enum,
        // ID and flash flags are not part of the text.
        ret = "Country: " + mGroup.toString() + ", name: " + mName + ", documen type: " + mDocumentType;
        return ret;
    }
}
