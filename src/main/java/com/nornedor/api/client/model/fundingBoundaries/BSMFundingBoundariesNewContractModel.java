/*
 * Holds the data for a new funding contract, with each field bound to a JSON key through Gson's
 * SerializedName, so the Java names can differ from the names on the wire. Besides plain strings
 * it nests a BSMContractDataModel and a BSMFundingBoundariesSimulationOutputDataModel, and both
 * must be Parcelable too. writeToParcel and the private Parcel constructor walk the eleven fields
 * in one fixed order, with strings and nested objects interleaved. CREATOR is the only way into
 * that constructor.
 */
package com.nornedor.api.client.model.fundingBoundaries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BSMFundingBoundariesNewContractModel implements Parcelable {

    /**
     * The JSON key differs from the field name, so renaming the field is harmless, but changing
     * the annotation value stops the incoming key from being mapped.
     */
    @SerializedName("canalFirma")
    private String channelSignature;
    @SerializedName("descripcion")
    private String description;
    @SerializedName("encryptedSAML")
    private String encryptedSAML;
    @SerializedName("estado")
    private String state;
    @SerializedName("idDoc")
    private String idDoc;
    @SerializedName("idFC")
    private String idFC;
    @SerializedName("initialOperative")
    private String initialOperative;
    /**
     * Holds a nested BSMContractDataModel object read from the iscontractdata key.
     */
    @SerializedName("iscontractdata")
    public BSMContractDataModel isContractData;
    @SerializedName("operation")
    private String operation;
    /**
     * Nested simulation output; when present, its inner simulation model is parceled along with it
     * through writeParcelable.
     */
    @SerializedName("outputData")
    public BSMFundingBoundariesSimulationOutputDataModel outputData;
    @SerializedName("rc")
    private String rc;

    /**
     * Leaves every field null until the setters or a JSON mapper fill them.
     */
    public BSMFundingBoundariesNewContractModel() {
    }

    public String getChannelSignature() {
        return channelSignature;
    }

    public void setChannelSignature(String channelSignature) {
        this.channelSignature = channelSignature;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEncryptedSAML() {
        return encryptedSAML;
    }

    public void setEncryptedSAML(String encryptedSAML) {
        this.encryptedSAML = encryptedSAML;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIdDoc() {
        return idDoc;
    }

    public void setIdDoc(String idDoc) {
        this.idDoc = idDoc;
    }

    public String getIdFC() {
        return idFC;
    }

    public void setIdFC(String idFC) {
        this.idFC = idFC;
    }

    public String getInitialOperative() {
        return initialOperative;
    }

    public void setInitialOperative(String initialOperative) {
        this.initialOperative = initialOperative;
    }

    public BSMContractDataModel getIsContractData() {
        return isContractData;
    }

    public void setIsContractData(BSMContractDataModel isContractData) {
        this.isContractData = isContractData;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public BSMFundingBoundariesSimulationOutputDataModel getOutputData() {
        return outputData;
    }

    public void setOutputData(BSMFundingBoundariesSimulationOutputDataModel outputData) {
        this.outputData = outputData;
    }

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no field
     * names, so swapping two readString calls would silently put, for example, the description
     * value into channelSignature.
     */
    private BSMFundingBoundariesNewContractModel(Parcel in) {
        channelSignature = in.readString();
        description = in.readString();
        encryptedSAML = in.readString();
        state = in.readString();
        idDoc = in.readString();
        idFC = in.readString();
        initialOperative = in.readString();
        // Each nested object uses its own class's loader so readParcelable can find the matching
        // CREATOR; a null written for the field is read back as null.
        isContractData = in.readParcelable(BSMContractDataModel.class.getClassLoader());
        operation = in.readString();
        outputData = in.readParcelable(BSMFundingBoundariesSimulationOutputDataModel.class.getClassLoader());
        rc = in.readString();
    }

    @Override
    public String toString() {
        return "" +
                channelSignature +
                "" +
                description +
                "" +
                encryptedSAML +
                "" +
                state +
                "" +
                idDoc +
                "" +
                idFC +
                "" +
                initialOperative +
                "" +
                isContractData+
                "" +
                operation +
                "" +
                outputData+
                "" +
                rc +
                "";
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelSignature);
        dest.writeString(description);
        dest.writeString(encryptedSAML);
        dest.writeString(state);
        dest.writeString(idDoc);
        dest.writeString(idFC);
        dest.writeString(initialOperative);
        dest.writeParcelable(isContractData,flags);
        dest.writeString(operation);
        dest.writeParcelable(outputData,flags);
        dest.writeString(rc);
    }

    public static final Parcelable.Creator<BSMFundingBoundariesNewContractModel> CREATOR = new Parcelable.Creator<BSMFundingBoundariesNewContractModel>() {
        @Override
        public BSMFundingBoundariesNewContractModel createFromParcel(Parcel in) {
            return new BSMFundingBoundariesNewContractModel(in);
        }

        @Override
        public BSMFundingBoundariesNewContractModel[] newArray(int size) {
            return new BSMFundingBoundariesNewContractModel[size];
        }
    };
}
