package com.nornedor.api.client.forms.transactionmonitoring;

import android.os.Parcel;
import android.os.Parcelable;
import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.alerts.AlertContractModel;
import com.nornedor.api.client.model.transfer.BeneficiaryModel;

/**
 * Data that transaction monitoring receives with an operation.
 */
public class TransactionmonitoringForm implements Parcelable {

    private AmountModel amount;
    private AccountModel account;
    private BeneficiaryModel beneficiary;
    private AlertContractModel alertContract;
    private String operationCode;
    private boolean registeredDevice;
    private String phoneNumber;
    private String signatureType;
    private boolean softEnrollment;

    public TransactionmonitoringForm() {
    }

    protected TransactionmonitoringForm(Parcel in) {
        amount = in.readParcelable(AmountModel.class.getClassLoader());
        account = in.readParcelable(AccountModel.class.getClassLoader());
        beneficiary = in.readParcelable(BeneficiaryModel.class.getClassLoader());
        alertContract = in.readParcelable(AlertContractModel.class.getClassLoader());
        operationCode = in.readString();
        registeredDevice = in.readByte() != 0;
        phoneNumber = in.readString();
        signatureType = in.readString();
        softEnrollment = in.readByte() != 0;
    }

    public static final Creator<TransactionmonitoringForm> CREATOR = new Creator<TransactionmonitoringForm>() {
        @Override
        public TransactionmonitoringForm createFromParcel(Parcel in) {
            return new TransactionmonitoringForm(in);
        }

        @Override
        public TransactionmonitoringForm[] newArray(int size) {
            return new TransactionmonitoringForm[size];
        }
    };

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public AccountModel getAccount() {
        return account;
    }

    public void setAccount(AccountModel account) {
        this.account = account;
    }

    public BeneficiaryModel getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(BeneficiaryModel beneficiary) {
        this.beneficiary = beneficiary;
    }

    public AlertContractModel getAlertContract() {
        return alertContract;
    }

    public void setAlertContract(AlertContractModel alertContract) {
        this.alertContract = alertContract;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public boolean isRegisteredDevice() {
        return registeredDevice;
    }

    public void setRegisteredDevice(boolean registeredDevice) {
        this.registeredDevice = registeredDevice;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSignatureType() {
        return signatureType;
    }

    public void setSignatureType(String signatureType) {
        this.signatureType = signatureType;
    }

    public boolean isSoftEnrollment() {
        return softEnrollment;
    }

    public void setSoftEnrollment(boolean softEnrollment) {
        this.softEnrollment = softEnrollment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(amount, flags);
        dest.writeParcelable(account, flags);
        dest.writeParcelable(beneficiary, flags);
        dest.writeParcelable(alertContract, flags);
        dest.writeString(operationCode);
        dest.writeByte((byte) (registeredDevice ? 1 : 0));
        dest.writeString(phoneNumber);
        dest.writeString(signatureType);
        dest.writeByte((byte) (softEnrollment ? 1 : 0));
    }
}
