/*
 * Health category of BaseInsurance. It reads the health lists from GlobalPPPModel, InsuranceModel
 * and InsuranceAggregatorModel and passes them to the base-class row, lookup and navigation
 * helpers under ID 3. Titles join translated text, decoded fragments and the number of health
 * entries, with a singular form for exactly one entry. The pie-chart slice is labelled with the
 * same count and is active only when it is above zero. The group code is rebuilt character by
 * character on each call.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bancsabadell.iconfont.FontIconDrawable;
import com.nornedor.api.client.model.insurances.GlobalPPPModel;
import com.nornedor.api.client.model.insurances.InsuranceAggregatorModel;
import com.nornedor.api.client.model.insurances.InsuranceModel;
import com.nornedor.api.client.model.insurances.PPPsModel;

import java.util.ArrayList;
import java.util.List;

import app.integrity.ArithOps;
import app.integrity.ArithOps2;
import app.integrity.CharCursor;
import app.integrity.CharPointer;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;
import app.integrity.XorShiftRandom;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMPieChartPortionComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoDetailViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoViewModel;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;

public class Health extends BaseInsurance {

    /**
     * Passed as insuranceId to rows and view models, and as groupId to navigateToInsuranceH5.
     */
    public final static int ID = 3;
    /**
     * Computed once at class initialisation from ArithOps2.unshiftString with two KeySchedule
     * keys.
     */
    public final static String ID_HTML5_VIEW_HEALTH = ArithOps2.unshiftString("", (short) (KeySchedule.nextKey() ^ 0xffffee08), (short) (KeySchedule.nextKey() ^ 0xffffbe48));


    /**
     * Precondition: numberCard indexes globalPPP and its insurances list is non-null. A non-empty
     * health list gives the counted title; otherwise the result is no-protection text, a separator
     * and the lower-cased health label.
     */
    @Override
    public String getTitle(List<GlobalPPPModel> globalPPP, int numberCard, String typeInsurance) {
        return ((globalPPP.get(numberCard).getInsuranceslist().getHealth() != null &&
                globalPPP.get(numberCard).getInsuranceslist().getHealth().size() != 0)) ?
                textForInsuranceWithId(globalPPP.get(numberCard), typeInsurance, ID) :
                Translator.t(R.string.lng_insurances_plans_bonification_no_protection_no_apostrophe) +
                        ArithOps.decodeLabelsWithLine("\n", (short) (XorShiftRandom.nextInt() ^ 0x40ab)) +
                        Translator.t(R.string.lng_insurances_plans_myInsurances_health).toLowerCase();
    }

    @Override
    public Drawable getLeftIconf(Context context) {
        return FontIconDrawable.inflate(context, R.xml.ic_insurance_health);
    }

    @Override
    public ArrayList<BSMPPPInfoDetailViewModel> createDataForRecyclerViewInsuranceTab(InsuranceAggregatorModel insuranceAggregatorModel) {
        // Rows from the aggregator's health list are labelled starting at 0.
        return populateMainListForRecyclerView(insuranceAggregatorModel.getHealth(), 0, ID);

    }

    @Override
    public int getInsuranceSize(GlobalPPPModel globalPPPModel) {
        // A null model, insurances list or health list all give 0.
        if (globalPPPModel != null && globalPPPModel.getInsuranceslist() != null && globalPPPModel.getInsuranceslist().getHealth() != null)
            return globalPPPModel.getInsuranceslist().getHealth().size();
        return 0;
    }

    @Override
    public List<PPPsModel> getInsurances(InsuranceModel originalInsuranceModel) {
        // Returns the health list only when non-empty, else a new empty list; insuranceslistmodels
        // must be non-null.
        return (originalInsuranceModel.getInsuranceslistmodels().getHealth() != null && originalInsuranceModel.getInsuranceslistmodels().getHealth().size() > 0) ?
                originalInsuranceModel.getInsuranceslistmodels().getHealth() : new ArrayList<PPPsModel>();
    }

    @Override
    public String textForInsuranceWithId(GlobalPPPModel globalPPPModel, String typeInsurance, int insuranceId) {
        // The health count sits between two decoded fragments; e.g. with 2 entries, "2" is
        // appended between them.
        typeInsurance += CharPointer.decodeValue("9", (short) (KeySchedule.nextKey() ^ 0xffffb608)) + globalPPPModel.getInsuranceslist().getHealth().size() + ArithOps.decodeName("=", (short) (RandomMixer.nextMix() ^ 0xffffd735));
        // Exactly one entry selects the singular wording; any other count, including 0 when called
        // directly, selects the plural wording.
        boolean oneInsurance = globalPPPModel.getInsuranceslist().getHealth().size() == 1;
        return typeInsurance + (oneInsurance ? Translator.t(R.string.lng_insurances_plans_bonification_black_info_title_part_two_one_insurance) + ArithOps2.decodeSplit("", (short) (KeySchedule.nextKey() ^ 0xffff9111), (short) (KeySchedule.nextKey() ^ 0xffffc410)) :
                Translator.t(R.string.lng_insurances_plans_bonification_black_info_title_part_two) + PayloadLoader.decodeText("", (short) (XorShiftRandom.nextInt() ^ 0x2550))) + Translator.t(R.string.lng_insurances_plans_myInsurances_health).toLowerCase();
    }

    @Override
    public PPPsModel pppsModelForInsuranceFromPlanWithId(List<GlobalPPPModel> globalPPP, String contractNumber, int numberCard) {
        // A contract absent from this card's health list yields the empty model from
        // findInsuranceInList.
        PPPsModel pppsModel = findInsuranceInList(contractNumber, globalPPP.get(numberCard).getInsuranceslist().getHealth());
        return pppsModel;
    }

    @Override
    public PPPsModel pppsModelForInsuranceFromMyInsuranceWithId(InsuranceAggregatorModel insuranceAggregatorModel, String contractNumber) {
        PPPsModel pppsModel = findInsuranceInList(contractNumber, insuranceAggregatorModel.getHealth());
        return pppsModel;
    }

    @Override
    public void navigateToInsuranceDetailFromPlanHtml5(CustomerActivity activity, List<GlobalPPPModel> globalPPP, String contractNumber, int numberCard) {
        navigateToInsuranceH5(activity, pppsModelForInsuranceFromPlanWithId(globalPPP, contractNumber, numberCard), ID);
    }

    @Override
    public void navigateToInsuranceDetailMyInsurancesHtml5(CustomerActivity activity, InsuranceAggregatorModel insuranceAggregatorModel, String contractNumber) {
        navigateToInsuranceH5(activity, pppsModelForInsuranceFromMyInsuranceWithId(insuranceAggregatorModel, contractNumber), ID);
    }

    @Override
    public BSMPPPInfoViewModel getPPPInfoViewModel(InsuranceAggregatorModel insuranceAggregatorModel) {
        // Header is the translated health label; rows come from the aggregator labelled from 0.
        return new BSMPPPInfoViewModel(Translator.t(R.string.lng_insurances_plans_myInsurances_health),
                ID,
                createDataForRecyclerViewInsuranceTab(insuranceAggregatorModel),
                true);
    }

    @Override
    public BSMPPPInfoViewModel getPPPInfoViewModel(InsuranceModel insuranceModel, int i) {
        // i is the starting row label for entries taken from getInsurances.
        return new BSMPPPInfoViewModel(Translator.t(R.string.lng_insurances_plans_myInsurances_health),
                ID,
                populateMainListForRecyclerView(getInsurances(insuranceModel), i, ID),
                true);
    }

    @Override
    public BSMPieChartPortionComponent getPieChartPortionForInsurance(GlobalPPPModel globalPPPListModel) {
        // e.g. 2 health entries give an active slice labelled "2"; none gives an inactive slice
        // labelled "0".
        int size = getInsuranceSize(globalPPPListModel);
        boolean active = size > 0;
        return new BSMPieChartPortionComponent(PERCENT_PORTION, String.valueOf(size), active, R.xml.ic_insurance_health);
    }

    @Override
    public String getGroup(){
        // Rebuilds the group code from shifted character codes
        short offset = (short)(XorShiftRandom.nextInt() ^ 1407);
        short shift = (short)(XorShiftRandom.nextInt() ^ 26146);
        // Two source characters are processed. Each codec value becomes value plus offset plus
        // position minus shift, with both offset and shift drawn fresh from XorShiftRandom on
        // every call.
        int[] codes = new int[">+".length()];
        CharCursor cursor = new CharCursor(">+");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            Codec codec = Codec.forCode(code);
            codes[index] = codec.shiftChar(offset + index + codec.charValue(code) - shift);
            index++;
        }

        // After the loop index is 2, so both rebuilt code points form the returned group string.
        return new String(codes, 0, index);

    }
}
