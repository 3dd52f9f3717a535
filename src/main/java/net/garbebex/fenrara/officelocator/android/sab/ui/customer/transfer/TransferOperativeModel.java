/*
 * Holds the state of a transfer operation: source account, beneficiary, amount, payer, concept,
 * commissions and their document, the last transfer's detail, a beneficiary being edited, flags,
 * the transfer type, and a fetched transfers list with its paginator. It extends
 * SecondKeyOperativeModel and implements Parcelable. writeToParcel and the Parcel constructor must
 * therefore handle the same fields in the same order, each after the superclass's share. The
 * static block builds the six transfer type strings when the class loads, and isInternational
 * checks the stored type against three strings built the same way. toString joins labels, built
 * when it is called, with every field value.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.PaginatorModel;
import com.nornedor.api.client.model.accounts.AccountPayerModel;
import com.nornedor.api.client.model.document.DocumentModel;
import com.nornedor.api.client.model.transfer.BeneficiaryModel;
import com.nornedor.api.client.model.transfer.CommissionsModel;
import com.nornedor.api.client.model.transfer.TransferModel;
import com.nornedor.api.client.model.transfer.TransfersListModel;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.ArithOps;
import app.integrity.ArithHelper;
import app.integrity.ArithOps2;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyOperativeModel;

/**
 * Every setter stores the reference it receives without checking or copying it. Null is accepted
 * everywhere, and callers share the objects they pass in.
 */
public class TransferOperativeModel extends SecondKeyOperativeModel implements Parcelable {

    /**
     * These are not compile-time constants, because the static block assigns them. Other classes
     * read the values at run time, and the first access triggers class initialization.
     */
    public static final String NATIONAL;
    public static final String NATIONAL_IMMEDIATE;
    public static final String NATIONAL_URGENT;
    public static final String INTERNATIONAL;
    public static final String INTERNATIONAL_IMMEDIATE;
    public static final String INTERNATIONAL_URGENT;

    /**
     * Rebuilds instances through the Parcel constructor. newArray only allocates, so every slot
     * starts as null.
     */
    public static final Creator<TransferOperativeModel> CREATOR = new Creator<TransferOperativeModel>() {
        @Override
        public TransferOperativeModel createFromParcel(Parcel source) {
            return new TransferOperativeModel(source);
        }

        @Override
        public TransferOperativeModel[] newArray(int size) {
            return new TransferOperativeModel[size];
        }
    };

    private AccountModel mAccount;

    private BeneficiaryModel mBeneficiary;

    private AmountModel mAmount;

    private AccountPayerModel mPayer;

    private String mConcept;

    private CommissionsModel mCommissionsModel;

    private DocumentModel mCommissionsDoc;

    private String mTransferType;

    private TransferModel mLastTransferDetailModel;

    private BeneficiaryModel mBeneficiaryToEdit; // Used in modify an existent beneficiary
    /**
     * Travels in the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean mBeneficiaryDeleted;

    /**
     * Stays true for an instance made with the no-argument constructor until it is set. The Parcel
     * constructor replaces it with the stored byte.
     */
    private boolean mDoCallToGetBeneficiaryData = true;

    private TransfersListModel mTransfersListModel;

    /**
     * Two accessor pairs share this field: getPaginator/setPaginator and
     * getPaginatorModel/setPaginatorModel. A write through either pair is seen by both.
     */
    private PaginatorModel mPaginatorModel;

    /**
     * The two flags are independent booleans. Nothing here keeps them mutually exclusive or ties
     * them to mTransferType.
     */
    private boolean immediateTransfer;
    private boolean isUrgentTransfer;

