package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.model;

import com.nornedor.api.client.model.saving.SavingBeneficiaryModel;
import com.nornedor.api.client.model.saving.SavingModel;
import com.nornedor.formatter.IDKAmountFormatter;

import java.util.List;

/**
 * What the savings-plan detail screen shows of the plan chosen in the savings list.
 */
public class BSMSavingInfoDetailModel {

    private final SavingModel mSaving;

    public BSMSavingInfoDetailModel(BSMSavingsListModel savingsListModel) {
        mSaving = savingsListModel.getSelectedSavingModel() != null ? savingsListModel.getSelectedSavingModel() : new SavingModel();
    }

    public String getSavingPlanProductDesc() {
        return mSaving.getProductDescription();
    }

    public String getSavingPlanTotalSavings() {
        return mSaving.getTotalSavings() != null ? IDKAmountFormatter.format(mSaving.getTotalSavings()) : "";
    }

    public String getSavingPlanOwner() {
        return mSaving.getOwner();
    }

    public String getSavingPlanCode() {
        return mSaving.getPolicyNumber();
    }

    public String getSavingPlanCertifiedNumber() {
        return mSaving.getCertificateNumber();
    }

    public String getSavingPlanStartDate() {
        return mSaving.getStartDate();
    }

    public String getSavingPlanExpirationDate() {
        return mSaving.getExpirationDate();
    }

    public String getSavingPlanRelatedAccount() {
        return mSaving.getRelatedAccount();
    }

    public String getSavingPlanInteresRate() {
        return mSaving.getInterestRate();
    }

    public String getSavingPlanBeneficiaryCode() {
        return mSaving.getBeneficiaryCode() != null ? mSaving.getBeneficiaryCode() : "";
    }

    public List<SavingBeneficiaryModel> getSavingPlanBeneficiaries() {
        return mSaving.getBeneficiaries();
    }
}
