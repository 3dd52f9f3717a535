package com.nornedor.api.client.model.insurances;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An insurance policy of a protection plan.
 */
public class PPPsModel implements Parcelable {

    private String bonifPer;
    private String codProd;
    private String company;
    private String contract;
    private int datvar;
    private String description;
    private Boolean detailAllowed;
    private String entity;
    private String num;
    private OwnerAggregatorModel ownerAggregator;
    private String productDesc;
    private String situation;

    public PPPsModel() {
    }

    protected PPPsModel(Parcel in) {
        bonifPer = in.readString();
        codProd = in.readString();
        company = in.readString();
        contract = in.readString();
        datvar = in.readInt();
        description = in.readString();
        detailAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        entity = in.readString();
        num = in.readString();
        ownerAggregator = in.readParcelable(OwnerAggregatorModel.class.getClassLoader());
        productDesc = in.readString();
        situation = in.readString();
    }

    public static final Creator<PPPsModel> CREATOR = new Creator<PPPsModel>() {
        @Override
        public PPPsModel createFromParcel(Parcel in) {
            return new PPPsModel(in);
        }

        @Override
        public PPPsModel[] newArray(int size) {
            return new PPPsModel[size];
        }
    };

    public String getBonifPer() {
        return bonifPer;
    }

    public void setBonifPer(String bonifPer) {
        this.bonifPer = bonifPer;
    }

    public String getCodProd() {
        return codProd;
    }

    public void setCodProd(String codProd) {
        this.codProd = codProd;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public int getDatvar() {
        return datvar;
    }

    public void setDatvar(int datvar) {
        this.datvar = datvar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getDetailAllowed() {
        return detailAllowed;
    }

    public void setDetailAllowed(Boolean detailAllowed) {
        this.detailAllowed = detailAllowed;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public OwnerAggregatorModel getOwnerAggregator() {
        return ownerAggregator;
    }

    public void setOwnerAggregator(OwnerAggregatorModel ownerAggregator) {
        this.ownerAggregator = ownerAggregator;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getSituation() {
        return situation;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bonifPer);
        dest.writeString(codProd);
        dest.writeString(company);
        dest.writeString(contract);
        dest.writeInt(datvar);
        dest.writeString(description);
        dest.writeValue(detailAllowed);
        dest.writeString(entity);
        dest.writeString(num);
        dest.writeParcelable(ownerAggregator, flags);
        dest.writeString(productDesc);
        dest.writeString(situation);
    }
}
