package com.nornedor.api.client.model.saving;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.AmountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A savings product: the plan's description, holder, policy and certificate numbers, dates, related account,
 * interest, total savings and beneficiaries (with the code that says whether they are named).
 */
public class SavingModel implements Parcelable {

    private String productDescription;
    private String owner;
    private String policyNumber;
    private String certificateNumber;
    private String startDate;
    private String expirationDate;
    private String relatedAccount;
    private String interestRate;
    private AmountModel totalSavings;
    private String beneficiaryCode;
    private List<SavingBeneficiaryModel> beneficiaries = new ArrayList<>();

    public SavingModel() {
    }

    protected SavingModel(Parcel in) {
        productDescription = in.readString();
        owner = in.readString();
        policyNumber = in.readString();
        certificateNumber = in.readString();
        startDate = in.readString();
        expirationDate = in.readString();
        relatedAccount = in.readString();
        interestRate = in.readString();
        totalSavings = in.readParcelable(AmountModel.class.getClassLoader());
        beneficiaryCode = in.readString();
        in.readTypedList(beneficiaries, SavingBeneficiaryModel.CREATOR);
    }

    public static final Creator<SavingModel> CREATOR = new Creator<SavingModel>() {
        @Override
        public SavingModel createFromParcel(Parcel in) {
            return new SavingModel(in);
        }

        @Override
        public SavingModel[] newArray(int size) {
            return new SavingModel[size];
        }
    };

    public String getProductDescription() {
        return productDescription;
    }

    public String getOwner() {
        return owner;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getRelatedAccount() {
        return relatedAccount;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public AmountModel getTotalSavings() {
        return totalSavings;
    }

    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public List<SavingBeneficiaryModel> getBeneficiaries() {
        return beneficiaries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productDescription);
        dest.writeString(owner);
        dest.writeString(policyNumber);
        dest.writeString(certificateNumber);
        dest.writeString(startDate);
        dest.writeString(expirationDate);
        dest.writeString(relatedAccount);
        dest.writeString(interestRate);
        dest.writeParcelable(totalSavings, flags);
        dest.writeString(beneficiaryCode);
        dest.writeTypedList(beneficiaries);
    }
}
