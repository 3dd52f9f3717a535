/*
 * Carries the data of a fund subscription operation between its screens: the type and class lists,
 * the chosen fund, class, contract and accounts, the order amount or participations, the
 * authorization code, the MiFID data and the delivery ID. It extends a second-key operative model
 * and implements MifidOperativeInterface, so some accessors and one state check are shared with
 * other investment operations through that interface. Screens pass it on as a Parcelable. The
 * superclass state goes first, then this class's fields in one fixed order that the Parcel
 * constructor must mirror. The contains methods report whether particular groups of fields have
 * been filled in.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.mifid.MifidModel;
import com.nornedor.api.client.model.servicing.FundModel;
import com.nornedor.api.client.model.servicing.FundMovementModel;
import com.nornedor.api.client.model.servicing.FundsAccountModel;
import com.nornedor.api.client.model.servicing.FundsContractModel;
import com.nornedor.api.client.model.servicing.SubscriptionFundDetailListModel;
import com.nornedor.api.client.model.servicing.SubscriptionFundDetailModel;
import com.nornedor.api.client.model.servicing.SubscriptionOrderFundModel;
import com.nornedor.api.client.model.servicing.SubscriptionTypeFundListModel;
import com.nornedor.api.client.model.servicing.SubscriptionTypeFundModel;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.MifidOperativeInterface;

/**
 * Data model with the operation to perform.
 */
public class SubscriptionOperativeModel extends SecondKeyOperativeModel implements Parcelable, MifidOperativeInterface {

    public static final int OPERATIVE_STEPS_MOVEMENTS = 6;
    public static final int OPERATIVE_STEPS_NEW_FUND = 7;
    /**
     * The chosen fund, reached through getFundModelOrigin and setFundModelOrigin rather than
     * accessors named after the field.
     */
    private FundModel mFundModel;
    private SubscriptionTypeFundListModel mSubscriptionTypeFundListModel;
    private FundMovementModel mFundMovementModel;
    private SubscriptionTypeFundModel mSubscriptionTypeFundModel;
    /**
     * The selected fund detail. It has the same type as mSubscriptionFundDetailClassModel but is a
     * separate field and is checked on its own by containsSaveDataResponseState.
     */
    private SubscriptionFundDetailModel mSubscriptionFundDetailModel;
    /**
     * The list of classes offered for the fund; the class picked from it is stored in
     * mSubscriptionFundDetailClassModel.
     */
    private SubscriptionFundDetailListModel mSubscriptionFundDetailClassListModel;
    private SubscriptionFundDetailModel mSubscriptionFundDetailClassModel;
    private FundsContractModel mFundsContractModel;
    private FundsAccountModel mFundsAccountModel;
    /**
     * The order can carry a structured amount here or a participations count as text in
     * orderParticipations; both are parceled.
     */
    private AmountModel mAmountOrder;
    private String orderParticipations;
    private String mAmountKey;
    private String mDeliveryID;
    private String typeName;
    private SubscriptionOrderFundModel mSubscriptionOrderFundModel;
    /**
     * Read and written through setTypeOperation and getTypeOperation from the interface.
     */
    private String operativeType;
    private AccountModel mAccountModel;
    private MifidModel mMifidModel;
    private String codAuthorization;
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean fromMovements;

    static public final Parcelable.Creator<SubscriptionOperativeModel> CREATOR
            = new Parcelable.Creator<SubscriptionOperativeModel>() {

        // This simply calls our Parcel constructor and
        // passes along the unmarshalled `Parcel`, and then returns the new object!
        @Override
        public SubscriptionOperativeModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the field order lives in one place.
            return new SubscriptionOperativeModel(in);
        }

