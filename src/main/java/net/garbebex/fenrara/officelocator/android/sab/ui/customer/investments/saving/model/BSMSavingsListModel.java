/*
 * Holds the state of a savings-deposit list screen: the deposits returned by the list service,
 * their total amount, a click callback, and the selected deposit with its contract number and
 * movement lists. Screens set and read these values through plain accessors. The object moves
 * between Android components as a Parcelable, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, after the superclass's own state. The click callback
 * is not parceled, so an instance rebuilt from a Parcel has it null. toString builds a debug
 * string that lists every field.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.saving.SavingAccountMovementModel;
import com.nornedor.api.client.model.saving.SavingModel;
import com.nornedor.api.client.model.saving.SavingMovementListModel;

import java.util.ArrayList;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.interfaces.OnCustomClickCallback;

public class BSMSavingsListModel extends OperativeBaseModel implements Parcelable {

    private ArrayList<SavingModel> mSavingList; // Listad de depósitos que devuelve servicio lista depósitos
    private AmountModel mAmountTotal; // Importe total de receberá.
    /**
     * Kept only in memory: writeToParcel leaves it out, so it must be set again on any instance
     * created from a Parcel.
     */
    private OnCustomClickCallback mOnCustomClickCallback; // Listener que devuelve el modelo seleccionado en la lista

    //DATOS Y LISTA DE MOVIMIENTOS
    private String mContractNum; // Nº de contrato del depósito seleccionado
    private SavingMovementListModel mSavingMovementListModel; // Lista de movimientos devuelto por el servicio
    private SavingModel mSelectedSavingModel; // Depósito seleccionado de la lista
    private SavingAccountMovementModel mSavingAccountMovementModel; // Movimientos de cuenta destino devuelto por el servicio

    public BSMSavingsListModel() {}

    public ArrayList<SavingModel> getSavingList() {
        return this.mSavingList;
    }

    public void setSavingList(ArrayList<SavingModel> savingList) {
        this.mSavingList = savingList;
    }

    public AmountModel getAmountTotal() {
        return mAmountTotal;
    }

    public void setAmountTotal(AmountModel amountTotal) {
        this.mAmountTotal = amountTotal;
    }

    public OnCustomClickCallback getOnCustomClickCallback() {
        return mOnCustomClickCallback;
    }

    public void setOnCustomClickCallback(OnCustomClickCallback customClickCallback) {
        this.mOnCustomClickCallback = customClickCallback;
    }

    public String getContractNum() {
        return mContractNum;
    }

    public void setContractNum(String contractNum) {
        this.mContractNum = contractNum;
    }

    public SavingMovementListModel getSavingMovementListModel() {
        return mSavingMovementListModel;
    }

    public void setSavingMovementListModel(SavingMovementListModel savingMovementListModel) {
        this.mSavingMovementListModel = savingMovementListModel;
    }

    public SavingModel getSelectedSavingModel() {
        return mSelectedSavingModel;
    }

    public void setSelectedSavingModel(SavingModel selectedSavingModel) {
        this.mSelectedSavingModel = selectedSavingModel;
    }

    public SavingAccountMovementModel getSavingAccountMovementModel() {
        return mSavingAccountMovementModel;
    }

    public void setSavingAccountMovementModel(SavingAccountMovementModel savingAccountMovementModel) {
        this.mSavingAccountMovementModel = savingAccountMovementModel;
    }

    @Override
    public String toString() {
        // Field labels are decoded at runtime
        StringBuilder builder = new StringBuilder();
        // Each label is built by shifting every code point of its source string by a key plus the
        // character's index; the key is a helper seed XORed with a constant and cut to 16 bits.
        short key = (short) (RandomMixer.seed() ^ 0xffffa63f);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int current = cursor.next();
            Codec codec = Codec.of(current);
            codePoints[length] = codec.fromValue(key + length + codec.toValue(current));
            length++;
        }
        // The first label goes before the deposit list, so the list's own toString output follows
        // it directly.
        StringBuilder prefixed = builder.append(new String(codePoints, 0, length)).append(mSavingList);
        short secondKey = (short) (SplitMixRandom.seed() ^ 0x2ed5);
        int[] secondCodePoints = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondLength = 0;
        while (secondCursor.hasNext()) {
            int current = secondCursor.next();
            Codec codec = Codec.of(current);
            // This loop adds its key three times per character, not once, so the two label loops
            // are not interchangeable.
            secondCodePoints[secondLength] = codec.fromValue(secondKey + secondKey + secondKey + secondLength + codec.toValue(current));
            secondLength++;
        }
        // The remaining labels come from helper decoders, each given a source string and one or
        // two 16-bit keys. The contract number is followed by a quote character, and the whole
        // string closes with '}'.
        return prefixed.append(new String(secondCodePoints, 0, secondLength)).append(mAmountTotal)
                .append(IoUtils.decode("", (short) (RandomMixer.seed() ^ 0xffffddac),
                (short) (RandomMixer.seed() ^ 0xffff86ff))).append(mOnCustomClickCallback)
                .append(PayloadLoader.decode("",
                (short) (RandomMixer.seed() ^ 0xffffc83d))).append(mContractNum).append('\'')
                .append(PayloadLoader.unmask("", (short) (XorShiftRandom.seed() ^ 0x3320)))
                .append(mSavingMovementListModel)
                .append(ReflectiveLoader.decode("",
                (short) (RandomMixer.seed() ^ 0xffffd802), (short) (RandomMixer.seed() ^ 0xffffdcbc)))
                .append(mSelectedSavingModel)
                .append(ZipPatcher.decode("",
                (short) (SplitMixRandom.seed() ^ 0x6f57))).append(mSavingAccountMovementModel).append('}').toString();
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. super(parcel) must run first
     * because the superclass's fields come first in the stream.
     */
    public BSMSavingsListModel(Parcel parcel){
        super(parcel);
        // readList adds items into an existing list instead of returning one, so a list has to
        // exist before the call.
        if(mSavingList == null) mSavingList = new ArrayList<>();
        parcel.readList(mSavingList, SavingModel.class.getClassLoader());
        // Reads follow the write order exactly: list, total amount, contract number, movement
        // list, selected deposit, account movements. Swapping any two would hand each reader
        // another field's bytes.
        this.mAmountTotal = parcel.readParcelable(AmountModel.class.getClassLoader());
        this.mContractNum = parcel.readString();
        this.mSavingMovementListModel = parcel.readParcelable(SavingMovementListModel.class.getClassLoader());
        this.mSelectedSavingModel = parcel.readParcelable(SavingModel.class.getClassLoader());
        this.mSavingAccountMovementModel = parcel.readParcelable(SavingAccountMovementModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first so that its data lines up with the super(parcel) call in the
        // reading constructor.
        super.writeToParcel(dest, flags);
        dest.writeList(mSavingList);
        dest.writeParcelable(mAmountTotal, flags);
        dest.writeString(mContractNum);
        dest.writeParcelable(mSavingMovementListModel , flags);
        dest.writeParcelable(mSelectedSavingModel, flags);
        dest.writeParcelable(mSavingAccountMovementModel, flags);
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parceled data holds no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances of this class from
     * a Parcel.
     */
    public static final Parcelable.Creator<BSMSavingsListModel> CREATOR
            = new Parcelable.Creator<BSMSavingsListModel>() {

        // This simply calls our Parcel constructor and
        // passes along the unmarshalled `Parcel`, and then returns the new object!
        @Override
        public BSMSavingsListModel createFromParcel(Parcel in) {
            return new BSMSavingsListModel(in);
        }

        @Override
        public BSMSavingsListModel[] newArray(int size) {
            return new BSMSavingsListModel[size];
        }
    };

}
