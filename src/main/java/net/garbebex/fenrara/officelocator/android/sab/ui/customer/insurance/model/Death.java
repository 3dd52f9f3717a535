/*
 * Death category of BaseInsurance. It reads the death lists from GlobalPPPModel, InsuranceModel
 * and InsuranceAggregatorModel and hands them to the base-class helpers. ID 4 serves as the row
 * insurance id, the navigation group id and the view-model id. Titles combine translated strings,
 * separator text produced by decoder calls, and the number of death entries. The pie-chart portion
 * uses that same count for its label and its active flag.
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
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMPieChartPortionComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoDetailViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoViewModel;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;

public class Death extends BaseInsurance {

    /**
     * Passed as insuranceId to rows and view models, and as groupId to navigateToInsuranceH5.
     */
    public final static int ID = 4;
    /**
     * Computed once at class initialisation from CharPointer.decodeValue, keyed by an
     * XorShiftRandom value.
     */
    public final static String ID_HTML5_VIEW_DEATH = CharPointer.decodeValue("", (short) (XorShiftRandom.nextInt() ^ 0x592a));

   /**
    * Precondition: numberCard is a valid index into globalPPP and its insurances list is non-null.
    * A non-empty death list gives the counted title; a null or empty list gives the no-protection
    * text, a separator from ArithOps2.decodeSplit and the lower-cased death label.
    */
   @Override
   public String getTitle(List<GlobalPPPModel> globalPPP, int numberCard, String typeInsurance) {
        return ((globalPPP.get(numberCard).getInsuranceslist().getDeath() != null &&
                globalPPP.get(numberCard).getInsuranceslist().getDeath().size() != 0)) ?
                textForInsuranceWithId(globalPPP.get(numberCard), typeInsurance, ID) :
                Translator.t(R.string.lng_insurances_plans_bonification_no_protection_no_apostrophe) +
                        ArithOps2.decodeSplit("", (short) (XorShiftRandom.nextInt() ^ 0x9cb), (short) (XorShiftRandom.nextInt() ^ 0x51b0)) +
                        Translator.t(R.string.lng_insurances_plans_myInsurances_death).toLowerCase();
    }

    @Override
    public Drawable getLeftIconf(Context context) {
        return  FontIconDrawable.inflate(context, R.xml.ic_insurance_death);
    }

    @Override
    public ArrayList<BSMPPPInfoDetailViewModel> createDataForRecyclerViewInsuranceTab(InsuranceAggregatorModel insuranceAggregatorModel) {
        // Rows from the aggregator are labelled starting at 0.
        return populateMainListForRecyclerView(insuranceAggregatorModel.getDeath(), 0, ID);
    }

    @Override
    public int getInsuranceSize(GlobalPPPModel globalPPPModel) {
        // A null model, insurances list or death list all give 0, so the pie chart shows "0" and
        // is inactive instead of failing.
        if(globalPPPModel != null && globalPPPModel.getInsuranceslist() != null && globalPPPModel.getInsuranceslist().getDeath()!=null)
            return globalPPPModel.getInsuranceslist().getDeath().size();
        return 0;
    }

    @Override
    public List<PPPsModel> getInsurances(InsuranceModel originalInsuranceModel) {
        // Returns the death list only when it is non-empty; otherwise a new empty list, so callers
        // never receive null here. The insuranceslistmodels object itself must be non-null.
        return (originalInsuranceModel.getInsuranceslistmodels().getDeath() != null && originalInsuranceModel.getInsuranceslistmodels().getDeath().size() > 0) ?
                originalInsuranceModel.getInsuranceslistmodels().getDeath() : new ArrayList<PPPsModel>();
    }

    @Override
    public String textForInsuranceWithId(GlobalPPPModel globalPPPModel, String typeInsurance, int insuranceId) {
        // Appends a decoded fragment followed by the death-entry count; with two entries the count
        // appended is "2".
        typeInsurance += PayloadLoader.decodeText("", (short) (XorShiftRandom.nextInt() ^ 0x5c3f)) + globalPPPModel.getInsuranceslist().getDeath().size();
        // Rebuilds the separator text from shifted character codes
        short shift = (short) (SplitMixRandom.nextCachedInt() ^ 0x55a0);
        // The array is sized to the one-character source. That character's codec value is lowered
        // by twice the shift plus its position and converted back to a code point.
        int[] codes = new int["7".length()];
        CharCursor cursor = new CharCursor("7");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            Codec codec = Codec.forCode(code);
            codes[index] = codec.shiftChar(codec.charValue(code) - (shift + shift + index));
            index++;
        }
        // index equals the number of characters processed, so the whole array becomes the appended
        // separator.
        typeInsurance += new String(codes, 0, index);
        // Exactly one entry selects the singular translation plus its decoded suffix. Any other
        // count selects the plural translation and a ZipPatcher suffix, and the lower-cased death
        // label closes the title.
        boolean oneInsurance = globalPPPModel.getInsuranceslist().getDeath().size() == 1;
        return typeInsurance + (oneInsurance ? Translator.t(R.string.lng_insurances_plans_bonification_black_info_title_part_two_one_insurance) + CharPointer.decodeObject("", (short) (SplitMixRandom.nextCachedInt() ^ 0x5837), (short) (SplitMixRandom.nextCachedInt() ^ 0x5da9)) :
                Translator.t(R.string.lng_insurances_plans_bonification_black_info_title_part_two) + ZipPatcher.decodeSegment("", (short) (KeySchedule.nextKey() ^ 0xffffe79d))) + Translator.t(R.string.lng_insurances_plans_myInsurances_death).toLowerCase();
    }

    @Override
    public PPPsModel pppsModelForInsuranceFromPlanWithId(List<GlobalPPPModel> globalPPP, String contractNumber, int numberCard) {
        // numberCard must index globalPPP; a contract not in the death list yields the empty model
        // from findInsuranceInList.
        PPPsModel pppsModel = findInsuranceInList(contractNumber, globalPPP.get(numberCard).getInsuranceslist().getDeath());
        return pppsModel;
    }

    @Override
    public PPPsModel pppsModelForInsuranceFromMyInsuranceWithId(InsuranceAggregatorModel insuranceAggregatorModel, String contractNumber) {
        PPPsModel pppsModel = findInsuranceInList(contractNumber, insuranceAggregatorModel.getDeath());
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
        // Header is the translated death label; rows come from the aggregator's death list
        // labelled from 0.
        return new BSMPPPInfoViewModel(Translator.t(R.string.lng_insurances_plans_myInsurances_death),
                ID,
                createDataForRecyclerViewInsuranceTab(insuranceAggregatorModel),
                true);
    }

    @Override
    public BSMPPPInfoViewModel getPPPInfoViewModel(InsuranceModel insuranceModel, int i) {
        return new BSMPPPInfoViewModel(Translator.t(R.string.lng_insurances_plans_myInsurances_death),
                ID,
                populateMainListForRecyclerView(getInsurances(insuranceModel), i, ID),
                true);
    }

    @Override
    public BSMPieChartPortionComponent getPieChartPortionForInsurance(GlobalPPPModel globalPPPListModel) {
        // Counts death entries through getInsuranceSize; e.g. 3 entries give an active slice
        // labelled "3", and 0 gives an inactive slice labelled "0".
        int size = getInsuranceSize(globalPPPListModel);
        boolean active = size > 0;
        return new BSMPieChartPortionComponent(PERCENT_PORTION, String.valueOf(size), active, R.xml.ic_insurance_death);
    }

    @Override
    public String getGroup(){
        // Group code from ArithOps.decodeName with a KeySchedule key; prepareParameterToH5 reads
        // it through InsuranceFactory when building navigation parameters.
        return ArithOps.decodeName("", (short) (KeySchedule.nextKey() ^ 0xffffd8e7));
    }


}
