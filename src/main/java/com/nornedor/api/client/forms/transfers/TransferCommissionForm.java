/*
 * Gathers a TransferModel, a list of CommissionModel entries and a format string so they travel
 * together in a Parcel. writeToParcel writes the transfer, the list and then the format, and the
 * private Parcel constructor reads them back in that order after preparing an empty list to fill.
 * toString decodes three label segments at runtime, places the transfer, the commission list and
 * the format after them in turn, and ends with a quote and a brace.
 */
package com.nornedor.api.client.forms.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.CommissionModel;
import com.nornedor.api.client.model.transfer.TransferModel;

import java.util.ArrayList;

import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;

/**
 * Holds the transfer commissions form
 */

public class TransferCommissionForm implements Parcelable {

    // Properties
    private TransferModel transfer;
    /**
     * Unlike the conditions document form, format has no default, so a form built with the public
     * constructor reports null until setFormat is called.
     */
    private String format;
    /**
     * The getter and setter hand out and keep this same list object, so callers share it with the
     * form.
     */
    private ArrayList<CommissionModel> commissions;

    public TransferCommissionForm() {}

    // Getters and Setters
    public TransferModel getTransfer() {
        return this.transfer;
    }

    public void setTransfer(TransferModel transfer) {
        this.transfer = transfer;
    }

    public ArrayList<CommissionModel> getCommissions() {
        return this.commissions;
    }

    public void setCommissions(ArrayList<CommissionModel> commissions) {
        this.commissions = commissions;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each literal is stored encoded and decoded at runtime
        short shift = (short) (KeySchedule.seed() ^ 0xffffba1a);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.of(codePoint);
            // The first segment subtracts three times shift plus the index: with shift s, index 1
            // becomes value - 3s - 1.
            chars[length] = codec.charOf(codec.valueOf(codePoint) - (shift + shift + shift + length));
            length++;
        }
        StringBuilder withTransfer = builder.append(new String(chars, 0, length)).append(this.transfer);
        short commissionsShift = (short) (RandomMixer.seed() ^ 0xffffdeed);
        int[] commissionsChars = new int["".length()];
        CharCursor commissionsCursor = new CharCursor("");
        int commissionsLength = 0;
        while (commissionsCursor.hasNext()) {
            int codePoint = commissionsCursor.next();
            Codec codec = Codec.of(codePoint);
            commissionsChars[commissionsLength] =
                    codec.charOf(commissionsShift + commissionsLength + codec.valueOf(codePoint));
            commissionsLength++;
        }
        StringBuilder withCommissions = withTransfer.append(new String(commissionsChars, 0, commissionsLength))
                .append(this.commissions);
        short formatShift = (short) (KeySchedule.seed() ^ 0xffffdc07);
        int[] formatChars = new int["".length()];
        CharCursor formatCursor = new CharCursor("");
        int formatLength = 0;
        while (formatCursor.hasNext()) {
            int codePoint = formatCursor.next();
            Codec codec = Codec.of(codePoint);
            formatChars[formatLength] =
                    codec.charOf(formatShift + formatShift + formatShift + formatLength + codec.valueOf(codePoint));
            formatLength++;
        }
        return withCommissions.append(new String(formatChars, 0, formatLength)).append(this.format).append('\'')
                .append('}').toString();
    }

    /**
     * Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.transfer, 0);
        // The list sits between the transfer and the format, and the constructor must read it at
        // the same position.
        dest.writeList(this.commissions);
        dest.writeString(this.format);
    }

    private TransferCommissionForm(Parcel in) {
        this.transfer = in.readParcelable(TransferModel.class.getClassLoader());
        if (this.commissions == null) {
            // readList fills an existing list instead of returning one, so a list must exist
            // before the next call.
            this.commissions = new ArrayList<>();
        }
        // Elements are resolved with CommissionModel's class loader and appended to the prepared
        // list.
        in.readList(this.commissions, CommissionModel.class.getClassLoader());
        this.format = in.readString();
    }

    public static Parcelable.Creator<TransferCommissionForm> CREATOR =
            new Parcelable.Creator<TransferCommissionForm>() {
                @Override
                public TransferCommissionForm createFromParcel(Parcel source) {
                    return new TransferCommissionForm(source);
                }

                @Override
                public TransferCommissionForm[] newArray(int size) {
                    return new TransferCommissionForm[size];
                }
            };

}
