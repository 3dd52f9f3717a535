/*
 * Carries the state of one operation flow as a mutable bean: the chosen company, merchant and
 * terminal, the operation inputs (type, amount, concept, contact, hour, date, order, refund
 * operation), a success flag, a date range with paginator for listings, and response objects. It
 * extends OperativeBaseModel and implements Parcelable, so the whole model can be handed between
 * Android components. writeToParcel and the private Parcel constructor run the base class first
 * and then mirror each other field by field, so their order must stay the same. toString joins
 * every field and the base description into one line.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.tpv;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.CompanyModel;
import com.nornedor.api.client.model.PaginatorModel;
import com.nornedor.api.client.model.tpv.MerchantModel;
import com.nornedor.api.client.model.tpv.TerminalModel;
import com.nornedor.api.client.model.tpv.TpvOperationListModel;
import com.nornedor.api.client.model.tpv.TpvOperationModel;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import integrity.ArithHelper;
import integrity.ArithOps2;

import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;

public class TpvOperativeModel extends OperativeBaseModel implements Parcelable {

    /**
     * Values meant for mOperationType, next to NO_OPERATION_TYPE; setOperationType stores any int
     * without checking it against these.
     */
    public static final int OPERATION_SALE_ID = 0;
    public static final int OPERATION_REFUND_ID = 1;

    /**
     * Sentinels of -1 that the no-argument constructor places in mContactType and mOperationType,
     * so "nothing chosen yet" differs from the valid operation id 0.
     */
    public static final int NO_CONTACT_TYPE = -1;
    public static final int NO_OPERATION_TYPE = -1;

    private CompanyModel mCompany;
    private MerchantModel mMerchant;
    private TerminalModel mTerminal;

    private int mOperationType;
    private AmountModel mAmount;
    private String mConcept;
    private int mContactType;
    private String mContact;
    private String mHour;
    private String mDate;
    private String mOrder;
    private TpvOperationModel mRefundOperation;

    /**
     * Read by TpvResultFragment.loadData to choose between the valid and error result screens; it
     * stays false unless setResultOk or a parcel sets it.
     */
    private boolean mResultOk;

    private String mDateFrom;
    private String mDateTo;
    /**
     * Only when both mPaginator and mTpvOperationListModel are set does
     * containsSaveDataResponseState report true.
     */
    private PaginatorModel mPaginator;

    private TpvOperationListModel mTpvOperationListModel;
    private TpvOperationModel mStatusResponseTpv;

    /**
     * Only the two int fields get sentinels; every reference field starts null and mResultOk
     * false. Objects rebuilt from a Parcel skip this constructor and take the parcelled values,
     * sentinels included.
     */
    public TpvOperativeModel() {
        mContactType = NO_CONTACT_TYPE;
        mOperationType = NO_OPERATION_TYPE;
    }

    public CompanyModel getCompany() {
        return mCompany;
    }

    public void setCompany(CompanyModel mCompany) {
        this.mCompany = mCompany;
    }

    public MerchantModel getMerchant() {
        return mMerchant;
    }

    public void setMerchant(MerchantModel mMerchant) {
        this.mMerchant = mMerchant;
    }

    public TerminalModel getTerminal() {
        return mTerminal;
    }

    public void setTerminal(TerminalModel mTerminal) {
        this.mTerminal = mTerminal;
    }

    public int getOperationType() {
        return mOperationType;
    }

    public void setOperationType(int mOperationType) {
        this.mOperationType = mOperationType;
    }

    public AmountModel getAmount() {
        return mAmount;
    }

    public void setAmount(AmountModel mAmount) {
        this.mAmount = mAmount;
    }

    public String getConcept() {
        return mConcept;
    }

    public void setConcept(String mConcept) {
        this.mConcept = mConcept;
    }

    public int getContactType() {
        return mContactType;
    }

    public void setContactType(int mContactType) {
        this.mContactType = mContactType;
    }

    public String getContact() {
        return mContact;
    }

    public void setContact(String mContact) {
        this.mContact = mContact;
    }

    public String getHour() {
        return mHour;
    }

    public void setHour(String mHour) {
        this.mHour = mHour;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getOrder() {
        return mOrder;
    }

    public void setOrder(String mOrder) {
        this.mOrder = mOrder;
    }

    public TpvOperationModel getRefundOperation() {
        return mRefundOperation;
    }

    public void setRefundOperation(TpvOperationModel mRefundOperation) {
        this.mRefundOperation = mRefundOperation;
    }

    public boolean isResultOk() {
        return mResultOk;
    }

    public void setResultOk(boolean mResultOk) {
        this.mResultOk = mResultOk;
    }

    public String getDateFrom() {
        return mDateFrom;
    }

    public void setDateFrom(String mDateFrom) {
        this.mDateFrom = mDateFrom;
    }

    public String getDateTo() {
        return mDateTo;
    }

    public void setDateTo(String mDateTo) {
        this.mDateTo = mDateTo;
    }

    public PaginatorModel getPaginator() {
        return mPaginator;
    }

    public void setPaginator(PaginatorModel mPaginator) {
        this.mPaginator = mPaginator;
    }

    public TpvOperationListModel getTpvOperationListModel() {
        return mTpvOperationListModel;
    }

    public void setTpvOperationListModel(TpvOperationListModel mTpvOperationListModel) {
        this.mTpvOperationListModel = mTpvOperationListModel;
    }

    public TpvOperationModel getStatusResponseTpv() {
        return mStatusResponseTpv;
    }

    public void setStatusResponseTpv(TpvOperationModel mStatusResponseTpv) {
        this.mStatusResponseTpv = mStatusResponseTpv;
    }

    /**
     * True only when both objects are non-null; for example, a list model with a null paginator
     * gives false, and so does a paginator with no list.
     */
    public boolean containsSaveDataResponseState() {
        return mTpvOperationListModel != null && mPaginator != null;
    }

    /**
     * Builds the text by appending, in order, company, merchant, terminal, operation type, amount,
     * concept, contact type, contact, hour, date, order, refund operation, list model, paginator,
     * status response, result flag, date from, date to, and finally super.toString(); after each
     * string field a single quote is appended, and null fields print as "null" through
     * StringBuilder.
     */
    @Override
    public String toString() {
        // Field labels are stored encoded and decoded at runtime.
        StringBuilder builder = new StringBuilder()
                .append(AssetExtractor.decode("",
                (short) (SplitMixRandom.seed() ^ 0x7b1c))).append(mCompany);
        // Each key is a helper's seed() XORed with a constant and cast to short, so only the low
        // 16 bits of the result are kept. The loop walks the source with CharCursor, takes a Codec
        // for each code point, shifts its decoded value by the key plus the running index, and
        // re-encodes it into the int array.
        short key0 = (short) (KeySchedule.seed() ^ 0xffffc347);
        int[] chars0 = new int["".length()];
        CharCursor cursor0 = new CharCursor("");
        // Counts the code points written; it becomes the length passed to new String(int[], int,
        // int), so only filled slots are used.
        int length0 = 0;
        while (cursor0.hasNext()) {
            int codePoint = cursor0.next();
            Codec codec = Codec.forChar(codePoint);
            chars0[length0] = codec.encode(key0 + length0 + codec.decode(codePoint));
            length0++;
        }
        StringBuilder builder1 = builder.append(new String(chars0, 0, length0)).append(mMerchant);
        short key1 = (short) (XorShiftRandom.seed() ^ 0x66cc);
        int[] chars1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.next();
            Codec codec = Codec.forChar(codePoint);
            // Same walk as the first loop, but the key is added three times along with the index.
            chars1[length1] = codec.encode(key1 + key1 + key1 + length1 + codec.decode(codePoint));
            length1++;
        }
        StringBuilder builder2 = builder1.append(new String(chars1, 0, length1)).append(mTerminal);
        short key2 = (short) (SplitMixRandom.seed() ^ 0x1866);
        // Both values come from the same seed source with different constants: the key plus index
        // is subtracted and the offset added back.
        short offset2 = (short) (SplitMixRandom.seed() ^ 0x4d45);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            Codec codec = Codec.forChar(codePoint);
            chars2[length2] = codec.encode(codec.decode(codePoint) - (key2 + length2) + offset2);
            length2++;
        }
        StringBuilder builder3 = builder2.append(new String(chars2, 0, length2)).append(mOperationType)
                .append(PayloadLoader.decode("", (short) (KeySchedule.seed() ^ 0xffff886a))).append(mAmount);
        short key3 = (short) (KeySchedule.seed() ^ 0xffffd310);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.next();
            Codec codec = Codec.forChar(codePoint);
            // Here the shift is subtracted rather than added, with the key counted twice.
            chars3[length3] = codec.encode(codec.decode(codePoint) - (key3 + key3 + length3));
            length3++;
        }
        StringBuilder builder4 = builder3.append(new String(chars3, 0, length3)).append(mConcept).append('\'')
                .append(ArithHelper.decode("", (short) (SplitMixRandom.seed() ^ 0x2488),
                (short) (SplitMixRandom.seed() ^ 0x78c8))).append(mContactType);
        short key4 = (short) (RandomMixer.seed() ^ 0xffff9728);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.next();
            Codec codec = Codec.forChar(codePoint);
            chars4[length4] = codec.encode(codec.decode(codePoint) - (key4 + length4));
            length4++;
        }
        StringBuilder builder5 = builder4.append(new String(chars4, 0, length4)).append(mContact).append('\'')
                .append(ArithOps2.decode("", (short) (SplitMixRandom.seed() ^ 0x36fa),
                (short) (SplitMixRandom.seed() ^ 0x7bf))).append(mHour).append('\'');
        short key5 = (short) (KeySchedule.seed() ^ 0xffffb249);
        short offset5 = (short) (KeySchedule.seed() ^ 0xffff9e3e);
        int[] chars5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.next();
            Codec codec = Codec.forChar(codePoint);
            // Adds key and index and subtracts a second offset taken from the same seed source.
            chars5[length5] = codec.encode(key5 + length5 + codec.decode(codePoint) - offset5);
            length5++;
        }
        StringBuilder builder6 = builder5.append(new String(chars5, 0, length5)).append(mDate).append('\'')
                .append(AssetExtractor.decode("", (short) (SplitMixRandom.seed() ^ 0x16c0))).append(mOrder)
                .append('\'');
        short key6 = (short) (XorShiftRandom.seed() ^ 0x78ce);
        int[] chars6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
            int codePoint = cursor6.next();
            Codec codec = Codec.forChar(codePoint);
            chars6[length6] = codec.encode(key6 + length6 + codec.decode(codePoint));
            length6++;
        }
        StringBuilder builder7 = builder6.append(new String(chars6, 0, length6)).append(mRefundOperation)
                .append(AssetExtractor.unscramble("",
                (short) (RandomMixer.seed() ^ 0xffff87a5))).append(mTpvOperationListModel)
                .append(ArithOps2.unscramble("", (short) (XorShiftRandom.seed() ^ 0x4e4a),
                (short) (XorShiftRandom.seed() ^ 0x7e1a))).append(mPaginator);
        short key7 = (short) (RandomMixer.seed() ^ 0xffff9ff9);
        int[] chars7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int length7 = 0;
        while (cursor7.hasNext()) {
            int codePoint = cursor7.next();
            Codec codec = Codec.forChar(codePoint);
            // Adds the key twice plus the index before re-encoding.
            chars7[length7] = codec.encode(key7 + key7 + length7 + codec.decode(codePoint));
            length7++;
        }
        StringBuilder builder8 = builder7.append(new String(chars7, 0, length7)).append(mStatusResponseTpv);
        short key8 = (short) (SplitMixRandom.seed() ^ 0x298f);
        int[] chars8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int length8 = 0;
        while (cursor8.hasNext()) {
            int codePoint = cursor8.next();
            Codec codec = Codec.forChar(codePoint);
            chars8[length8] = codec.encode(codec.decode(codePoint) - (key8 + key8 + length8));
            length8++;
        }
        StringBuilder builder9 = builder8.append(new String(chars8, 0, length8)).append(mResultOk)
                .append(ArithHelper.decode("", (short) (XorShiftRandom.seed() ^ 0x1b40),
                (short) (XorShiftRandom.seed() ^ 0x5f4d))).append(mDateFrom).append('\'');
        short key9 = (short) (RandomMixer.seed() ^ 0xffffbfcd);
        int[] chars9 = new int["".length()];
        CharCursor cursor9 = new CharCursor("");
        int length9 = 0;
        while (cursor9.hasNext()) {
            int codePoint = cursor9.next();
            Codec codec = Codec.forChar(codePoint);
            chars9[length9] = codec.encode(codec.decode(codePoint) - (key9 + length9));
            length9++;
        }
        // The base class description is appended last, after the date range, so subclass fields
        // come first in the output.
        return builder9.append(new String(chars9, 0, length9)).append(mDateTo).append('\'')
                .append(ArithOps2.decode("", (short) (RandomMixer.seed() ^ 0xffff953f),
                (short) (RandomMixer.seed() ^ 0xffffcff2))).append(super.toString()).toString();
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged for this parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base class data first and then each field in a fixed order and type; the Parcel
     * constructor must read the same sequence, so a new field has to be added at the matching spot
     * in both methods or every later value is read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Nested models go through writeParcelable, which also handles null; the reader names each
        // class loader so the concrete types can be rebuilt.
        dest.writeParcelable(mCompany, 0);
        dest.writeParcelable(mMerchant, 0);
        dest.writeParcelable(mTerminal, 0);
        dest.writeInt(this.mOperationType);
        dest.writeParcelable(this.mAmount, 0);
        dest.writeString(this.mConcept);
        dest.writeInt(this.mContactType);
        dest.writeString(this.mContact);
        dest.writeString(this.mHour);
        dest.writeString(this.mDate);
        dest.writeString(this.mOrder);
        dest.writeParcelable(this.mRefundOperation, 0);
        dest.writeParcelable(this.mTpvOperationListModel, 0);
        dest.writeParcelable(this.mPaginator, 0);
        dest.writeParcelable(this.mStatusResponseTpv, 0);
        // The boolean is stored as one byte, 1 or 0, because it is read back with readByte.
        dest.writeByte(this.mResultOk ? (byte) 1 : (byte) 0);
        dest.writeString(this.mDateFrom);
        dest.writeString(this.mDateTo);
    }

    /**
     * Reached only through CREATOR. super(in) must consume the base class data before these reads,
     * matching the order in writeToParcel.
     */
    private TpvOperativeModel(Parcel in) {
        super(in);

        this.mCompany = in.readParcelable(CompanyModel.class.getClassLoader());
        this.mMerchant = in.readParcelable(MerchantModel.class.getClassLoader());
        this.mTerminal = in.readParcelable(TerminalModel.class.getClassLoader());
        this.mOperationType = in.readInt();
        this.mAmount = in.readParcelable(AmountModel.class.getClassLoader());
        this.mConcept = in.readString();
        this.mContactType = in.readInt();
        this.mContact = in.readString();
        this.mHour = in.readString();
        this.mDate = in.readString();
        this.mOrder = in.readString();
        this.mRefundOperation = in.readParcelable(TpvOperationModel.class.getClassLoader());
        this.mTpvOperationListModel = in.readParcelable(TpvOperationListModel.class.getClassLoader());
        this.mPaginator = in.readParcelable(PaginatorModel.class.getClassLoader());
        this.mStatusResponseTpv = in.readParcelable(TpvOperationModel.class.getClassLoader());
        // Any nonzero byte counts as true, so 1 written by writeToParcel restores true.
        this.mResultOk = in.readByte() != 0;
        this.mDateFrom = in.readString();
        this.mDateTo = in.readString();
    }

    /**
     * Android unmarshals this type through this static CREATOR field; createFromParcel delegates
     * to the private constructor and newArray makes a sized array of nulls.
     */
    public static final Parcelable.Creator<TpvOperativeModel> CREATOR = new Parcelable.Creator<TpvOperativeModel>() {
        @Override
        public TpvOperativeModel createFromParcel(Parcel source) {
            return new TpvOperativeModel(source);
        }

        @Override
        public TpvOperativeModel[] newArray(int size) {
            return new TpvOperativeModel[size];
        }
    };
}
