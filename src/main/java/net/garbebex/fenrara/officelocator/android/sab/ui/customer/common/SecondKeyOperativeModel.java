/*
 * Holds the state of a second-key authorization step and carries it between Android components as
 * a Parcelable. Setters fill it in; changing the operation code or the transaction-monitoring form
 * clears the data-valid flag, so the data has to be validated again. writeToParcel and the Parcel
 * constructor must stay mirror images: fields are written and read back in exactly the same order,
 * with the base class's fields first. toString builds a debug string of labels and field values,
 * and masks the stored password.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.forms.transactionmonitoring.TransactionmonitoringForm;
import com.nornedor.api.client.model.KeyValueModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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

import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;

public class SecondKeyOperativeModel extends OperativeBaseModel implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance, which hands the parcel to the Parcel
     * constructor below; newArray only allocates a typed array of the requested size with null
     * entries.
     */
    public final static Creator<SecondKeyOperativeModel> CREATOR = new Creator<SecondKeyOperativeModel>() {
        @Override
        public SecondKeyOperativeModel createFromParcel(Parcel source) {
            return new SecondKeyOperativeModel(source);
        }

        @Override
        public SecondKeyOperativeModel[] newArray(int size) {
            return new SecondKeyOperativeModel[size];
        }
    };

    private String mSecondKey;
    private String mOperationCode;
    private String mNumber;
    /**
     * A LinkedHashMap keeps insertion order. It crosses the parcel through Java serialization and
     * is cast back to LinkedHashMap on read, so the order survives.
     */
    private LinkedHashMap<String, String> mFields;
    private boolean mRegisteredDevice;
    private boolean mTpcRisk;
    private boolean mGenerateTpcPassword;
    private String mReferOtp;
    /**
     * Only setDataValid and unparcelling set this to true; setOperationCode and
     * setTransactionmonitoringForm reset it to false.
     */
    private boolean mIsDataValid;
    /**
     * Kept as given. toString prints only a mask, but writeToParcel writes the value itself.
     */
    private String mVtpcNosessionPassword;
    /**
     * Stored as a Class object and parcelled with writeSerializable, so the class is resolved
     * again when read back.
     */
    private Class mCommissionsControllerClass;
    private boolean mIsSigningPending;
    private int mSteps; // Pasos autorización (primera o segunda clave)
    private int mSecondKeyStep; // Paso actual autorización (primera o segunda clave)
    private TransactionmonitoringForm mTransactionmonitoringForm;
    private List<KeyValueModel> mAddicionalInfo;
    /**
     * Public and without accessors, yet still part of the parcel: it is written right after
     * mSecondKeyStep and before the transaction-monitoring form.
     */
    public SecondKeyViewModel viewModel;
    private boolean mIsVtpcSoftEnrollment;


    /**
     * Leaves every field at its Java default: strings, map, list and view model are null, booleans
     * are false and step counters are 0.
     */
    public SecondKeyOperativeModel() {

    }

    public String getSecondKey() {
        return mSecondKey;
    }

    public void setSecondKey(String secondKey) {
        this.mSecondKey = secondKey;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        this.mNumber = number;
    }

    public String getOperationCode() {
        return mOperationCode;
    }

    /**
     * A new operation code makes any earlier validation stale, so the valid flag is cleared here.
     */
    public void setOperationCode(String operationCode) {
        this.mOperationCode = operationCode;
        this.mIsDataValid = false;
    }

    public LinkedHashMap<String, String> getFields() {
        return mFields;
    }

    public void setFields(LinkedHashMap<String, String> fields) {
        this.mFields = fields;
    }

    public boolean isRegisteredDevice() {
        return mRegisteredDevice;
    }

    public void setRegisteredDevice(boolean registeredDevice) {
        this.mRegisteredDevice = registeredDevice;
    }

    public TransactionmonitoringForm getTransactionmonitoringForm() {
        return mTransactionmonitoringForm;
    }

    /**
     * A replaced monitoring form also clears the valid flag; the caller must call
     * setDataValid(true) again after revalidating.
     */
    public void setTransactionmonitoringForm(TransactionmonitoringForm transactionmonitoringForm) {
        this.mTransactionmonitoringForm = transactionmonitoringForm;
        this.mIsDataValid = false;
    }

    public boolean isTpcRisk() {
        return mTpcRisk;
    }

    public void setTpcRisk(boolean tpcRisk) {
        this.mTpcRisk = tpcRisk;
    }

    public boolean isGenerateTpcPassword() {
        return mGenerateTpcPassword;
    }

    public void setGenerateTpcPassword(boolean generateTpcPassword) {
        this.mGenerateTpcPassword = generateTpcPassword;
    }

    public String getReferOtp() {
        return mReferOtp;
    }

    public void setReferOtp(String referOtp) {
        this.mReferOtp = referOtp;
    }

    public boolean isDataValid() {
        return mIsDataValid;
    }

    public String getVtpcNosessionPassword() {
        return mVtpcNosessionPassword;
    }

    /**
     * The setter's name differs from its getter, getVtpcNosessionPassword, but both use the same
     * field.
     */
    public void setVTPCPassword(String vtpcVtpcNosessionPassword) {
        mVtpcNosessionPassword = vtpcVtpcNosessionPassword;
    }

    public Class getCommissionsControllerClass() {
        return mCommissionsControllerClass;
    }

    public void setCommissionsControllerClass(Class commissionsControllerClass) {
        this.mCommissionsControllerClass = commissionsControllerClass;
    }

    public void setDataValid(boolean dataValid) {
        this.mIsDataValid = dataValid;
    }

    public boolean isSigningPending() {
        return mIsSigningPending;
    }

    public void setSigningPending(boolean mIsSigningPending) {
        this.mIsSigningPending = mIsSigningPending;
    }

    public boolean isVtpcSoftEnrollment() {
        return mIsVtpcSoftEnrollment;
    }

    public void setVtpcSoftEnrollment(boolean VtpcSoftEnrollment) {
        mIsVtpcSoftEnrollment = VtpcSoftEnrollment;
    }

    public int getSteps() {
        return mSteps;
    }

    public void setSteps(int steps) {
        this.mSteps = steps;
    }

    public int getSecondKeyStep() {
        return mSecondKeyStep;
    }

    public void setSecondKeyStep(int secondKeyStep) {
        this.mSecondKeyStep = secondKeyStep;
    }

    public List<KeyValueModel> getAddicionalInfo() {
        return mAddicionalInfo;
    }

    public void setAddicionalInfo(List<KeyValueModel> addicionalInfo) {
        mAddicionalInfo = addicionalInfo;
    }

    @Override
    public String toString() {
        // Each label in the output is produced by a decode helper, and its numeric key comes from
        // XORing a value drawn from a generator with a constant and narrowing the result to short.
        // Every label is followed by the matching field value.
        StringBuilder builder = new StringBuilder()
                .append(ReflectiveLoader.decodeString("",
                (short) (KeySchedule.nextShort() ^ 0xffffe16c), (short) (KeySchedule.nextShort() ^ 0xffffbc2a)))
                .append(mOperationCode).append('\'')
                .append(ZipPatcher.decodeName("", (short) (KeySchedule.nextShort() ^ 0xffffb413)))
                .append(mFields);
        // Labels below are decoded inline, one code point at a time
        short offset = (short) (SplitMixRandom.nextCachedInt() ^ 0x6650);
        short shift = (short) (SplitMixRandom.nextCachedInt() ^ 0x3385);
        // The array is sized to the source's char count, and new String later uses only the first
        // length entries that the loop filled.
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        // Each code point is mapped to a value by its Codec and shifted by an amount that depends
        // on its position. For example, with offset 3 and shift 2, a value of 10 becomes 10 - (3 +
        // 0) - 2 = 5 at index 0 and 10 - (3 + 1) - 2 = 4 at index 1, before Codec maps it back to
        // a character.
        while (cursor.hasNext()) {
            int current = cursor.next();
            Codec codec = Codec.forChar(current);
            codePoints[length] = codec.fromValue(codec.toValue(current) - (offset + length) - shift);
            length++;
        }
        StringBuilder builder1 = builder.append(new String(codePoints, 0, length)).append(mRegisteredDevice)
                .append(ZipPatcher.decodeString("", (short) (RandomMixer.nextShort() ^ 0xffffff8f),
                (short) (RandomMixer.nextShort() ^ 0xffffadf3))).append(mTpcRisk)
                .append(AssetExtractor.decodeValue("", (short) (XorShiftRandom.nextInt() ^ 0x5a08)))
                .append(mGenerateTpcPassword)
                .append(ReflectiveLoader.decodeTag("", (short) (KeySchedule.nextShort() ^ 0xffffcba2)))
                .append(mIsDataValid);
        short offset2 = (short) (XorShiftRandom.nextInt() ^ 0x7446);
        int[] codePoints2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int current = cursor2.next();
            Codec codec = Codec.forChar(current);
            // This variant adds three times offset2 plus the index, so with offset2 = 1 a value of
            // 10 becomes 13 at index 0 and 14 at index 1.
            codePoints2[length2] = codec.fromValue(offset2 + offset2 + offset2 + length2 + codec.toValue(current));
            length2++;
        }
        // When the password is unset the text null is appended; otherwise the fixed mask **** is
        // appended, so the real value never reaches the log string.
        StringBuilder builder2 = builder1.append(new String(codePoints2, 0, length2)).append(mVtpcNosessionPassword == null ? null : "****").append('\'')
                .append(IoUtils.decodeBlock("", (short) (SplitMixRandom.nextCachedInt() ^ 0x3ffa),
                (short) (SplitMixRandom.nextCachedInt() ^ 0x9e6))).append(mCommissionsControllerClass);
        short offset3 = (short) (KeySchedule.nextShort() ^ 0xffff883d);
        int[] codePoints3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int current = cursor3.next();
            Codec codec = Codec.forChar(current);
            // This variant adds offset3 twice plus the index to each value.
            codePoints3[length3] = codec.fromValue(offset3 + offset3 + length3 + codec.toValue(current));
            length3++;
        }
        StringBuilder builder3 = builder2.append(new String(codePoints3, 0, length3)).append(mIsSigningPending)
                .append(PayloadLoader.decodeLabel("", (short) (RandomMixer.nextShort() ^ 0xffff922a)))
                .append(mIsVtpcSoftEnrollment);
        short offset4 = (short) (XorShiftRandom.nextInt() ^ 0x157c);
        short shift4 = (short) (XorShiftRandom.nextInt() ^ 0x5f0e);
        int[] codePoints4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int current = cursor4.next();
            Codec codec = Codec.forChar(current);
            // This variant adds offset4, the index and shift4.
            codePoints4[length4] = codec.fromValue(offset4 + length4 + codec.toValue(current) + shift4);
            length4++;
        }
        StringBuilder builder4 = builder3.append(new String(codePoints4, 0, length4)).append(mSteps)
                .append(ZipPatcher.decodeName("",
                (short) (RandomMixer.nextShort() ^ 0xffffb612))).append(mSecondKeyStep);
        short offset5 = (short) (SplitMixRandom.nextCachedInt() ^ 0x4373);
        short shift5 = (short) (SplitMixRandom.nextCachedInt() ^ 0x5a8e);
        int[] codePoints5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int current = cursor5.next();
            Codec codec = Codec.forChar(current);
            // This variant subtracts the position-dependent offset and the shift, the same
            // arithmetic as the first label loop.
            codePoints5[length5] = codec.fromValue(codec.toValue(current) - (offset5 + length5) - shift5);
            length5++;
        }
        StringBuilder builder5 = builder4.append(new String(codePoints5, 0, length5)).append(mTransactionmonitoringForm);
        short offset6 = (short) (XorShiftRandom.nextInt() ^ 0x7c56);
        short shift6 = (short) (XorShiftRandom.nextInt() ^ 0x1c);
        int[] codePoints6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
            int current = cursor6.next();
            Codec codec = Codec.forChar(current);
            // This variant adds offset6 and the index, then subtracts shift6.
            codePoints6[length6] = codec.fromValue(offset6 + length6 + codec.toValue(current) - shift6);
            length6++;
        }
        // The base class's toString is appended last, so its fields appear after this class's
        // fields.
        return builder5.append(new String(codePoints6, 0, length6)).append(mAddicionalInfo)
                .append(AssetExtractor.decodeValue("", (short) (XorShiftRandom.nextInt() ^ 0x1529))).append(super.toString()).toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the Parcel constructor calls super(in) before reading
        // anything else. Reordering either side would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(mSecondKey);
        dest.writeString(mOperationCode);
        dest.writeString(mNumber);
        dest.writeSerializable(mFields);
        // Booleans are stored as single bytes, 1 or 0, and read back as byte != 0. A true
        // mRegisteredDevice writes 1 and comes back true.
        dest.writeByte((byte) (mRegisteredDevice ? 1 : 0));
        dest.writeByte((byte) (mTpcRisk ? 1 : 0));
        dest.writeByte((byte) (mGenerateTpcPassword ? 1 : 0));
        dest.writeString(mReferOtp);
        dest.writeByte((byte) (mIsDataValid ? 1 : 0));
        dest.writeString(mVtpcNosessionPassword);
        dest.writeSerializable(mCommissionsControllerClass);
        dest.writeByte((byte) (mIsSigningPending ? 1 : 0));
        dest.writeInt(mSteps);
        dest.writeInt(mSecondKeyStep);
        // Flag 0 means no special write flags; the reader looks the class up through
        // SecondKeyViewModel's class loader.
        dest.writeParcelable(viewModel, 0);
        dest.writeParcelable(mTransactionmonitoringForm, 0);
        // The signing-pending byte is written a second time here. The constructor reads a byte at
        // this same position and assigns it to mIsSigningPending again, so both sides must keep it
        // to stay aligned.
        dest.writeByte((byte) (mIsSigningPending ? 1 : 0));
        dest.writeByte((byte) (mIsVtpcSoftEnrollment ? 1 : 0));
        // writeList writes the list entries; the constructor reads them back with KeyValueModel's
        // class loader.
        dest.writeList(mAddicionalInfo);
    }

    /**
     * Reads in exactly the order writeToParcel writes: base fields, strings, map, flags, password,
     * class, signing flag, step counters, view model, form, the second signing byte,
     * soft-enrollment flag and finally the list.
     */
    public SecondKeyOperativeModel(Parcel in) {
        super(in);
        mSecondKey = in.readString();
        mOperationCode = in.readString();
        mNumber = in.readString();
        // readSerializable returns Object, so this cast is unchecked; it relies on the writer
        // having stored a LinkedHashMap here.
        mFields = (LinkedHashMap<String, String>) in.readSerializable();
        mRegisteredDevice = in.readByte() != 0;
        mTpcRisk = in.readByte() != 0;
        mGenerateTpcPassword = in.readByte() != 0;
        mReferOtp = in.readString();
        mIsDataValid = in.readByte() != 0;
        mVtpcNosessionPassword = in.readString();
        mCommissionsControllerClass = (Class) in.readSerializable();
        mIsSigningPending = in.readByte() != 0;
        mSteps = in.readInt();
        mSecondKeyStep = in.readInt();
        viewModel = in.readParcelable(SecondKeyViewModel.class.getClassLoader());
        mTransactionmonitoringForm = in.readParcelable(TransactionmonitoringForm.class.getClassLoader());
        mIsSigningPending = in.readByte() != 0;
        mIsVtpcSoftEnrollment = in.readByte() != 0;
        // readList adds entries to an existing list instead of creating one, so on a freshly built
        // object a new ArrayList is made first.
        if (mAddicionalInfo == null) {
            mAddicionalInfo = new ArrayList<>();
        }
        in.readList(mAddicionalInfo, KeyValueModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents carry no file descriptors that need special handling.
        return 0;
    }
}
