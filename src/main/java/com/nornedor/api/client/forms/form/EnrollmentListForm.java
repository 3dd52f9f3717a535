/*
 * Wraps a single UserModel so it can travel between Android components in a Parcel. toString
 * prefixes the user with a label decoded at runtime from a cipher call keyed by a mask-table
 * value.
 */
package com.nornedor.api.client.forms.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.session.UserModel;

import integrity.LabelCipher;
import integrity.MaskTable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EnrollmentListForm implements Parcelable{

    private UserModel user;

    public static final Creator<EnrollmentListForm> CREATOR = new Creator<EnrollmentListForm>() {
        public EnrollmentListForm createFromParcel(Parcel in) {
            return new EnrollmentListForm(in);
        }

        public EnrollmentListForm[] newArray(int size) {
            return new EnrollmentListForm[size];
        }
    };
    public EnrollmentListForm () {
    }

    private static final int DESCRIBE_CONTENTS = 0;

    @Override
    public int describeContents() {
        return DESCRIBE_CONTENTS;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are passed to the nested user as 0, not the flags received here.
        dest.writeParcelable(user, 0);
    }

    private EnrollmentListForm (Parcel parcel) {
        // This single read matches the single write above, so the constructor and writeToParcel
        // must change together.
        this.user = parcel.readParcelable(UserModel.class.getClassLoader());
    }

    @Override
    public String toString() {
        // A null user is appended as the text "null" by string concatenation.
        return LabelCipher.decode("",
                (short) (MaskTable.key() ^ 0x5261)) + user + "";
    }
}
