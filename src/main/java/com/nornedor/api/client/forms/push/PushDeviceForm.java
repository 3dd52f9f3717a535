/*
 * Wraps one PushDeviceModel as a Parcelable. writeToParcel writes the device as a nested
 * Parcelable, and the private constructor, reached via CREATOR, reads it back with the model's
 * class loader. toString decodes a label one character at a time and appends the device and a
 * closing brace.
 */
package com.nornedor.api.client.forms.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.push.PushDeviceModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;

/**
 * Class para el creado del formulario del device para los PUSH
 */

public class PushDeviceForm implements Parcelable {
    /**
     * DEVICE position 0
     */
    private PushDeviceModel device;

    public PushDeviceModel getDevice() {
        return device;
    }

    public void setDevice(PushDeviceModel device) {
        this.device = device;
    }

    public PushDeviceForm() {
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Etiqueta decodificada carácter a carácter
        short offset = (short) (XorShiftRandom.value() ^ 0x143e);
        // Each code point's code is lowered by offset plus its index, so the shift grows by one
        // per character. The array is sized by the literal's char count, which is enough because
        // every code point takes at least one char.
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.forChar(codePoint);
            chars[length] = codec.fromCode(codec.toCode(codePoint) - (offset + length));
            length++;
        }
        return sb.append(new String(chars, 0, length)).append(device).append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.device, 0);
    }

    /**
     * Passing PushDeviceModel's class loader lets readParcelable find and create the app's model
     * class.
     */
    private PushDeviceForm(Parcel in) {
        this.device = in.readParcelable(PushDeviceModel.class.getClassLoader());
    }

    public static Creator<PushDeviceForm> CREATOR = new Creator<PushDeviceForm>() {
        @Override
        public PushDeviceForm createFromParcel(Parcel source) {
            return new PushDeviceForm(source);
        }

        @Override
        public PushDeviceForm[] newArray(int size) {
            return new PushDeviceForm[size];
        }
    };
}