        @Override
        public SubscriptionOperativeModel[] newArray(int size) {
            return new SubscriptionOperativeModel[size];
        }
    };

    public SubscriptionOperativeModel(){
        super();
    }

    /**
     * Restores the superclass state first, then this class's fields in exactly the order
     * writeToParcel wrote them.
     */
    public SubscriptionOperativeModel(Parcel parcel){
        super(parcel);
        // This order differs from the field declarations; for example mFundModel is read ninth,
        // after the funds account. Any change here must be made at the same position in
        // writeToParcel, or every later field would receive the wrong data.
        this.mSubscriptionTypeFundListModel = parcel.readParcelable(SubscriptionTypeFundListModel.class.getClassLoader());
        this.mFundMovementModel = parcel.readParcelable(FundMovementModel.class.getClassLoader());
        this.mSubscriptionTypeFundModel = parcel.readParcelable(SubscriptionTypeFundModel.class.getClassLoader());
        this.mSubscriptionFundDetailModel = parcel.readParcelable(SubscriptionFundDetailModel.class.getClassLoader());
        this.mSubscriptionFundDetailClassListModel = parcel.readParcelable(SubscriptionFundDetailListModel.class.getClassLoader());
        this.mSubscriptionFundDetailClassModel = parcel.readParcelable(SubscriptionFundDetailModel.class.getClassLoader());
        this.mFundsContractModel = parcel.readParcelable(FundsContractModel.class.getClassLoader());
        this.mFundsAccountModel = parcel.readParcelable(FundsAccountModel.class.getClassLoader());
        this.mFundModel = parcel.readParcelable(FundModel.class.getClassLoader());
        this.mAmountOrder = parcel.readParcelable(AmountModel.class.getClassLoader());
        this.orderParticipations = parcel.readString();
        this.mAmountKey = parcel.readString();
        this.typeName = parcel.readString();
        this.mAccountModel = parcel.readParcelable(AccountModel.class.getClassLoader());
        this.mSubscriptionOrderFundModel = parcel.readParcelable(SubscriptionOrderFundModel.class.getClassLoader());
        this.mMifidModel = parcel.readParcelable(MifidModel.class.getClassLoader());
        this.codAuthorization = parcel.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        this.fromMovements = parcel.readByte() != 0;
        this.operativeType = parcel.readString();
        // The delivery ID is the last value in the stream; a new field added at the end must be
        // added at the end of both methods.
        this.mDeliveryID = parcel.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, matching the super(parcel) call in the reading constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mSubscriptionTypeFundListModel, flags);
        dest.writeParcelable(mFundMovementModel, flags);
        dest.writeParcelable(mSubscriptionTypeFundModel, flags);
        dest.writeParcelable(mSubscriptionFundDetailModel, flags);
        dest.writeParcelable(mSubscriptionFundDetailClassListModel, flags);
        dest.writeParcelable(mSubscriptionFundDetailClassModel, flags);
        dest.writeParcelable(mFundsContractModel, flags);
        dest.writeParcelable(mFundsAccountModel, flags);
        // mFundModel is written here, between the funds account and the order amount, to match its
        // read position.
        dest.writeParcelable(mFundModel, flags);
        dest.writeParcelable(mAmountOrder, flags);
        dest.writeString(orderParticipations);
        dest.writeString(mAmountKey);
        dest.writeString(typeName);
        dest.writeParcelable(mAccountModel, flags);
        dest.writeParcelable(mSubscriptionOrderFundModel, flags);
        dest.writeParcelable(mMifidModel, flags);
        dest.writeString(codAuthorization);
        // A boolean has no direct write call here, so it goes out as a byte that the constructor
        // turns back into a boolean.
        dest.writeByte((byte) (fromMovements ? 1 : 0));
        dest.writeString(operativeType);
        dest.writeString(mDeliveryID);

    }

    public boolean isFromMovements() {
        return fromMovements;
    }

    public void setFromMovements(boolean fromMovements) {
        this.fromMovements = fromMovements;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getOrderParticipations() {
        return orderParticipations;
    }

    public void setOrderParticipations(String orderParticipations) {
        this.orderParticipations = orderParticipations;
    }

    public SubscriptionFundDetailListModel getSubscriptionFundDetailClassListModel() {
        return mSubscriptionFundDetailClassListModel;
    }

    public void setSubscriptionFundDetailClassListModel(SubscriptionFundDetailListModel class_list) {
        this.mSubscriptionFundDetailClassListModel = class_list;
    }

    public SubscriptionTypeFundListModel getSubscriptionTypeFundListModel() {
        return mSubscriptionTypeFundListModel;
    }

    public void setSubscriptionTypeFundListModel(SubscriptionTypeFundListModel types) {
        this.mSubscriptionTypeFundListModel = types;
    }

    public SubscriptionTypeFundModel getSubscriptionTypeFundModel() {
        return mSubscriptionTypeFundModel;
    }

    public void setSubscriptionTypeFundModel(SubscriptionTypeFundModel type) {
        this.mSubscriptionTypeFundModel = type;
    }

    @Override
    public String getCodAuthorization() {
        return codAuthorization;
    }

    @Override
    public void setCodAuthorization(String codAuthorization) {
        this.codAuthorization = codAuthorization;
    }

    public String getAmountKey() {
        return mAmountKey;
    }

    public void setAmountKey(String amountKey) {
        this.mAmountKey = amountKey;
    }

    public FundMovementModel getFundMovementModel() {
        return mFundMovementModel;
    }

    public void setFundMovementModel(FundMovementModel fundMovementModel) {
        this.mFundMovementModel = fundMovementModel;
    }

    public FundsContractModel getFundsContractModel() {
        return mFundsContractModel;
    }

    public void setFundsContractModel(FundsContractModel fundsContractModel) {
        this.mFundsContractModel = fundsContractModel;
    }

    @Override
    public MifidModel getMifidModel() {
        return mMifidModel;
    }

    @Override
    public void setMifidModel(MifidModel mifidModel) {
        this.mMifidModel = mifidModel;
    }

    /**
     * Method that checks if {@link SubscriptionFundDetailModel} is null
     * @return  Indicates if it contains data.
     */
    public boolean containsSaveDataResponseState() {
        // Looks only at the detail model; the other fields do not affect the result.
        return mSubscriptionFundDetailModel != null;
    }

    public boolean containsSavedAccountAndFundSelectedState(){
        // Both the funds account and the chosen fund must be set. If either is null, the result is
        // false.
        return mFundsAccountModel != null && mFundModel != null;
    }

    @Override
    public boolean containsSavedMifidFormRelatedState() {

        // True only when all four fields are set: funds account, fund detail, chosen class and
        // subscription order. Any one null gives false.
        return mFundsAccountModel != null && mSubscriptionFundDetailModel != null
                && mSubscriptionFundDetailClassModel != null && mSubscriptionOrderFundModel != null;

    }

    @Override
    public void setTypeOperation(String operation) {
        // Stored in operativeType, which is parceled after fromMovements.
        this.operativeType = operation;
    }

    @Override
    public String getTypeOperation() {
        return this.operativeType;
    }

    public SubscriptionOrderFundModel getSubscriptionOrderFundModel() {
        return mSubscriptionOrderFundModel;
    }

    public void setSubscriptionOrderFundModel(SubscriptionOrderFundModel mSubscriptionOrderFundModel) {
        this.mSubscriptionOrderFundModel = mSubscriptionOrderFundModel;
    }

    public SubscriptionFundDetailModel getSubscriptionFundDetailModel() {
        return mSubscriptionFundDetailModel;
    }

    public void setSubscriptionFundDetailModel(SubscriptionFundDetailModel mSubscriptionFundDetailModel) {
        this.mSubscriptionFundDetailModel = mSubscriptionFundDetailModel;
    }

    @Override
    public AccountModel getAccountModel() {
        return mAccountModel;
    }

    @Override
    public void setAccountModel(AccountModel accountModel) {
        this.mAccountModel = accountModel;
    }

    @Override
    public AmountModel getAmountOrder() {
        return mAmountOrder;
    }

    @Override
    public void setAmountOrder(AmountModel amount) {
        this.mAmountOrder = amount;
    }

    @Override
    public FundsAccountModel getFundsAccountModel() {
        return mFundsAccountModel;
    }

    @Override
    public void setFundsAccountModel(FundsAccountModel mFundsAccountModel) {
        this.mFundsAccountModel = mFundsAccountModel;
    }

    @Override
    public FundModel getFundModelOrigin() {
        return mFundModel;
    }

    @Override
    public void setFundModelOrigin(FundModel fundModel) {
        this.mFundModel = fundModel;
    }

    @Override
    public SubscriptionFundDetailModel getSubscriptionFundDetailClassModel() {
        return mSubscriptionFundDetailClassModel;
    }

    @Override
    public void setSubscriptionFundDetailClassModel(SubscriptionFundDetailModel detail) {
        this.mSubscriptionFundDetailClassModel = detail;
    }

    public String getDeliveryID() {
        return mDeliveryID;
    }

    public void setDeliveryID(String DeliveryID) {
        this.mDeliveryID = DeliveryID;
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data contains no file descriptors or other special objects.
        return 0;
    }
}