    /**
     * Leaves every field at its default, null or false, except mDoCallToGetBeneficiaryData, which
     * is true. The superclass's no-argument constructor runs implicitly.
     */
    public TransferOperativeModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, after super(in) has
     * consumed the superclass's part. mTransferType comes after the two beneficiary flags, not
     * beside its declaration. Any reordering here must be mirrored there, or every later value is
     * read from the wrong position.
     */
    public TransferOperativeModel(Parcel in) {
        super(in);
        // Each nested model is read with its own class's loader so the Parcel can create it. A
        // null written by writeParcelable comes back as null.
        this.mAccount = in.readParcelable(AccountModel.class.getClassLoader());
        this.mBeneficiary = in.readParcelable(BeneficiaryModel.class.getClassLoader());
        this.mAmount = in.readParcelable(AmountModel.class.getClassLoader());
        this.mPayer = in.readParcelable(AccountPayerModel.class.getClassLoader());
        this.mConcept = in.readString();
        this.mCommissionsModel = in.readParcelable(CommissionsModel.class.getClassLoader());
        this.mCommissionsDoc = in.readParcelable(DocumentModel.class.getClassLoader());
        this.mLastTransferDetailModel = in.readParcelable(TransferModel.class.getClassLoader());
        this.mBeneficiaryToEdit = in.readParcelable(BeneficiaryModel.class.getClassLoader());
        // Reverses the 1/0 byte encoding. Any nonzero byte gives true.
        this.mBeneficiaryDeleted = in.readByte() != 0;
        this.mDoCallToGetBeneficiaryData = in.readByte() != 0;
        this.mTransferType = in.readString();
        this.mTransfersListModel = in.readParcelable(TransfersListModel.class.getClassLoader());
        this.mPaginatorModel = in.readParcelable(PaginatorModel.class.getClassLoader());
        this.immediateTransfer = in.readByte() != 0;
        this.isUrgentTransfer = in.readByte() != 0;
    }

    public TransferModel getLastTransferDetailModel() {
        return mLastTransferDetailModel;
    }

    public void setLastTransferDetailModel(TransferModel transferDetailModel) {
        this.mLastTransferDetailModel = transferDetailModel;
    }

    public BeneficiaryModel getBeneficiaryToEdit() {
        return mBeneficiaryToEdit;
    }

    public void setBeneficiaryToEdit(BeneficiaryModel beneficiaryToEdit) {
        this.mBeneficiaryToEdit = beneficiaryToEdit;
    }

    public boolean isBeneficiaryDeleted() {
        return mBeneficiaryDeleted;
    }

    public void setBeneficiaryDeleted(boolean beneficiaryDeleted) {
        this.mBeneficiaryDeleted = beneficiaryDeleted;
    }

    public boolean isDoCallToGetBeneficiaryData() {
        return mDoCallToGetBeneficiaryData;
    }

    public void setDoCallToGetBeneficiaryData(boolean doCallToGetBeneficiaryData) {
        this.mDoCallToGetBeneficiaryData = doCallToGetBeneficiaryData;
    }

    public AccountModel getAccount() {
        return mAccount;
    }

    public void setAccount(AccountModel account) {
        this.mAccount = account;
    }

    public BeneficiaryModel getBeneficiary() {
        return mBeneficiary;
    }

    public void setBeneficiary(BeneficiaryModel beneficiary) {
        this.mBeneficiary = beneficiary;
    }

    public AmountModel getAmount() {
        return mAmount;
    }

    public void setAmount(AmountModel amount) {
        this.mAmount = amount;
    }

    public AccountPayerModel getPayer() {
        return mPayer;
    }

    public void setPayer(AccountPayerModel payer) {
        this.mPayer = payer;
    }

    public String getConcept() {
        return mConcept;
    }

    public void setConcept(String concept) {
        this.mConcept = concept;
    }


    public CommissionsModel getCommissionsModel() {
        return mCommissionsModel;
    }

    public void setCommissionsModel(CommissionsModel commissionsModel) {
        this.mCommissionsModel = commissionsModel;
    }

    public DocumentModel getCommissionsDoc() {
        return mCommissionsDoc;
    }

    public void setCommissionsDoc(DocumentModel commissionsDoc) {
        this.mCommissionsDoc = commissionsDoc;
    }

    public String getTransferType() {
        return mTransferType;
    }

    public void setTransferType(String transferType) {
        this.mTransferType = transferType;
    }

