/*
 * Shared base for insurance categories. Subclasses supply the per-category lists, titles, icons
 * and group code. The concrete methods here turn a list of PPPsModel entries into recycler-view
 * detail rows, find an entry by contract number, and open its HTML5 detail operation. Navigation
 * runs navigateToInsuranceH5, then prepareParameterToH5, then the private getGroup. That last step
 * asks a new InsuranceFactory for the category matching groupId and reads its getGroup. No state
 * is kept between calls; the class holds only two constants.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nornedor.api.client.model.ParamsModel;
import com.nornedor.api.client.model.insurances.GlobalPPPModel;
import com.nornedor.api.client.model.insurances.InsuranceAggregatorModel;
import com.nornedor.api.client.model.insurances.InsuranceModel;
import com.nornedor.api.client.model.insurances.InsuranceParameterModel;
import com.nornedor.api.client.model.insurances.PPPsModel;

import java.util.ArrayList;
import java.util.List;

import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMPieChartPortionComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoDetailViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoViewModel;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.OperativeManager;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.factory.InsuranceFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.html.model.OperationDataParametersModel;

public abstract class BaseInsurance {

    /**
     * Death and Health both pass this as the portion value of their pie-chart slice, so each of
     * those slices gets the same size whatever its count.
     */
    public final static int PERCENT_PORTION = 20;
    /**
     * The getDatvar value that marks an entry as not individual in
     * populateMainListForRecyclerView; any other value, e.g. 5, gives individual true.
     */
    public final static int INACTIVE_INSURANCE = 6;

    public abstract BSMPieChartPortionComponent getPieChartPortionForInsurance(GlobalPPPModel globalPPPModel);

    public abstract String getTitle(List<GlobalPPPModel> globalPPP, int numberCard, String typeInsurance);

    public abstract Drawable getLeftIconf(Context context);

    public abstract ArrayList<BSMPPPInfoDetailViewModel> createDataForRecyclerViewInsuranceTab(InsuranceAggregatorModel insuranceAggregatorModel);

    public abstract int getInsuranceSize(GlobalPPPModel globalPPPModel);

    public abstract List<PPPsModel> getInsurances(InsuranceModel insuranceModel);

    public abstract String textForInsuranceWithId(GlobalPPPModel globalPPPModel, String typeInsurance, int insuranceId);

    public abstract PPPsModel pppsModelForInsuranceFromPlanWithId(List<GlobalPPPModel> globalPPP, String contractNumber, int numberCard);

    public abstract PPPsModel pppsModelForInsuranceFromMyInsuranceWithId(InsuranceAggregatorModel insuranceAggregatorModel, String contractNumber);

    public abstract void navigateToInsuranceDetailFromPlanHtml5(CustomerActivity activity, List<GlobalPPPModel> globalPPP, String typeInsurance, int numberCard);

    public abstract void navigateToInsuranceDetailMyInsurancesHtml5(CustomerActivity activity, InsuranceAggregatorModel insuranceAggregatorModel, String contractNumber);

    public abstract BSMPPPInfoViewModel getPPPInfoViewModel(InsuranceAggregatorModel insuranceAggregatorModel);

    public abstract BSMPPPInfoViewModel getPPPInfoViewModel(InsuranceModel insuranceModel, int x);

    public abstract String getGroup();

    /**
     * Builds one detail row per entry, in list order; a null or empty list yields an empty list.
     * The parameter i is the starting label: it is turned into text for each row and incremented,
     * so starting at 0 with three entries labels the rows "0", "1" and "2". Only the local copy of
     * i changes, so the caller's value stays the same.
     */
    public ArrayList<BSMPPPInfoDetailViewModel> populateMainListForRecyclerView(List<PPPsModel> pppsModel, int i, int insuranceId) {
        ArrayList<BSMPPPInfoDetailViewModel> bsmpppInfoDetailViewModels = new ArrayList<>();
        if (pppsModel != null && pppsModel.size() > 0) {
            for (PPPsModel x : pppsModel) {
                float bonif;
                // Bonification text that does not parse as a float becomes 0.0, so one malformed
                // value does not stop the rest of the list from being built.
                try {
                    bonif = Float.parseFloat(x.getBonifPer());
                } catch (NumberFormatException e) {
                    bonif = 0.0f;
                }

                // The description is used only when isHasValidDescriptionAndHasProductDesct
                // accepts the entry; otherwise the product description is shown instead.
                String descript = (isHasValidDescriptionAndHasProductDesct(x)) ? x.getDescription() : x.getProductDesc();
                String companyName =  String.valueOf(i);
                // An entry whose datvar is 6 is built with individual false; every other datvar
                // value gives true.
                boolean individual = x.getDatvar() != INACTIVE_INSURANCE;
                // Every row receives the same translated not-active text, whatever its individual
                // flag.
                String inactivoMessage = Translator.t(R.string.lng_insurances_notActives);
                bsmpppInfoDetailViewModels.add(new BSMPPPInfoDetailViewModel(bonif,
                        descript,
                        x.getCompany(),
                        companyName,
                        x.getSituation(),
                        insuranceId,
                        x.getContract(),
                        individual,
                        inactivoMessage));
                i++;
            }
        }
        return bsmpppInfoDetailViewModels;
    }

    /**
     * True only when description and company are both non-null and non-empty and productDesc is
     * non-null; an empty productDesc still passes.
     */
    public boolean isHasValidDescriptionAndHasProductDesct(PPPsModel ppPsModel) {
        return (ppPsModel.getDescription() != null && !ppPsModel.getDescription().equals("") && ppPsModel.getCompany() != null && !ppPsModel.getCompany().equals("")) && ppPsModel.getProductDesc() != null;
    }

    /**
     * Linear search returning the first entry whose contract equals contractNumber, so with
     * duplicates the earliest wins. A null list or no match returns a freshly constructed
     * PPPsModel rather than null.
     */
    public PPPsModel findInsuranceInList(String contractNumber, List<PPPsModel> pppsModels) {
        PPPsModel pppsModel = new PPPsModel();
        if (pppsModels != null)
            for (int i = 0; i < pppsModels.size(); i++) {
                if (pppsModels.get(i).getContract().equals(contractNumber)) {
                    pppsModel = pppsModels.get(i);
                    break;
                }
            }
        return pppsModel;
    }

    /**
     * Acts only when the model is non-null and detailAllowed is Boolean true; a null model or a
     * null or false flag does nothing. Parameters are prepared before the operation name is set
     * and checked against OperativeManager.
     */
    public void navigateToInsuranceH5(CustomerActivity activity, PPPsModel pppsModel, int groupId) {
        if (pppsModel != null && pppsModel.getDetailAllowed() != null && pppsModel.getDetailAllowed()) {
            ParamsModel paramsModel = new ParamsModel();
            OperationDataParametersModel operationDataParametersModel = prepareParameterToH5(pppsModel, groupId);

            // The operation name comes from PayloadLoader.decodeLabel with a key taken from
            // KeySchedule.nextKey.
            paramsModel.setOperationName(PayloadLoader.decodeLabel("", (short) (KeySchedule.nextKey() ^ 0xfffff8ee)));
            // knowOperativeBlock runs only when isOperativeBlockName returns false, so a name
            // already known is not registered again before goToOperativeBlockOthersWithName is
            // called.
            if (!OperativeManager.isOperativeBlockName(paramsModel, paramsModel
                    .getOperationName()))
                OperativeManager.knowOperativeBlock(paramsModel, paramsModel.getOperationName());
            OperativeManager.goToOperativeBlockOthersWithName(activity, paramsModel, operationDataParametersModel);
        }
    }

    /**
     * Precondition: pppsModel must be non-null, since getNum is read before any check. The method
     * copies contract, entity, product and detail fields into an InsuranceParameterModel, sets the
     * remaining text fields to empty strings, and wraps the result as the selected insurance.
     */
    public OperationDataParametersModel prepareParameterToH5(PPPsModel pppsModel, int groupId) {
        InsuranceParameterModel insuranceParameterModel = new InsuranceParameterModel();
        insuranceParameterModel.setCertifiedNumber("");
        insuranceParameterModel.setCode(pppsModel.getNum());
        insuranceParameterModel.setContractCode("");
        insuranceParameterModel.setContractEntity(pppsModel.getEntity());
        insuranceParameterModel.setContractNumber(pppsModel.getContract());
        insuranceParameterModel.setEntityCode("");
        // The group comes from the category given by groupId, not from the instance this method
        // runs on.
        insuranceParameterModel.setGroup(getGroup(groupId));
        insuranceParameterModel.setHasDetail(pppsModel.getDetailAllowed());
        // Uses the name of the first owner in the owner aggregator; if any link in that chain is
        // null or the owner list is empty, the owner is an empty string.
        insuranceParameterModel.setOwner((pppsModel != null && pppsModel.getOwnerAggregator() != null && pppsModel.getOwnerAggregator().getOwners() != null && !pppsModel.getOwnerAggregator().getOwners().isEmpty() && pppsModel.getOwnerAggregator().getOwners().get(0) != null && pppsModel.getOwnerAggregator().getOwners().get(0).getName() != null) ? pppsModel.getOwnerAggregator().getOwners().get(0).getName() : "");
        insuranceParameterModel.setProductCode(pppsModel.getCodProd());
        insuranceParameterModel.setProductDesc(pppsModel.getProductDesc());
        insuranceParameterModel.setProductType("");
        insuranceParameterModel.setType("");

        OperationDataParametersModel operationDataParametersModel = new OperationDataParametersModel();
        operationDataParametersModel.setSelectedInsurance(insuranceParameterModel);

        return operationDataParametersModel;
    }

    /**
     * Creates a new factory and insurance object on every call and returns that object's getGroup.
     */
    private String getGroup(int groupId) {
        return new InsuranceFactory().createInsurance(groupId).getGroup();
    }
}
