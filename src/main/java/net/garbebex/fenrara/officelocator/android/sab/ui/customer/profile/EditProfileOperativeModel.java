/*
 * Parcelable model for profile edits, layered on SecondKeyOperativeModel. The Parcel constructor
 * and writeToParcel must handle the same fields in the same order, after the superclass's own
 * data. CREATOR is how Android rebuilds an instance from a Parcel. The remaining methods are plain
 * accessors for the edited values and two flags.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.contact.EditProfileModel;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyOperativeModel;

public class EditProfileOperativeModel extends SecondKeyOperativeModel implements Parcelable {
    private EditProfileModel editProfileModelUpdate;
    private String alternativePhone;
    private String emailCompanyAddress;
    private String emailPersonalAddress;
    private boolean robinson;
    private boolean isMail;

    public EditProfileOperativeModel() {

    }

    public EditProfileOperativeModel(Parcel in) {
        // The superclass reads first because writeToParcel writes the superclass data first; reads
        // must mirror writes exactly, or every later field is read from the wrong position.
        super(in);

        // The EditProfileModel class loader lets the nested Parcelable be instantiated; a null
        // that was written reads back as null.
        this.editProfileModelUpdate = in.readParcelable(EditProfileModel.class.getClassLoader());
        this.alternativePhone = in.readString();
        this.emailCompanyAddress = in.readString();
        this.emailPersonalAddress = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        this.robinson = in.readByte() != 0;
        this.isMail = in.readByte() != 0;

    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // This write order must match the reading constructor, so a new field has to be added at
        // the same position in both.
        dest.writeParcelable(this.editProfileModelUpdate, flags);
        dest.writeString(this.alternativePhone);
        dest.writeString(this.emailCompanyAddress);
        dest.writeString(this.emailPersonalAddress);
        dest.writeByte((byte) (this.robinson ? 1 : 0));
        dest.writeByte((byte) (this.isMail ? 1 : 0));
    }

    public EditProfileModel getEditProfileModelUpdate() {
        return editProfileModelUpdate;
    }

    public void setEditProfileModelUpdate(EditProfileModel editProfileModelUpdate) {
        this.editProfileModelUpdate = editProfileModelUpdate;
    }

    public String getAlternativePhone() {
        return alternativePhone;
    }

    public void setAlternativePhone(String alternativePhone) {
        this.alternativePhone = alternativePhone;
    }

    public String getEmailCompanyAddress() {
        return emailCompanyAddress;
    }

    public void setEmailCompanyAddress(String emailCompanyAddress) {
        this.emailCompanyAddress = emailCompanyAddress;
    }

    public String getEmailPersonalAddress() {
        return emailPersonalAddress;
    }

    public void setEmailPersonalAddress(String emailPersonalAddress) {
        this.emailPersonalAddress = emailPersonalAddress;
    }

    public boolean isRobinson() {
        return robinson;
    }

    public void setRobinson(boolean robinson) {
        this.robinson = robinson;
    }

    public boolean isMail() {
        return isMail;
    }

    public void setMail(boolean mail) {
        isMail = mail;
    }

    /**
     * Android locates this public static final field by the name CREATOR when unparcelling.
     */
    public static final Creator<EditProfileOperativeModel> CREATOR = new Creator<EditProfileOperativeModel>() {
        @Override
        public EditProfileOperativeModel createFromParcel(Parcel source) {
            return new EditProfileOperativeModel(source);
        }

        @Override
        public EditProfileOperativeModel[] newArray(int size) {
            // The new array holds only nulls; the framework fills it afterwards.
            return new EditProfileOperativeModel[size];
        }
    };
}