    public TransfersListModel getTransfersListModel() {
        return mTransfersListModel;
    }

    public void setTransfersListModel(TransfersListModel transfersListModel) {
        this.mTransfersListModel = transfersListModel;
    }

    public PaginatorModel getPaginator() {
        return mPaginatorModel;
    }

    /**
     * Writes the same field as setPaginatorModel.
     */
    public void setPaginator(PaginatorModel pagMo) {
        this.mPaginatorModel = pagMo;
    }

    /**
     * @return true if both a transfers list and a paginator are held.
     */
    public boolean containsSaveDataResponseState() {
        return mTransfersListModel != null && mPaginatorModel != null;
    }

    public PaginatorModel getPaginatorModel() {
        return mPaginatorModel;
    }

    public void setPaginatorModel(PaginatorModel paginatorModel) {
        this.mPaginatorModel = paginatorModel;
    }

    public boolean isImmediateTransfer() {
        return immediateTransfer;
    }

    public void setImmediateTransfer(boolean immediateTransfer) {
        this.immediateTransfer = immediateTransfer;
    }

    public boolean isUrgentTransfer() {
        return isUrgentTransfer;
    }

    public void setUrgentTransfer(boolean urgentTransfer) {
        isUrgentTransfer = urgentTransfer;
    }

    @Override
    public String toString() {
        // Each label comes from a decode call whose keys are a key() result XORed with a fixed
        // mask. The cast to short keeps only the low 16 bits, so of the mask 0xffff9900 only
        // 0x9900 affects the key. StringBuilder.append(Object) writes a null field as the text
        // null, so unset fields never make this method fail.
        StringBuilder builder = new StringBuilder()
                .append(ArithOps2.decode("",
                (short) (KeySchedule.key() ^ 0xffff9900), (short) (KeySchedule.key() ^ 0xffff9099))).append(mAccount);
        // Builds a label inline. Each item from the cursor is mapped through its Codec to a
        // number, shifted by beneficiaryKey plus its index minus beneficiaryMask, and mapped back.
        // For example, key 10, mask 4 and index 3 give a shift of +9.
        short beneficiaryKey = (short) (SplitMixRandom.key() ^ 0x3f77);
        short beneficiaryMask = (short) (SplitMixRandom.key() ^ 0x52f4);
        // The array is sized to the source string's char count. beneficiaryLength counts the
        // filled slots, so new String uses only that prefix if the cursor yields fewer items than
        // there are chars.
        int[] beneficiaryCodes = new int["".length()];
        CharCursor beneficiaryCursor = new CharCursor("");
        int beneficiaryLength = 0;
        while (beneficiaryCursor.hasNext()) {
            int cp = beneficiaryCursor.next();
            Codec codec = Codec.of(cp);
            beneficiaryCodes[beneficiaryLength] = codec.fromCode(beneficiaryKey + beneficiaryLength + codec.toCode(cp) - beneficiaryMask);
            beneficiaryLength++;
        }
        StringBuilder beneficiaryPart = builder.append(new String(beneficiaryCodes, 0, beneficiaryLength)).append(mBeneficiary);
        // In this loop, each mapped value has three times amountKey plus its index subtracted.
        // With amountKey 5, index 2 loses 17.
        short amountKey = (short) (KeySchedule.key() ^ 0xffffc6a5);
        int[] amountCodes = new int["".length()];
        CharCursor amountCursor = new CharCursor("");
        int amountLength = 0;
        while (amountCursor.hasNext()) {
            int cp = amountCursor.next();
            Codec codec = Codec.of(cp);
            amountCodes[amountLength] = codec.fromCode(codec.toCode(cp) - (amountKey + amountKey + amountKey + amountLength));
            amountLength++;
        }
        // mConcept, and later mTransferType, are each followed by a literal single quote
        // character.
        StringBuilder commissionsPart = beneficiaryPart.append(new String(amountCodes, 0, amountLength)).append(mAmount)
                .append(ArithHelper.decode("", (short) (SplitMixRandom.key() ^ 0x7681))).append(mPayer)
                .append(ArithOps.decode("", (short) (RandomMixer.key() ^ 0xffffe56f)))
                .append(mConcept).append('\'')
                .append(ArithOps2.unscramble("",
                (short) (SplitMixRandom.key() ^ 0x4f6b), (short) (SplitMixRandom.key() ^ 0xab0))).append(mCommissionsModel);
        // Adds twice docKey plus the index. It is the only loop in this method with no
        // subtraction. Key 4 at index 1 adds 9.
        short docKey = (short) (SplitMixRandom.key() ^ 0x3dd5);
        int[] docCodes = new int["".length()];
        CharCursor docCursor = new CharCursor("");
        int docLength = 0;
        while (docCursor.hasNext()) {
            int cp = docCursor.next();
            Codec codec = Codec.of(cp);
            docCodes[docLength] = codec.fromCode(docKey + docKey + docLength + codec.toCode(cp));
            docLength++;
        }
        StringBuilder docPart = commissionsPart.append(new String(docCodes, 0, docLength)).append(mCommissionsDoc);
        // Subtracts twice detailKey plus the index from each mapped value.
        short detailKey = (short) (KeySchedule.key() ^ 0xffffdda1);
        int[] detailCodes = new int["".length()];
        CharCursor detailCursor = new CharCursor("");
        int detailLength = 0;
        while (detailCursor.hasNext()) {
            int cp = detailCursor.next();
            Codec codec = Codec.of(cp);
            detailCodes[detailLength] = codec.fromCode(codec.toCode(cp) - (detailKey + detailKey + detailLength));
            detailLength++;
        }
        StringBuilder flagsPart = docPart.append(new String(detailCodes, 0, detailLength)).append(mLastTransferDetailModel)
                .append(ArithHelper.unscramble("", (short) (KeySchedule.key() ^ 0xffffae88),
                (short) (KeySchedule.key() ^ 0xffffd463))).append(mBeneficiaryToEdit)
                .append(ZipPatcher.decode("",
                (short) (XorShiftRandom.key() ^ 0x66cb))).append(mBeneficiaryDeleted)
                .append(ArithOps2.decode("",
                (short) (RandomMixer.key() ^ 0xffffeb1c), (short) (RandomMixer.key() ^ 0xffffe045)))
                .append(mDoCallToGetBeneficiaryData);
        // Same shape as the beneficiary loop, but with its key and mask taken from RandomMixer.
        short typeKey = (short) (RandomMixer.key() ^ 0xffffcb31);
        short typeMask = (short) (RandomMixer.key() ^ 0xffffd3ce);
        int[] typeCodes = new int["".length()];
        CharCursor typeCursor = new CharCursor("");
        int typeLength = 0;
        while (typeCursor.hasNext()) {
            int cp = typeCursor.next();
            Codec codec = Codec.of(cp);
            typeCodes[typeLength] = codec.fromCode(typeKey + typeLength + codec.toCode(cp) - typeMask);
            typeLength++;
        }
        StringBuilder typePart = flagsPart.append(new String(typeCodes, 0, typeLength)).append(mTransferType).append('\'');
        // Subtracts three times listKey plus the index, like the amount loop.
        short listKey = (short) (RandomMixer.key() ^ 0xffffcf25);
        int[] listCodes = new int["".length()];
        CharCursor listCursor = new CharCursor("");
        int listLength = 0;
        while (listCursor.hasNext()) {
            int cp = listCursor.next();
            Codec codec = Codec.of(cp);
            listCodes[listLength] = codec.fromCode(codec.toCode(cp) - (listKey + listKey + listKey + listLength));
            listLength++;
        }
        // The chain ends with super.toString(), so the superclass's description follows all of
        // this class's fields.
        return typePart.append(new String(listCodes, 0, listLength)).append(mTransfersListModel)
                .append(ArithHelper.decode("",
                (short) (SplitMixRandom.key() ^ 0x4d58))).append(mPaginatorModel)
                .append(ArithOps.decode("",
                (short) (XorShiftRandom.key() ^ 0x7c8e))).append(immediateTransfer)
                .append(ArithOps2.unscramble("", (short) (KeySchedule.key() ^ 0xffff9dbe),
                (short) (KeySchedule.key() ^ 0xffffbd41))).append(isUrgentTransfer)
                .append(PayloadLoader.decode("", (short) (KeySchedule.key() ^ 0xffff9066))).append(super.toString())
                .toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        // Nested Parcelables are written with flags 0, whatever flags the caller passed in.
        dest.writeParcelable(this.mAccount, 0);
        dest.writeParcelable(this.mBeneficiary, 0);
        dest.writeParcelable(this.mAmount, 0);
        dest.writeParcelable(this.mPayer, 0);
        dest.writeString(this.mConcept);
        dest.writeParcelable(this.mCommissionsModel, 0);
        dest.writeParcelable(this.mCommissionsDoc, 0);
        dest.writeParcelable(this.mLastTransferDetailModel, 0);
        dest.writeParcelable(this.mBeneficiaryToEdit, 0);
        // Each boolean becomes one byte, 1 or 0, and is read back by comparing it with 0.
        dest.writeByte(this.mBeneficiaryDeleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mDoCallToGetBeneficiaryData ? (byte) 1 : (byte) 0);
        // Written here, between the beneficiary flags and the transfers list, to match the read
        // order.
        dest.writeString(this.mTransferType);
        dest.writeParcelable(this.mTransfersListModel, 0);
        dest.writeParcelable(this.mPaginatorModel, 0);
        dest.writeByte((byte) (immediateTransfer ? 1 : 0));
        dest.writeByte((byte) (isUrgentTransfer ? 1 : 0));
    }

