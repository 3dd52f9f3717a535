/*
 * Holds what a payment-form confirmation shows: a title, an amount, three ordered string-to-string
 * maps, and an info message with a separate flag for whether to show it. Setters store the given
 * references as they are, without checks or copies, so a caller that later changes a map it passed
 * in also changes this model. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR links them for Android's Parcelable mechanism. toString interleaves
 * the field values with label text built at runtime by helper routines.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;

import java.util.LinkedHashMap;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.ArithOps;
import app.integrity.ArithHelper;
import app.integrity.ArithOps2;

public class BSMPaymentFormConfirmationModel implements Parcelable {

    private String genericTitle;
    private AmountModel genericAmount;
    /**
     * LinkedHashMap keeps entries in insertion order, so rows come out in the order they were put
     * in; the concrete type also matters because the Parcel constructor casts readSerializable's
     * result back to it.
     */
    private LinkedHashMap<String, String> operationData;
    private LinkedHashMap<String, String> financialData;
    private LinkedHashMap<String, String> contractData;
    private String infoMessage;
    /**
     * Nothing ties this flag to infoMessage: it can be true while the message is null, and the
     * reverse.
     */
    private boolean showInfoMessage;

    public String getGenericTitle() {
        return genericTitle;
    }

    public void setGenericTitle(String genericTitle) {
        this.genericTitle = genericTitle;
    }

    public AmountModel getGenericAmount() {
        return genericAmount;
    }

    public void setGenericAmount(AmountModel genericAmount) {
        this.genericAmount = genericAmount;
    }

    public LinkedHashMap<String, String> getOperationData() {
        return operationData;
    }

    public void setOperationData(LinkedHashMap<String, String> operationData) {
        this.operationData = operationData;
    }

    public LinkedHashMap<String, String> getFinancialData() {
        return financialData;
    }

    public void setFinancialData(LinkedHashMap<String, String> financialData) {
        this.financialData = financialData;
    }

    public LinkedHashMap<String, String> getContractData() {
        return contractData;
    }

    public void setContractData(LinkedHashMap<String, String> contractData) {
        this.contractData = contractData;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public boolean isShowInfoMessage() {
        return showInfoMessage;
    }

    public void setShowInfoMessage(boolean showInfoMessage) {
        this.showInfoMessage = showInfoMessage;
    }

    @Override
    public String toString() {
        // Field labels are stored obfuscated and decoded at runtime.
        StringBuilder builder = new StringBuilder()
                .append(ArithOps.decode("",
                (short) (KeySchedule.value() ^ 0xffffd399))).append(genericTitle).append('\'');
        // Each label segment walks a CharCursor over its source text, turns each char into a
        // number through its Codec, applies a position-dependent offset, and converts the result
        // back to a code point; here with shift 5 and shift1 2, a value v at i=0 becomes v-3 and
        // at i=1 becomes v-4.
        short shift = (short) (SplitMixRandom.value() ^ 0x42e1);
        short shift1 = (short) (SplitMixRandom.value() ^ 0x6ede);
        // The array is sized to the source length and i counts the slots filled, so the String
        // built below uses exactly the first i code points.
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codePoints[i] = codec.toCodePoint(codec.toValue(ch) - (shift + i) + shift1);
            i++;
        }
        // Field values are appended as they are: StringBuilder prints a null field as "null", and
        // the maps print through their own toString.
        StringBuilder builder1 = builder.append(new String(codePoints, 0, i)).append(genericAmount).append('\'')
                .append(PayloadLoader.decode("", (short) (SplitMixRandom.value() ^ 0x5a3f)))
                .append(operationData);
        short shift2 = (short) (XorShiftRandom.value() ^ 0x6e65);
        int[] codePoints1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Codec codec = Codec.of(ch);
            // The offset is twice shift2 plus the position, so with shift2 3 the first char drops
            // by 6, the second by 7.
            codePoints1[i1] = codec.toCodePoint(codec.toValue(ch) - (shift2 + shift2 + i1));
            i1++;
        }
        StringBuilder builder2 = builder1.append(new String(codePoints1, 0, i1)).append(financialData)
                .append(ArithHelper.decode("", (short) (XorShiftRandom.value() ^ 0x61fc),
                (short) (XorShiftRandom.value() ^ 0xb0e))).append(contractData);
        short shift3 = (short) (SplitMixRandom.value() ^ 0xfe0);
        int[] codePoints2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.next();
            Codec codec = Codec.of(ch);
            // Single shift plus position; with shift3 10 the third char (i2=2) drops by 12.
            codePoints2[i2] = codec.toCodePoint(codec.toValue(ch) - (shift3 + i2));
            i2++;
        }
        // The boolean prints as "true" or "false", and the closing brace ends the text.
        return builder2.append(new String(codePoints2, 0, i2)).append(infoMessage).append('\'')
                .append(ArithOps2.decode("", (short) (KeySchedule.value() ^ 0xffffeef8),
                (short) (KeySchedule.value() ^ 0xffff9706))).append(showInfoMessage).append('\'').append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly, or
        // every later field is read from the wrong bytes.
        dest.writeString(this.genericTitle);
        dest.writeParcelable(this.genericAmount, flags);
        // The maps go through Java serialization, which works here because both keys and values
        // are Strings.
        dest.writeSerializable(this.operationData);
        dest.writeSerializable(this.financialData);
        dest.writeSerializable(this.contractData);
        dest.writeString(this.infoMessage);
        // Parcel has no plain boolean write used here, so the flag is stored as byte 1 or 0 and
        // read back by comparing with 1.
        dest.writeByte((byte) (showInfoMessage ? 1 : 0));
    }

    /**
     * Leaves every reference null and the flag false until setters fill them.
     */
    public BSMPaymentFormConfirmationModel() {
    }

    public BSMPaymentFormConfirmationModel(Parcel in) {
        this.genericTitle = in.readString();
        this.genericAmount = in.readParcelable(AmountModel.class.getClassLoader());
        // The cast holds when the data came from writeToParcel, which always writes a
        // LinkedHashMap or null in this slot.
        this.operationData = (LinkedHashMap<String, String>) in.readSerializable();
        this.financialData = (LinkedHashMap<String, String>) in.readSerializable();
        this.contractData = (LinkedHashMap<String, String>) in.readSerializable();
        this.infoMessage = in.readString();
        this.showInfoMessage = in.readByte() == 1;
    }

    /**
     * Android uses this to rebuild instances and typed arrays when the model crosses a Bundle or
     * Intent.
     */
    public static final Parcelable.Creator<BSMPaymentFormConfirmationModel> CREATOR = new Parcelable.Creator<BSMPaymentFormConfirmationModel>() {
        @Override
        public BSMPaymentFormConfirmationModel createFromParcel(Parcel source) {
            return new BSMPaymentFormConfirmationModel(source);
        }

        @Override
        public BSMPaymentFormConfirmationModel[] newArray(int size) {
            return new BSMPaymentFormConfirmationModel[size];
        }
    };
}
