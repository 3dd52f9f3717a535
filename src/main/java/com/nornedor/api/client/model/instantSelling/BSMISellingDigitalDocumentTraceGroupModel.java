/*
 * Holds the result of querying a digital signing operation as a plain bean. Gson fills it from the
 * JSON keys named in the @SerializedName annotations, and Android can pass it between components
 * as a Parcelable. Data enters through the no-argument constructor and setters, or through
 * CREATOR, which rebuilds an instance by reading fields from a Parcel in the exact order
 * writeToParcel wrote them. The two list fields nest other Parcelable models and are flattened
 * through those models' own CREATOR objects. toString builds one line that alternates labels
 * computed at runtime with the field values and ends with a closing brace.
 */
package com.nornedor.api.client.model.instantSelling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

/**
 * Descripción:Estructura que contiene el resultado de la consulta de una operación de firma
 * digital.
 */

public class BSMISellingDigitalDocumentTraceGroupModel implements Parcelable {

    /**
     * Descripción: Canal de firma utilizado
     */
    @SerializedName("canalFirma")
    private String signChannel;

    /**
     * Descripción: Lista de contextos de la operación
     * Tipo Respuesta:List
     */
    @SerializedName("contextoOperacion")
    private List<BSMISellingDigitalDocumentTraceGroupOperationContextModel> operationContext;

    /**
     * Descripción: Estado en que se encuentra la operación
     */
    @SerializedName("estado")
    private String state;

    /**
     * Descripción: Fecha de cierre
     */
    @SerializedName("fechaCierre")
    private String closedDate;

    /**
     * Descripción: Lista de firmantes de la operación
     * Tipo Respuesta:List
     */
    @SerializedName("firmante")
    private List<BSMISellingDigitalDocumentTraceGroupSignerModel> signer;

    /**
     * Descripción: Identificador del contrato
     */
    @SerializedName("idContrato")
    private String contractId;

    /**
     * Descripción: Identificador del documento
     */
    @SerializedName("idDocumento")
    private String documentId;

    /**
     * Descripción: Identificador del producto
     */
    @SerializedName("idProducto")
    private String productId;

    /**
     * Descripción: Nombre del fichero
     */
    @SerializedName("nombreFichero")
    private String fileName;

    /**
     * Descripción: Repositorio del fichero
     */
    @SerializedName("repositorio")
    private String repository;

    /**
     * Descripción: Tipo de firma
     */
    @SerializedName("tipoFirma")
    private String signType;

    /**
     * Descripción: Titular del contrato
     */
    @SerializedName("titularContrato")
    private String contractOwner;

    /**
     * Gson can use this no-argument constructor to create the instance before it sets fields by
     * reflection, so every field starts as null until JSON or a setter supplies it.
     */
    public BSMISellingDigitalDocumentTraceGroupModel() {

    }

    public String getSignChannel() {
        return signChannel;
    }