    // True when the transfer type matches one of three encoded type codes.
    public boolean isInternational() {
        // Builds the first candidate by subtracting twice firstKey plus the index from each mapped
        // value. All three candidates are rebuilt on every call.
        short firstKey = (short) (SplitMixRandom.key() ^ 0x4bce);
        int[] firstCodes = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstLength = 0;
        while (firstCursor.hasNext()) {
            int cp = firstCursor.next();
            Codec codec = Codec.of(cp);
            firstCodes[firstLength] = codec.fromCode(codec.toCode(cp) - (firstKey + firstKey + firstLength));
            firstLength++;
        }
        // String.equals(null) is false, so a null transfer type misses every candidate and the
        // method returns false. The second and third candidates are built only when the earlier
        // ones miss.
        if (!new String(firstCodes, 0, firstLength).equals(getTransferType())) {
            short secondKey = (short) (KeySchedule.key() ^ 0xfffff384);
            short secondMask = (short) (KeySchedule.key() ^ 0xffffef9f);
            int[] secondCodes = new int["".length()];
            CharCursor secondCursor = new CharCursor("");
            int secondLength = 0;
            while (secondCursor.hasNext()) {
                int cp = secondCursor.next();
                Codec codec = Codec.of(cp);
                // Here the key, the index and the mask are all added to the mapped value. Key 2,
                // mask 1 and index 0 add 3.
                secondCodes[secondLength] = codec.fromCode(secondKey + secondLength + codec.toCode(cp) + secondMask);
                secondLength++;
            }
            if (!new String(secondCodes, 0, secondLength).equals(getTransferType())) {
                short thirdKey = (short) (SplitMixRandom.key() ^ 0x478f);
                int[] thirdCodes = new int["".length()];
                CharCursor thirdCursor = new CharCursor("");
                int thirdLength = 0;
                while (thirdCursor.hasNext()) {
                    int cp = thirdCursor.next();
                    Codec codec = Codec.of(cp);
                    // Subtracts thirdKey plus the index from each mapped value.
                    thirdCodes[thirdLength] = codec.fromCode(codec.toCode(cp) - (thirdKey + thirdLength));
                    thirdLength++;
                }
                if (!new String(thirdCodes, 0, thirdLength).equals(getTransferType())) {
                    return false;
                }
            }
        }
        // Reached as soon as any of the three candidates equals the transfer type.
        return true;
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are declared.
        return 0;
    }

