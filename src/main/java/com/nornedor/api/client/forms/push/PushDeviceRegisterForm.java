/*
 * Pairs a push device with an alert contract as a Parcelable. writeToParcel writes the device,
 * then the contract, and the private constructor, reached via CREATOR, reads them in that order
 * using each model's class loader. toString decodes two labels one character at a time at runtime,
 * puts the device after the first and the contract after the second, and ends with a closing
 * brace.
 */
package com.nornedor.api.client.forms.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.alerts.AlertContractModel;
import com.nornedor.api.client.model.push.PushDeviceModel;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.RandomMixer;

/**
 * Class para el creado del formulario del device para los PUSH
 */

public class PushDeviceRegisterForm implements Parcelable {
    /**
     * DEVICE position 0
     */
    private PushDeviceModel device;
    /**
     * CONTRACT position 1
     */
    private AlertContractModel contract;

    public PushDeviceModel getDevice() {
        return device;
    }

    public void setDevice(PushDeviceModel device) {
        this.device = device;
    }

    public AlertContractModel getContract() {
        return contract;
    }

    public void setContract(AlertContractModel contract) {
        this.contract = contract;
    }

    public PushDeviceRegisterForm() {
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Etiquetas decodificadas carácter a carácter
        short firstOffset = (short) (KeySchedule.value() ^ 0xfffff6d5);
        // The first label shifts each character by firstOffset minus secondOffset plus its index,
        // so only the difference of the two offsets matters. For example, with firstOffset 5 and
        // secondOffset 2, the character at index 1 moves by 5 + 1 - 2 = 4 codes.
        short secondOffset = (short) (KeySchedule.value() ^ 0xffff9481);
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstLength = 0;
        while (firstCursor.hasNext()) {
            int codePoint = firstCursor.next();
            Codec codec = Codec.forChar(codePoint);
            firstChars[firstLength] = codec.fromCode(firstOffset + firstLength + codec.toCode(codePoint) - secondOffset);
            firstLength++;
        }
        sb.append(new String(firstChars, 0, firstLength)).append(device);
        // The second label subtracts three times thirdOffset plus the index. For example,
        // thirdOffset 2 gives shifts of 6, 7 and 8 for the first three characters.
        short thirdOffset = (short) (RandomMixer.value() ^ 0xffffc581);
        int[] secondChars = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondLength = 0;
        while (secondCursor.hasNext()) {
            int codePoint = secondCursor.next();
            Codec codec = Codec.forChar(codePoint);
            secondChars[secondLength] = codec.fromCode(codec.toCode(codePoint) - (thirdOffset + thirdOffset + thirdOffset + secondLength));
            secondLength++;
        }
        return sb.append(new String(secondChars, 0, secondLength)).append(contract).append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order sets the parcel layout. The constructor below must read the device first and
        // the contract second, or each would be read with the wrong class loader.
        dest.writeParcelable(this.device, 0);
        dest.writeParcelable(this.contract, 0);
    }

    private PushDeviceRegisterForm(Parcel in) {
        this.device = in.readParcelable(PushDeviceModel.class.getClassLoader());
        this.contract = in.readParcelable(AlertContractModel.class.getClassLoader());
    }

    public static Creator<PushDeviceRegisterForm> CREATOR = new Creator<PushDeviceRegisterForm>() {
        @Override
        public PushDeviceRegisterForm createFromParcel(Parcel source) {
            return new PushDeviceRegisterForm(source);
        }

        @Override
        public PushDeviceRegisterForm[] newArray(int size) {
            return new PushDeviceRegisterForm[size];
        }
    };
}
