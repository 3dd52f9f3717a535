/*
 * Bundles a push request as a Parcelable: a brand, an alert contract, a mass-send flag and a key.
 * writeToParcel writes them in field order, with the nested models as Parcelables and the flag as
 * one byte. The private Parcel constructor, called through CREATOR, reads them back in that same
 * order. toString joins the four fields with labels built at runtime: two come from decoding
 * helpers and two from per-character loops.
 */
package com.nornedor.api.client.forms.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.alerts.AlertContractModel;
import com.nornedor.api.client.model.key.KeyModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.XorShiftRandom;

/**
 * Class para el creado de los PUSH
 */

public class PushCreationForm implements Parcelable {

    /**
     * BRAND position 0
     */
    private String brand;
    /**
     * CONTRACT position 1
     */
    private AlertContractModel contract;
    /**
     * MASIVE PNS position 2
     */
    private boolean masivePns;
    /**
     * KEY position 3
     */
    private KeyModel key;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public AlertContractModel getContract() {
        return contract;
    }

    public void setContract(AlertContractModel contract) {
        this.contract = contract;
    }

    public boolean isMasivePns() {
        return masivePns;
    }

    public void setMasivePns(boolean masivePns) {
        this.masivePns = masivePns;
    }

    public KeyModel getKey() {
        return key;
    }

    public void setKey(KeyModel key) {
        this.key = key;
    }

    /**
     * Fields start as null, null, false and null until the setters fill them.
     */
    public PushCreationForm() {
    }

    @Override
    public String toString() {
        // Etiquetas decodificadas en tiempo de ejecución
        final StringBuilder sb = new StringBuilder()
                .append(IoUtils.unmask("",
                        (short) (XorShiftRandom.value() ^ 0x1b1b), (short) (XorShiftRandom.value() ^ 0x62f8)))
                .append(brand).append('\'')
                .append(PayloadLoader.decode("", (short) (RandomMixer.value() ^ 0xffffffc9)))
                .append(contract);
        // For the third label, each code point's code is lowered by twice firstOffset plus its
        // position before its Codec turns it back into a character.
        short firstOffset = (short) (KeySchedule.value() ^ 0xffffe6c5);
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstLength = 0;
        while (firstCursor.hasNext()) {
            int codePoint = firstCursor.next();
            Codec codec = Codec.forChar(codePoint);
            firstChars[firstLength] = codec.fromCode(codec.toCode(codePoint) - (firstOffset + firstOffset + firstLength));
            firstLength++;
        }
        sb.append(new String(firstChars, 0, firstLength)).append(masivePns);
        // For the fourth label, each code is raised by secondOffset, thirdOffset and the position
        // together. Both offsets come from separate calls made before the loop starts.
        short secondOffset = (short) (XorShiftRandom.value() ^ 0x18ab);
        short thirdOffset = (short) (XorShiftRandom.value() ^ 0x4514);
        int[] secondChars = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondLength = 0;
        while (secondCursor.hasNext()) {
            int codePoint = secondCursor.next();
            Codec codec = Codec.forChar(codePoint);
            secondChars[secondLength] = codec.fromCode(secondOffset + secondLength + codec.toCode(codePoint) + thirdOffset);
            secondLength++;
        }
        return sb.append(new String(secondChars, 0, secondLength)).append(key).append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brand);
        // Nested models are written with flags 0. A null contract or key is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.contract, 0);
        // The flag is stored as one byte, 1 for true and 0 for false; the reading side treats any
        // non-zero byte as true.
        dest.writeByte(this.masivePns ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.key, 0);
    }

    private PushCreationForm(Parcel in) {
        this.brand = in.readString();
        // Each read passes the model class's own class loader so the nested Parcelable can be
        // created. The reads must keep the write order: brand, contract, flag, key.
        this.contract = in.readParcelable(AlertContractModel.class.getClassLoader());
        this.masivePns = in.readByte() != 0;
        this.key = in.readParcelable(KeyModel.class.getClassLoader());
    }

    public static Creator<PushCreationForm> CREATOR = new Creator<PushCreationForm>() {
        @Override
        public PushCreationForm createFromParcel(Parcel source) {
            return new PushCreationForm(source);
        }

        @Override
        public PushCreationForm[] newArray(int size) {
            return new PushCreationForm[size];
        }
    };
}