    // Decodes the transfer type constants.
    static {
        // Runs once, at class initialization, after CREATOR has been assigned, because field
        // initializers and static blocks run in textual order. An exception from a key or decode
        // call here would make class initialization fail.
        short urgentKey = (short) (SplitMixRandom.key() ^ 0xdaf);
        short urgentMask = (short) (SplitMixRandom.key() ^ 0x13fb);
        int[] urgentCodes = new int["".length()];
        CharCursor urgentCursor = new CharCursor("");
        int urgentLength = 0;
        while (urgentCursor.hasNext()) {
            int cp = urgentCursor.next();
            Codec codec = Codec.of(cp);
            urgentCodes[urgentLength] = codec.fromCode(urgentKey + urgentLength + codec.toCode(cp) - urgentMask);
            urgentLength++;
        }
        // The constants are assigned in this order: NATIONAL_URGENT, NATIONAL_IMMEDIATE, NATIONAL,
        // INTERNATIONAL_URGENT, INTERNATIONAL_IMMEDIATE, INTERNATIONAL. Each blank final is
        // assigned exactly once, as Java requires.
        NATIONAL_URGENT = new String(urgentCodes, 0, urgentLength);
        short immediateKey = (short) (SplitMixRandom.key() ^ 0x37a5);
        int[] immediateCodes = new int["".length()];
        CharCursor immediateCursor = new CharCursor("");
        int immediateLength = 0;
        while (immediateCursor.hasNext()) {
            int cp = immediateCursor.next();
            Codec codec = Codec.of(cp);
            // Subtracts three times immediateKey plus the index. Key 2 at index 4 subtracts 10.
            immediateCodes[immediateLength] = codec.fromCode(codec.toCode(cp) - (immediateKey + immediateKey + immediateKey + immediateLength));
            immediateLength++;
        }
        NATIONAL_IMMEDIATE = new String(immediateCodes, 0, immediateLength);
        short nationalKey = (short) (SplitMixRandom.key() ^ 0x2c38);
        int[] nationalCodes = new int["".length()];
        CharCursor nationalCursor = new CharCursor("");
        int nationalLength = 0;
        while (nationalCursor.hasNext()) {
            int cp = nationalCursor.next();
            Codec codec = Codec.of(cp);
            // Adds nationalKey plus the index to each mapped value, with no mask.
            nationalCodes[nationalLength] = codec.fromCode(nationalKey + nationalLength + codec.toCode(cp));
            nationalLength++;
        }
        NATIONAL = new String(nationalCodes, 0, nationalLength);
        // Built with a single library decode call rather than an inline loop.
        INTERNATIONAL_URGENT = ArithOps.decode("", (short) (XorShiftRandom.key() ^ 0x1a6b));
        short internationalImmediateKey = (short) (SplitMixRandom.key() ^ 0x2d3b);
        short internationalImmediateMask = (short) (SplitMixRandom.key() ^ 0x7d5d);
        int[] internationalImmediateCodes = new int["".length()];
        CharCursor internationalImmediateCursor = new CharCursor("");
        int internationalImmediateLength = 0;
        while (internationalImmediateCursor.hasNext()) {
            int cp = internationalImmediateCursor.next();
            Codec codec = Codec.of(cp);
            // Subtracts the key plus the index, then adds the mask. Key 7, mask 3 and index 1 give
            // a shift of −5.
            internationalImmediateCodes[internationalImmediateLength] = codec.fromCode(codec.toCode(cp) - (internationalImmediateKey + internationalImmediateLength) + internationalImmediateMask);
            internationalImmediateLength++;
        }
        INTERNATIONAL_IMMEDIATE = new String(internationalImmediateCodes, 0, internationalImmediateLength);
        // The last constant assigned. Once this line runs, all six transfer type strings are set.
        INTERNATIONAL = PayloadLoader.decode("", (short) (RandomMixer.key() ^ 0xffffdb93));
    }
}