    public void setSignChannel(String signChannel) {
        this.signChannel = signChannel;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes the caller makes to it are
     * seen by this object and by any later parceling.
     */
    public List<BSMISellingDigitalDocumentTraceGroupOperationContextModel> getOperationContext() {
        return operationContext;
    }

    public void setOperationContext(List<BSMISellingDigitalDocumentTraceGroupOperationContextModel> operationContext) {
        this.operationContext = operationContext;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    /**
     * Like getOperationContext, this hands out the stored list itself, so edits through it change
     * what writeToParcel later writes.
     */
    public List<BSMISellingDigitalDocumentTraceGroupSignerModel> getSigner() {
        return signer;
    }

    public void setSigner(List<BSMISellingDigitalDocumentTraceGroupSignerModel> signer) {
        this.signer = signer;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRepository() {
        return repository;
    }

    public void setRepository(String repository) {
        this.repository = repository;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getContractOwner() {
        return contractOwner;
    }

    public void setContractOwner(String contractOwner) {
        this.contractOwner = contractOwner;
    }

    /**
     * Reads the twelve fields in the same order writeToParcel writes them. Parcel data carries no
     * field names, so swapping or adding a line here without the matching change there shifts
     * every later value onto the wrong field.
     */
    private BSMISellingDigitalDocumentTraceGroupModel(Parcel in) {
        signChannel = in.readString();
        // Rebuilds the list with the element type's CREATOR. A list that writeTypedList wrote as
        // null comes back as null, not as an empty list.
        operationContext = in.createTypedArrayList(BSMISellingDigitalDocumentTraceGroupOperationContextModel.CREATOR);
        state = in.readString();
        closedDate = in.readString();
        signer = in.createTypedArrayList(BSMISellingDigitalDocumentTraceGroupSignerModel.CREATOR);
        contractId = in.readString();
        documentId = in.readString();
        productId = in.readString();
        fileName = in.readString();
        repository = in.readString();
        signType = in.readString();
        contractOwner = in.readString();
    }

    /**
     * Android finds this public static field by name when it unparcels the class, so it must keep
     * this name and stay static.
     */
    public static final Creator<BSMISellingDigitalDocumentTraceGroupModel> CREATOR = new Creator<BSMISellingDigitalDocumentTraceGroupModel>() {
        @Override
        public BSMISellingDigitalDocumentTraceGroupModel createFromParcel(Parcel in) {
            return new BSMISellingDigitalDocumentTraceGroupModel(in);
        }

        @Override
        public BSMISellingDigitalDocumentTraceGroupModel[] newArray(int size) {
            // Only allocates the array; every slot stays null until the caller fills it.
            return new BSMISellingDigitalDocumentTraceGroupModel[size];
        }
    };

    /**
     * Appends label and value pairs in field order. Each label comes from a helper call or an
     * inline loop, and each takes a key built by XOR-ing a seed with a constant. Values go through
     * StringBuilder.append, so a null field prints as null.
     */
    @Override
    public String toString() {
        // Field labels are decoded from obfuscated strings at runtime
        StringBuilder builder = new StringBuilder();
        // The key is the seed XOR a fixed constant, cut to 16 bits by the short cast, so it
        // changes only when the seed changes.
        short signChannelKey = (short) (SplitMixRandom.seed() ^ 0x1b09);
        // The array has one slot per char of the input. signChannelLength counts the slots
        // actually filled, and only those become the label.
        int[] signChannelLabel = new int[""
                .length()];
        CharCursor signChannelCursor = new CharCursor("");
        int signChannelLength = 0;
        while (signChannelCursor.hasNext()) {
            int codePoint = signChannelCursor.next();
            Codec codec = Codec.of(codePoint);
            // Each value is decoded, shifted by the key plus its position, and re-encoded by the
            // Codec chosen for that code point. For example, key 5 at position 2 turns a decoded
            // 100 into 107.
            signChannelLabel[signChannelLength] = codec.encode(signChannelKey + signChannelLength + codec.decode(codePoint));
            signChannelLength++;
        }
        // Chains the first label and signChannel with the next three label and value pairs. Each
        // helper gets its own seed-derived key, and IoUtils.decode takes two keys.
        StringBuilder withClosedDate = builder.append(new String(signChannelLabel, 0, signChannelLength)).append(signChannel)
                .append(AssetExtractor.unmask("",
                (short) (KeySchedule.seed() ^ 0xffff9f0a))).append(operationContext)
                .append(IoUtils.decode("", (short) (XorShiftRandom.seed() ^ 0x38de),
                (short) (XorShiftRandom.seed() ^ 0x4740))).append(state)
                .append(PayloadLoader.unmask("",
                (short) (KeySchedule.seed() ^ 0xffffae18))).append(closedDate);
        short signerKey = (short) (XorShiftRandom.seed() ^ 0x59c7);
        int[] signerLabel = new int["".length()];
        CharCursor signerCursor = new CharCursor("");
        int signerLength = 0;
        while (signerCursor.hasNext()) {
            int codePoint = signerCursor.next();
            Codec codec = Codec.of(codePoint);
            // Unlike the first loop, this one subtracts twice the key plus the position, so key 5
            // at position 2 turns a decoded 100 into 88.
            signerLabel[signerLength] = codec.encode(codec.decode(codePoint) - (signerKey + signerKey + signerLength));
            signerLength++;
        }
        // signer is appended as a List, so its text comes from the list's toString and, through
        // it, from each element's toString.
        StringBuilder withContractId = withClosedDate.append(new String(signerLabel, 0, signerLength)).append(signer)
                .append(ReflectiveLoader.decode("", (short) (SplitMixRandom.seed() ^ 0x787a),
                (short) (SplitMixRandom.seed() ^ 0x5bc5))).append(contractId);
        short documentIdKey = (short) (RandomMixer.seed() ^ 0xffff8f9b);
        int[] documentIdLabel = new int["".length()];
        CharCursor documentIdCursor = new CharCursor("");
        int documentIdLength = 0;
        while (documentIdCursor.hasNext()) {
            int codePoint = documentIdCursor.next();
            Codec codec = Codec.of(codePoint);
            // Subtracts the key plus the position once, so key 5 at position 2 turns a decoded 100
            // into 93.
            documentIdLabel[documentIdLength] = codec.encode(codec.decode(codePoint) - (documentIdKey + documentIdLength));
            documentIdLength++;
        }
        StringBuilder withDocumentId = withContractId.append(new String(documentIdLabel, 0, documentIdLength)).append(documentId);
        short productIdKey = (short) (XorShiftRandom.seed() ^ 0x3e83);
        // A second 16-bit value from the same seed source is subtracted after the positional key.
        // Key 5 and offset 3 at position 2 turn a decoded 100 into 90.
        short productIdOffset = (short) (XorShiftRandom.seed() ^ 0x19b7);
        int[] productIdLabel = new int["".length()];
        CharCursor productIdCursor = new CharCursor("");
        int productIdLength = 0;
        while (productIdCursor.hasNext()) {
            int codePoint = productIdCursor.next();
            Codec codec = Codec.of(codePoint);
            productIdLabel[productIdLength] = codec.encode(codec.decode(codePoint) - (productIdKey + productIdLength) - productIdOffset);
            productIdLength++;
        }
        StringBuilder withFileName = withDocumentId.append(new String(productIdLabel, 0, productIdLength)).append(productId)
                .append(ZipPatcher.decode("", (short) (RandomMixer.seed() ^ 0xffffa140),
                (short) (RandomMixer.seed() ^ 0xfffff7b2))).append(fileName);
        short repositoryKey = (short) (XorShiftRandom.seed() ^ 0x340f);
        int[] repositoryLabel = new int["".length()];
        CharCursor repositoryCursor = new CharCursor("");
        int repositoryLength = 0;
        while (repositoryCursor.hasNext()) {
            int codePoint = repositoryCursor.next();
            Codec codec = Codec.of(codePoint);
            // Subtracts three times the key plus the position, so key 5 at position 2 turns a
            // decoded 100 into 83.
            repositoryLabel[repositoryLength] = codec.encode(codec.decode(codePoint) - (repositoryKey + repositoryKey + repositoryKey + repositoryLength));
            repositoryLength++;
        }
        StringBuilder withSignType = withFileName.append(new String(repositoryLabel, 0, repositoryLength)).append(repository)
                .append(ReflectiveLoader.unmask("", (short) (KeySchedule.seed() ^ 0xffffa4b9)))
                .append(signType);
        short contractOwnerKey = (short) (SplitMixRandom.seed() ^ 0x6268);
        int[] contractOwnerLabel = new int["".length()];
        CharCursor contractOwnerCursor = new CharCursor("");
        int contractOwnerLength = 0;
        while (contractOwnerCursor.hasNext()) {
            int codePoint = contractOwnerCursor.next();
            Codec codec = Codec.of(codePoint);
            // Adds three times the key plus the position, so key 5 at position 2 turns a decoded
            // 100 into 117.
            contractOwnerLabel[contractOwnerLength] = codec.encode(contractOwnerKey + contractOwnerKey + contractOwnerKey + contractOwnerLength + codec.decode(codePoint));
            contractOwnerLength++;
        }
        // The literal closing brace is appended after contractOwner as the last character of the
        // result.
        return withSignType.append(new String(contractOwnerLabel, 0, contractOwnerLength)).append(contractOwner).append('}').toString();
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors needing special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order of the private Parcel constructor. writeString
        // and writeTypedList both accept null, and a null reads back as null.
        dest.writeString(signChannel);
        // writeTypedList writes each element through that element's own writeToParcel, so the
        // nested classes must also keep their read and write orders matched.
        dest.writeTypedList(operationContext);
        dest.writeString(state);
        dest.writeString(closedDate);
        dest.writeTypedList(signer);
        dest.writeString(contractId);
        dest.writeString(documentId);
        dest.writeString(productId);
        dest.writeString(fileName);
        dest.writeString(repository);
        dest.writeString(signType);
        dest.writeString(contractOwner);
    }
}
