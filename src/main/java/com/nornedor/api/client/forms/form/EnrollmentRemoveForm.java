/*
 * Carries an ATM mobile enrollment and a KeyModel through a Parcel, with writeToParcel and the
 * private Parcel constructor agreeing on the same order: enrollment first, then key. toString
 * decodes the enrollment label in an inline loop that shifts each code point by a key plus its
 * position, then adds a second label from a cipher helper before the key. The result ends with a
 * closing brace.
 */
package com.nornedor.api.client.forms.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AtmMobileEnrollmentModel;
import com.nornedor.api.client.model.key.KeyModel;

import app.integrity.Codec;
import app.integrity.CharCursor;
import integrity.FieldCipher;
import app.integrity.KeySchedule;
import integrity.SeedTable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EnrollmentRemoveForm implements Parcelable {

    private AtmMobileEnrollmentModel enrollment;
    private KeyModel key;

    public static final Creator<EnrollmentRemoveForm> CREATOR = new Creator<EnrollmentRemoveForm>() {
        public EnrollmentRemoveForm createFromParcel(Parcel in) {
            return new EnrollmentRemoveForm(in);
        }

        public EnrollmentRemoveForm[] newArray(int size) {
            return new EnrollmentRemoveForm[size];
        }
    };
    public EnrollmentRemoveForm () {
    }

    private static final int DESCRIBE_CONTENTS = 0;

    @Override
    public int describeContents() {
        return DESCRIBE_CONTENTS;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing enrollment before key fixes the read order; swapping either side would make the
        // constructor read each value into the wrong field.
        dest.writeParcelable(enrollment, 0);
        dest.writeParcelable(key, 0);
    }

    private EnrollmentRemoveForm (Parcel parcel) {
        // Each class loader lets the stored class name be resolved back to the right model type.
        this.enrollment = parcel.readParcelable(AtmMobileEnrollmentModel.class.getClassLoader());
        this.key = parcel.readParcelable(KeyModel.class.getClassLoader());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // the enrollment label is stored encoded and decoded one code point at a time
        short labelKey = (short) (KeySchedule.key() ^ 0x367f);
        // Both shorts derive from the same schedule value with different masks, so their
        // difference does not depend on KeySchedule.key().
        short labelOffset = (short) (KeySchedule.key() ^ 0x588c);
        int[] label = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            Codec codec = Codec.of(c);
            // In int arithmetic the offset at index i changes by labelOffset - labelKey - i; at
            // index 0 the shift is labelOffset - labelKey, and each later position lowers it by
            // one more.
            label[length] = codec.fromOffset(codec.toOffset(c) - (labelKey + length) + labelOffset);
            length++;
        }
        // Only the first length entries of the label array are used. A null enrollment or key is
        // appended as "null".
        return builder.append(new String(label, 0, length)).append(enrollment)
                .append(FieldCipher.decode("", (short) (SeedTable.key() ^ 0xffff9805))).append(key)
                .append('}').toString();
    }
}
