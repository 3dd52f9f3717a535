/*
 * A plain mutable record of twelve string fields and one boolean flag, filled through setters and
 * read through getters, that Android can pass between components by flattening it into a Parcel.
 * writeToParcel writes the fields in a fixed order, and the private Parcel constructor, reached
 * through CREATOR, reads them back in that same order. No field is validated, so any of them may
 * be null.
 */
package com.nornedor.api.client.model.insurances;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuranceParameterModel implements Parcelable {

    private String certifiedNumber;
    private String code;
    private String contractCode;
    private String contractEntity;
    private String contractNumber;
    private String entityCode;
    private String group;
    /**
     * Set only through setHasDetail or the Parcel constructor; a new instance starts as false.
     */
    private boolean hasDetail;
    private String owner;
    private String productCode;
    private String productDesc;
    private String productType;
    private String type;

    /**
     * The no-argument constructor leaves every string null and hasDetail false, so callers fill
     * the record with setters.
     */
    public InsuranceParameterModel() {
    }

    public String getCertifiedNumber() {
        return certifiedNumber;
    }

    public void setCertifiedNumber(String certifiedNumber) {
        this.certifiedNumber = certifiedNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractEntity() {
        return contractEntity;
    }

    public void setContractEntity(String contractEntity) {
        this.contractEntity = contractEntity;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Null fields print as the text "null", and hasDetail is not part of the result, so two
        // records that differ only in that flag print the same.
        return "" + certifiedNumber + '\'' + "" + code + '\'' + "" + contractCode + '\'' + "" + contractEntity + '\'' + "" + contractNumber + '\'' + "" + entityCode + '\'' + "" + group + '\'' + "" + owner + '\'' + "" + owner + '\'' + "" + productCode + '\'' + "" + productDesc + '\'' + "" + productType + '\'' + "" + type + '\'' + '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors, which fits since only strings
        // and one byte are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: the Parcel constructor must read the same types
        // in the same order, or every later field is read shifted and gets the wrong value.
        dest.writeString(this.certifiedNumber);
        dest.writeString(this.code);
        dest.writeString(this.contractCode);
        dest.writeString(this.contractEntity);
        dest.writeString(this.contractNumber);
        dest.writeString(this.entityCode);
        dest.writeString(this.group);
        // Parcel is written here without a boolean, so the flag is stored as one byte, true as 1
        // and false as 0.
        dest.writeByte((byte) (this.hasDetail ? 1 : 0));
        dest.writeString(this.owner);
        dest.writeString(this.productCode);
        dest.writeString(this.productDesc);
        dest.writeString(this.productType);
        dest.writeString(this.type);
    }

    /**
     * Private so other code builds instances through CREATOR; it mirrors writeToParcel step by
     * step and assumes the Parcel is positioned at the start of this record.
     */
    private InsuranceParameterModel(Parcel in) {
        this.certifiedNumber = in.readString();
        this.code = in.readString();
        this.contractCode = in.readString();
        this.contractEntity = in.readString();
        this.contractNumber = in.readString();
        this.entityCode = in.readString();
        this.group = in.readString();
        // Any nonzero byte counts as true, so a written 1 reads back as true and 0 as false.
        this.hasDetail = in.readByte() != 0;
        this.owner = in.readString();
        this.productCode = in.readString();
        this.productDesc = in.readString();
        this.productType = in.readString();
        this.type = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when it rebuilds the object from a
     * Parcel, so it must keep this name and modifiers.
     */
    public static final Creator<InsuranceParameterModel> CREATOR = new Creator<InsuranceParameterModel>() {
        @Override
        public InsuranceParameterModel createFromParcel(Parcel source) {
            return new InsuranceParameterModel(source);
        }

        @Override
        public InsuranceParameterModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return new InsuranceParameterModel[size];
        }
    };
}
