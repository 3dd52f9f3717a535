package com.nornedor.api.client.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;
import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.accounts.AccountPayerModel;

/**
 * A transfer: accounts, beneficiary, amounts, commissions, dates and codes.
 */
public class TransferModel implements Parcelable {

    private AccountModel account;
    private AccountPayerModel accountPayer;
    private AmountModel amount;
    private String bankName;
    private BeneficiaryModel beneficiary;
    private AmountModel cancelCommission;
    private String cessionCode;
    private String cessionDesc;
    private String commissionCode;
    private String date;
    private String dollarDate;
    private String dollarDateRange;
    private boolean national;
    private String openApiCode;
    private String operationNumber;
    private String purpose;
    private String reference;
    private boolean salary;
    private String sequenceNumber;
    private String tipoTransferencia;
    private AmountModel totalAmount;
    private AmountModel transferCommission;

    public TransferModel() {
    }

    protected TransferModel(Parcel in) {
        account = in.readParcelable(AccountModel.class.getClassLoader());
        accountPayer = in.readParcelable(AccountPayerModel.class.getClassLoader());
        amount = in.readParcelable(AmountModel.class.getClassLoader());
        bankName = in.readString();
        beneficiary = in.readParcelable(BeneficiaryModel.class.getClassLoader());
        cancelCommission = in.readParcelable(AmountModel.class.getClassLoader());
        cessionCode = in.readString();
        cessionDesc = in.readString();
        commissionCode = in.readString();
        date = in.readString();
        dollarDate = in.readString();
        dollarDateRange = in.readString();
        national = in.readByte() != 0;
        openApiCode = in.readString();
        operationNumber = in.readString();
        purpose = in.readString();
        reference = in.readString();
        salary = in.readByte() != 0;
        sequenceNumber = in.readString();
        tipoTransferencia = in.readString();
        totalAmount = in.readParcelable(AmountModel.class.getClassLoader());
        transferCommission = in.readParcelable(AmountModel.class.getClassLoader());
    }

    public static final Creator<TransferModel> CREATOR = new Creator<TransferModel>() {
        @Override
        public TransferModel createFromParcel(Parcel in) {
            return new TransferModel(in);
        }

        @Override
        public TransferModel[] newArray(int size) {
            return new TransferModel[size];
        }
    };

    public AccountModel getAccount() {
        return account;
    }

    public void setAccount(AccountModel account) {
        this.account = account;
    }

    public AccountPayerModel getAccountPayer() {
        return accountPayer;
    }

    public void setAccountPayer(AccountPayerModel accountPayer) {
        this.accountPayer = accountPayer;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public BeneficiaryModel getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(BeneficiaryModel beneficiary) {
        this.beneficiary = beneficiary;
    }

    public AmountModel getCancelCommission() {
        return cancelCommission;
    }

    public void setCancelCommission(AmountModel cancelCommission) {
        this.cancelCommission = cancelCommission;
    }

    public String getCessionCode() {
        return cessionCode;
    }

    public void setCessionCode(String cessionCode) {
        this.cessionCode = cessionCode;
    }

    public String getCessionDesc() {
        return cessionDesc;
    }

    public void setCessionDesc(String cessionDesc) {
        this.cessionDesc = cessionDesc;
    }

    public String getCommissionCode() {
        return commissionCode;
    }

    public void setCommissionCode(String commissionCode) {
        this.commissionCode = commissionCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDollarDate() {
        return dollarDate;
    }

    public void setDollarDate(String dollarDate) {
        this.dollarDate = dollarDate;
    }

    public String getDollarDateRange() {
        return dollarDateRange;
    }

    public void setDollarDateRange(String dollarDateRange) {
        this.dollarDateRange = dollarDateRange;
    }

    public boolean isNational() {
        return national;
    }

    public void setNational(boolean national) {
        this.national = national;
    }

    public String getOpenApiCode() {
        return openApiCode;
    }

    public void setOpenApiCode(String openApiCode) {
        this.openApiCode = openApiCode;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public boolean isSalary() {
        return salary;
    }

    public void setSalary(boolean salary) {
        this.salary = salary;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getTipoTransferencia() {
        return tipoTransferencia;
    }

    public void setTipoTransferencia(String tipoTransferencia) {
        this.tipoTransferencia = tipoTransferencia;
    }

    public AmountModel getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(AmountModel totalAmount) {
        this.totalAmount = totalAmount;
    }

    public AmountModel getTransferCommission() {
        return transferCommission;
    }

    public void setTransferCommission(AmountModel transferCommission) {
        this.transferCommission = transferCommission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(account, flags);
        dest.writeParcelable(accountPayer, flags);
        dest.writeParcelable(amount, flags);
        dest.writeString(bankName);
        dest.writeParcelable(beneficiary, flags);
        dest.writeParcelable(cancelCommission, flags);
        dest.writeString(cessionCode);
        dest.writeString(cessionDesc);
        dest.writeString(commissionCode);
        dest.writeString(date);
        dest.writeString(dollarDate);
        dest.writeString(dollarDateRange);
        dest.writeByte((byte) (national ? 1 : 0));
        dest.writeString(openApiCode);
        dest.writeString(operationNumber);
        dest.writeString(purpose);
        dest.writeString(reference);
        dest.writeByte((byte) (salary ? 1 : 0));
        dest.writeString(sequenceNumber);
        dest.writeString(tipoTransferencia);
        dest.writeParcelable(totalAmount, flags);
        dest.writeParcelable(transferCommission, flags);
    }
}
