/*
 * Carries company, conditions-document and repository data for a generic contract. Gson fills it
 * through the JSON keys in the @SerializedName annotations, and it can travel between Android
 * components as a Parcelable. The private Parcel constructor and writeToParcel move the five
 * strings in one shared order, and CREATOR links that constructor to Android's unparceling.
 * toString joins labels computed at runtime with each field value in declaration order.
 */
package com.nornedor.api.client.model.instantSelling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;

/**
 * Descripción:
 * Datos de empresa, documento de condiciones y repositorio de un contrato genérico
 */

public class BSMISellingGenericContractPreQueryModel implements Parcelable {

    /**
     * Descripción: CIF de la empresa
     */
    @SerializedName("cifEmpresa")
    private String cifCompany;

    /**
     * Descripción: Id del documento de condiciones
     */
    @SerializedName("idDocumentoCondiciones")
    private String idDocumentConditions;

    /**
     * Descripción: Nombre del canal de firma
     */
    @SerializedName("nombreCanalFirma")
    private String signChannelName;

    /**
     * Descripción: Nombre de la empresa
     */
    @SerializedName("nombreEmpresa")
    private String companyName;

    /**
     * Descripción: Repositorio
     */
    @SerializedName("repositorio")
    private String repository;

    /**
     * Gson can use this constructor to create the instance before setting fields by reflection, so
     * every field starts as null.
     */
    public BSMISellingGenericContractPreQueryModel() {

    }

    public String getCifCompany() {
        return cifCompany;
    }

    public void setCifCompany(String cifCompany) {
        this.cifCompany = cifCompany;
    }

    public String getIdDocumentConditions() {
        return idDocumentConditions;
    }

    public void setIdDocumentConditions(String idDocumentConditions) {
        this.idDocumentConditions = idDocumentConditions;
    }

    public String getSignChannelName() {
        return signChannelName;
    }

    public void setSignChannelName(String signChannelName) {
        this.signChannelName = signChannelName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRepository() {
        return repository;
    }

    public void setRepository(String repository) {
        this.repository = repository;
    }

    /**
     * Reads the five strings in writeToParcel's order. Parcel stores values by position only, so
     * reordering either side without the other assigns values to the wrong fields.
     */
    private BSMISellingGenericContractPreQueryModel(Parcel in) {
        cifCompany = in.readString();
        idDocumentConditions = in.readString();
        signChannelName = in.readString();
        companyName = in.readString();
        repository = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances, so its name and
     * static modifier must stay.
     */
    public static final Creator<BSMISellingGenericContractPreQueryModel> CREATOR = new Creator<BSMISellingGenericContractPreQueryModel>() {
        @Override
        public BSMISellingGenericContractPreQueryModel createFromParcel(Parcel in) {
            return new BSMISellingGenericContractPreQueryModel(in);
        }

        @Override
        public BSMISellingGenericContractPreQueryModel[] newArray(int size) {
            // Only allocates the array; its slots stay null.
            return new BSMISellingGenericContractPreQueryModel[size];
        }
    };

    /**
     * Starts with two helper-produced labels for cifCompany and idDocumentConditions. It then
     * computes the remaining three labels inline, each from a seed-derived 16-bit key and the
     * position of each code point.
     */
    @Override
    public String toString() {
        // Field labels are decoded from obfuscated strings at runtime
        StringBuilder builder = new StringBuilder()
                .append(ZipPatcher.decode("",
                (short) (KeySchedule.seed() ^ 0xfffffa75), (short) (KeySchedule.seed() ^ 0xffffe1ef))).append(cifCompany)
                .append(AssetExtractor.decode("", (short) (XorShiftRandom.seed() ^ 0x435c)))
                .append(idDocumentConditions);
        short signChannelNameKey = (short) (SplitMixRandom.seed() ^ 0x6c7a);
        // One slot per char of the input; only the first signChannelNameLength slots become the
        // label.
        int[] signChannelNameLabel = new int["".length()];
        CharCursor signChannelNameCursor = new CharCursor("");
        int signChannelNameLength = 0;
        while (signChannelNameCursor.hasNext()) {
            int codePoint = signChannelNameCursor.next();
            Codec codec = Codec.of(codePoint);
            // Adds the key plus the position, so key 5 at position 2 turns a decoded 100 into 107.
            signChannelNameLabel[signChannelNameLength] = codec.encode(signChannelNameKey + signChannelNameLength + codec.decode(codePoint));
            signChannelNameLength++;
        }
        StringBuilder withSignChannelName = builder.append(new String(signChannelNameLabel, 0, signChannelNameLength)).append(signChannelName);
        short companyNameKey = (short) (RandomMixer.seed() ^ 0xffffeb93);
        int[] companyNameLabel = new int["".length()];
        CharCursor companyNameCursor = new CharCursor("");
        int companyNameLength = 0;
        while (companyNameCursor.hasNext()) {
            int codePoint = companyNameCursor.next();
            Codec codec = Codec.of(codePoint);
            // Adds three times the key plus the position, so with key 5 at position 2 a decoded
            // 100 becomes 117.
            companyNameLabel[companyNameLength] = codec.encode(companyNameKey + companyNameKey + companyNameKey + companyNameLength + codec.decode(codePoint));
            companyNameLength++;
        }
        StringBuilder withCompanyName = withSignChannelName.append(new String(companyNameLabel, 0, companyNameLength)).append(companyName);
        short repositoryKey = (short) (KeySchedule.seed() ^ 0xffffe44e);
        // A second 16-bit value from the same seed source, added back after the positional key is
        // subtracted below.
        short repositoryOffset = (short) (KeySchedule.seed() ^ 0xffff9d49);
        int[] repositoryLabel = new int["".length()];
        CharCursor repositoryCursor = new CharCursor("");
        int repositoryLength = 0;
        while (repositoryCursor.hasNext()) {
            int codePoint = repositoryCursor.next();
            Codec codec = Codec.of(codePoint);
            // Subtracts the key plus the position, then adds the offset. Key 5 and offset 3 at
            // position 2 turn a decoded 100 into 96.
            repositoryLabel[repositoryLength] = codec.encode(codec.decode(codePoint) - (repositoryKey + repositoryLength) + repositoryOffset);
            repositoryLength++;
        }
        // The last appended piece is not a field; it comes from PayloadLoader.unmask with its own
        // seed-derived key.
        return withCompanyName.append(new String(repositoryLabel, 0, repositoryLength)).append(repository)
                .append(PayloadLoader.unmask("\f", (short) (RandomMixer.seed() ^ 0xfffffaaa))).toString();
    }

    @Override
    public int describeContents() {
        // Zero means this parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the private Parcel constructor; null strings are written and read
        // back as null.
        dest.writeString(cifCompany);
        dest.writeString(idDocumentConditions);
        dest.writeString(signChannelName);
        dest.writeString(companyName);
        dest.writeString(repository);
    }
}
