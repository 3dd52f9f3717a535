package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Bitmap;

/**
 * A document of the catalogue read by ValiDasDocumentsDB; its template drawables are resource names
 * loaded through ResourceManager.
 */
public class ValiDasDocument {
    private String mID;
    private String mLegacyID;
    private ValiDasGroup mGroup;
    private String mName;
    private String mDescription;
    private String mStandardType;
    private Boolean mObverse = false;
    private Boolean mReverse = false;
    private Float mProportion;
    private boolean mMustBePassedAlone;
    private String mTemplateDrawableObverse;
    private String mTemplateDrawableReverse;

    public ValiDasDocument() {
    }

    public ValiDasDocument(String id, String legacyID, ValiDasGroup group, String country, String name, String description,
                           String standardType, Boolean obverse, Boolean reverse, String language, String type, String year) {
        mID = id;
        mLegacyID = legacyID;
        mGroup = group;
        mName = name;
        mDescription = description;
        mStandardType = standardType;
        mObverse = obverse;
        mReverse = reverse;
    }

    public String getID() {
        return mID;
    }

    public String getLegacyID() {
        return mLegacyID;
    }

    public ValiDasGroup getGroup() {
        return mGroup;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getStandardType() {
        return mStandardType;
    }

    public Boolean hasObverse() {
        return mObverse;
    }

    public Boolean hasReverse() {
        return mReverse;
    }

    public Float getProportion() {
        return mProportion;
    }

    public void setProportion(Float proportion) {
        mProportion = proportion;
    }

    public boolean mustBePassedAlone() {
        return mMustBePassedAlone;
    }

    public void setMustBePassedAlone(boolean mustBePassedAlone) {
        mMustBePassedAlone = mustBePassedAlone;
    }

    public String getTemplateDrawableObverse() {
        return mTemplateDrawableObverse;
    }

    public void setTemplateDrawableObverse(String templateDrawableObverse) {
        mTemplateDrawableObverse = templateDrawableObverse;
    }

    public String getTemplateDrawableReverse() {
        return mTemplateDrawableReverse;
    }

    public void setTemplateDrawableReverse(String templateDrawableReverse) {
        mTemplateDrawableReverse = templateDrawableReverse;
    }

    public Bitmap getTemplateBitmapObverse() {
        return mTemplateDrawableObverse == null ? null : ResourceManager.loadBitmap(mTemplateDrawableObverse);
    }

    public Bitmap getTemplateBitmapReverse() {
        return mTemplateDrawableReverse == null ? null : ResourceManager.loadBitmap(mTemplateDrawableReverse);
    }
}
