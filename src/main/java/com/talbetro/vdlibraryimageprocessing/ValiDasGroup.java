/*
 * Holds a group's ID, legacy group ID and description as mutable strings set through the
 * constructor or setters, with no validation, so any of them may be null.
 */
package com.talbetro.vdlibraryimageprocessing;

public class ValiDasGroup {

    private String mID;
    private String mLegacyGroupID;
    private String mDescription;

    public ValiDasGroup(String id, String legacyGroup, String description) {
        mID = id;
        mLegacyGroupID = legacyGroup;
        mDescription = description;
    }

    /**
     * Getters
     */
    public String getDescription() {
        return mDescription;
    }

    public String getID() {
        return mID;
    }

    public String getLegacyGroupID() {
        return mLegacyGroupID;
    }

    /**
     * Setters
     */

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setId(String id) {
        mID = id;
    }

    public void setLegacy_group_id(String legacy_group_id) {
        this.mLegacyGroupID = legacy_group_id;
    }

    /**
     * Null fields appear as the text null, because string concatenation converts them.
     */
    @Override
    public String toString() {
        return "ValiDasGroup{" +
                "mId='" + mID + '\'' +
                ", mLegacyGroupID='" + mLegacyGroupID + '\'' +
                ", mDescription='" + mDescription + '\'' +
                '}';
    }
}
