/*
 * Keeps the state of a fund-movements screen: the request form, the loaded movement list and
 * period list, the chosen movement, and a list of funds with a more-funds flag and a selected
 * index. It is passed between components and restored as a Parcelable. The Parcel constructor
 * reads each field in the same order writeToParcel writes it, after the base class has handled its
 * own part, so a change to one method must be mirrored in the other. containsSaveDataResponseState
 * checks whether both the form and the period list are present. toString puts a label before each
 * field and ends with the base class text.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.forms.servicing.FundMovementsForm;
import com.nornedor.api.client.model.servicing.FundModel;
import com.nornedor.api.client.model.servicing.FundMovementModel;
import com.nornedor.api.client.model.servicing.FundMovementsListModel;
import com.nornedor.api.client.model.servicing.FundMovementsPeriodListModel;
import com.nornedor.api.client.model.servicing.FundSettlementModel;

import java.util.ArrayList;

import app.integrity.CharCursor;
import app.integrity.Codec;
import decoder.DoubleKeyedDecoder;
import decoder.KeyedDecoder;
import decoder.MaskSource;
import decoder.PairedKeyDecoder;
import decoder.SaltSource;
import decoder.SeedSource;
import decoder.ShiftSource;
import decoder.SimpleDecoder;
import decoder.StringDecoder;

import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;

public class FundMovementsOperativeModel extends OperativeBaseModel implements Parcelable {
    private FundMovementsForm mFundMovementsForm;
    private FundMovementsListModel mFundMovements;
    private FundMovementsPeriodListModel mFundMovementsPeriodListModel;
    private FundMovementModel mSelectedMovement;
    private boolean hasMoreFunds;
    private ArrayList<FundSettlementModel> mFunds;
    private int mSelectedFundPosition;
    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * the requested size, with every slot null.
     */
    public static final Creator<FundMovementsOperativeModel> CREATOR = new Creator<FundMovementsOperativeModel>() {
        @Override
        public FundMovementsOperativeModel createFromParcel(Parcel in) {
            return new FundMovementsOperativeModel(in);
        }

        @Override
        public FundMovementsOperativeModel[] newArray(int size) {
            return new FundMovementsOperativeModel[size];
        }
    };

    public FundMovementsOperativeModel() {
    }

    /**
     * super(in) must run first because writeToParcel writes the base class data before this
     * class's fields; reading out of order would load bytes into the wrong fields.
     */
    private FundMovementsOperativeModel(Parcel in) {
        super(in);
        mFundMovementsForm = in.readParcelable(FundMovementsForm.class.getClassLoader());
        mSelectedMovement = in.readParcelable(FundMovementModel.class.getClassLoader());
        mFundMovements = in.readParcelable(FundMovementsListModel.class.getClassLoader());
        mFundMovementsPeriodListModel = in.readParcelable(FundMovementsPeriodListModel.class.getClassLoader());
        // Reads back the 1/0 byte written for the flag; any nonzero value becomes true.
        hasMoreFunds = in.readByte() != 0;
        // On a freshly constructed object mFunds is still null here, so a new list is created each
        // time before readList adds the stored entries to it.
        if (mFunds == null)
            mFunds = new ArrayList<FundSettlementModel>();
        in.readList(mFunds, FundModel.class.getClassLoader());
        mSelectedFundPosition = in.readInt();
    }

    public FundMovementsForm getFundMovementsForm() {
        return mFundMovementsForm;
    }

    public void setFundMovementsForm(FundMovementsForm fundMovementsForm) {
        mFundMovementsForm = fundMovementsForm;
    }

    public FundMovementModel getSelectedMovement() {
        return mSelectedMovement;
    }

    public void setSelectedMovement(FundMovementModel selectedMovement) {
        mSelectedMovement = selectedMovement;
    }

    public void setFundMovements(FundMovementsListModel fundMovements) {
        this.mFundMovements = fundMovements;
    }

    public FundMovementsPeriodListModel getFundMovementsPeriodListModel() {
        return mFundMovementsPeriodListModel;
    }

    public void setFundMovementsPeriodListModel(FundMovementsPeriodListModel fundMovementsPeriodListModel) {
        mFundMovementsPeriodListModel = fundMovementsPeriodListModel;
    }

    /**
     * True only when both the period list and the form are set; for example, a loaded period list
     * with a null form gives false.
     */
    public boolean containsSaveDataResponseState() {
        return mFundMovementsPeriodListModel != null
                && mFundMovementsForm != null;
    }

    public FundMovementsListModel getFundMovements() {
        return mFundMovements;
    }

    public boolean hasMoreFunds() {
        return hasMoreFunds;
    }

    public void setHasMoreFunds(boolean hasMoreFunds) {
        this.hasMoreFunds = hasMoreFunds;
    }

    public ArrayList<FundSettlementModel> getFunds() {
        return mFunds;
    }

    public void setFunds(ArrayList<FundSettlementModel> funds) {
        mFunds = funds;
    }

    public int getSelectedFundPosition() {
        return mSelectedFundPosition;
    }

    public void setSelectedFundPosition(int selectedFundPosition) {
        mSelectedFundPosition = selectedFundPosition;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Field labels are decoded at runtime from their obfuscated form
        short formKey = (short) (SeedSource.seed() ^ 0x2890);
        short formOffset = (short) (SeedSource.seed() ^ 0x1300);
        int[] formCodePoints = new int["".length()];
        CharCursor formCursor = new CharCursor("");
        int formLength = 0;
        while (formCursor.hasNext()) {
            int codePoint = formCursor.next();
            Codec codec = Codec.of(codePoint);
            formCodePoints[formLength] = codec.fromValue(codec.toValue(codePoint) - (formKey + formLength) + formOffset);
            formLength++;
        }
        // The decoded label goes directly before the form, so each field in the output follows its
        // own label.
        StringBuilder withForm = builder.append(new String(formCodePoints, 0, formLength)).append(mFundMovementsForm);
        // For this label each code point is mapped to value + 2*key + i, with i the position in
        // the string.
        short movementKey = (short) (SaltSource.salt() ^ 0xfffff3cf);
        int[] movementCodePoints = new int["".length()];
        CharCursor movementCursor = new CharCursor("");
        int movementLength = 0;
        while (movementCursor.hasNext()) {
            int codePoint = movementCursor.next();
            Codec codec = Codec.of(codePoint);
            movementCodePoints[movementLength] = codec.fromValue(movementKey + movementKey + movementLength + codec.toValue(codePoint));
            movementLength++;
        }
        // Continues the same chain: selected movement, movement list and period list, each with a
        // label from one of the decoder helpers called with XOR-derived short keys.
        StringBuilder withPeriods = withForm.append(new String(movementCodePoints, 0, movementLength)).append(mSelectedMovement)
                .append(KeyedDecoder.decode("", (short) (MaskSource.mask() ^ 0xffffd6cc)))
                .append(mFundMovements)
                .append(DoubleKeyedDecoder.decode("",
                        (short) (ShiftSource.shift() ^ 0x7a71), (short) (ShiftSource.shift() ^ 0x2aac)))
                .append(mFundMovementsPeriodListModel);
        // Here the loop subtracts key + i from each code point, with no offset term.
        short moreFundsKey = (short) (SaltSource.salt() ^ 0xffffeb20);
        int[] moreFundsCodePoints = new int["".length()];
        CharCursor moreFundsCursor = new CharCursor("");
        int moreFundsLength = 0;
        while (moreFundsCursor.hasNext()) {
            int codePoint = moreFundsCursor.next();
            Codec codec = Codec.of(codePoint);
            moreFundsCodePoints[moreFundsLength] = codec.fromValue(codec.toValue(codePoint) - (moreFundsKey + moreFundsLength));
            moreFundsLength++;
        }
        // Appends the flag, the funds list, the selected position and finally super.toString(),
        // which yields one string that covers both this class and its base.
        return withPeriods.append(new String(moreFundsCodePoints, 0, moreFundsLength)).append(hasMoreFunds)
                .append(PairedKeyDecoder.decode("", (short) (MaskSource.mask() ^ 0xffffbd09),
                        (short) (MaskSource.mask() ^ 0xffffa400))).append(mFunds)
                .append(StringDecoder.decodeWithKeys("", (short) (MaskSource.mask() ^ 0xffffa4bc),
                        (short) (MaskSource.mask() ^ 0xffffd513))).append(mSelectedFundPosition)
                .append(SimpleDecoder.decode("", (short) (SaltSource.salt() ^ 0xffffeccc))).append(super.toString())
                .toString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, which matches the super(in) call at the start of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mFundMovementsForm, 0);
        dest.writeParcelable(mSelectedMovement, 0);
        dest.writeParcelable(mFundMovements, 0);
        dest.writeParcelable(mFundMovementsPeriodListModel, 0);
        // The boolean goes in as a single byte, 1 or 0, because the read side expects that form.
        dest.writeByte(hasMoreFunds ? (byte) 1 : (byte) 0);
        dest.writeList(mFunds);
        // The position is written last and read last; new fields must keep this order on both
        // sides.
        dest.writeInt(mSelectedFundPosition);
    }
}
