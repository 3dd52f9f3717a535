package com.nornedor.api.client.model.transfer;

import android.os.Parcel;

import com.nornedor.api.client.model.AccountModel;

/**
 * Request that returns (retrocedes) an ordinary transfer: the transfer, its account, a message and the signing key.
 */
public class BSMOrdinaryRetrocessionForm extends BSMRetrocessionForm {

    private String message;
    private BSMRetrocessionKeyModel securityInput;
    private AccountModel account;
    private TransferModel transferToCancel;

    public BSMOrdinaryRetrocessionForm() {
    }

    protected BSMOrdinaryRetrocessionForm(Parcel in) {
        message = in.readString();
        securityInput = in.readParcelable(BSMRetrocessionKeyModel.class.getClassLoader());
        account = in.readParcelable(AccountModel.class.getClassLoader());
        transferToCancel = in.readParcelable(TransferModel.class.getClassLoader());
    }

    public static final Creator<BSMOrdinaryRetrocessionForm> CREATOR = new Creator<BSMOrdinaryRetrocessionForm>() {
        @Override
        public BSMOrdinaryRetrocessionForm createFromParcel(Parcel in) {
            return new BSMOrdinaryRetrocessionForm(in);
        }

        @Override
        public BSMOrdinaryRetrocessionForm[] newArray(int size) {
            return new BSMOrdinaryRetrocessionForm[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BSMRetrocessionKeyModel getSecurityInput() {
        return securityInput;
    }

    public void setSecurityInput(BSMRetrocessionKeyModel securityInput) {
        this.securityInput = securityInput;
    }

    public AccountModel getAccount() {
        return account;
    }

    public void setAccount(AccountModel account) {
        this.account = account;
    }

    public TransferModel getTransferToCancel() {
        return transferToCancel;
    }

    public void setTransferToCancel(TransferModel transferToCancel) {
        this.transferToCancel = transferToCancel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeParcelable(securityInput, flags);
        dest.writeParcelable(account, flags);
        dest.writeParcelable(transferToCancel, flags);
    }
}
