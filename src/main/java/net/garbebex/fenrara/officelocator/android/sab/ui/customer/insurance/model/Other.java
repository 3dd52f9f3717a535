/*
 * Represents the catch-all category, tagged with ID 5, which takes only partial part in the
 * screens. Its list hooks read the other list and delegate to the inherited row, lookup and HTML5
 * navigation helpers. Its title, icon, aggregator view model and pie-chart portion return null,
 * and its title text is an empty string, so callers must skip this category for those features or
 * handle null. Only the InsuranceModel overload of getPPPInfoViewModel builds a view model, titled
 * with the generic others text.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nornedor.api.client.model.insurances.GlobalPPPModel;
import com.nornedor.api.client.model.insurances.InsuranceAggregatorModel;
import com.nornedor.api.client.model.insurances.InsuranceModel;
import com.nornedor.api.client.model.insurances.PPPsModel;

import java.util.ArrayList;
import java.util.List;

import app.integrity.Codec;
import app.integrity.CharCursor;
import stringcodec.OffsetTable;
import stringcodec.SaltTable;
import stringcodec.ShiftDecoder;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMPieChartPortionComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoDetailViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoViewModel;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;

public class Other extends BaseInsurance {

    public static final int ID = 5;

    /**
     * Built with the private shiftCodePoints during static initialisation. The shift is the
     * difference of two OffsetTable-derived values, and the step is 1.
     */
    public static final String ID_HTML5_VIEW_OTHERS = shiftCodePoints("UE", (short) (OffsetTable.value() ^ 0x51a8) - (short) (OffsetTable.value() ^ 0x50d), 1);

    public Other() {
    }

    @Override
    public String getTitle(List<GlobalPPPModel> plans, int plansPosition, String context) {
        return null;
    }


    @Override
    public Drawable getLeftIconf(Context mContext) {
        return null;
    }

    @Override
    public ArrayList<BSMPPPInfoDetailViewModel> createDataForRecyclerViewInsuranceTab(InsuranceAggregatorModel insuranceAggregatorModel) {
        // The aggregator overload of getPPPInfoViewModel returns null, but this method still
        // builds rows from the aggregator's other list, starting at position 0.
        return populateMainListForRecyclerView(insuranceAggregatorModel.getOther(), 0, ID);
    }

    @Override
    public int getInsuranceSize(GlobalPPPModel plan) {
        int insuranceSize = 0;
        // Null at any level counts as zero.
        if ( plan != null && plan.getInsuranceslist() != null && plan.getInsuranceslist().getOther() != null) {
            insuranceSize = plan.getInsuranceslist().getOther().size();
        }
        return insuranceSize;
    }

    @Override
    public List<PPPsModel> getInsurances(InsuranceModel insuranceModel) {
        // Falls back to a new empty ArrayList, so getPPPInfoViewModel(InsuranceModel, int) always
        // hands the row builder a list.
        return insuranceModel.getInsuranceslistmodels().getOther() != null && insuranceModel.getInsuranceslistmodels().getOther().size() > 0 ?
                insuranceModel.getInsuranceslistmodels().getOther() : new ArrayList<PPPsModel>();
    }

    @Override
    public String textForInsuranceWithId(GlobalPPPModel plan, String context,int position){
        // Returns an empty string rather than null, unlike getTitle.
        return "";
    }

    @Override
    public PPPsModel pppsModelForInsuranceFromPlanWithId(List<GlobalPPPModel> plans,
                                                         String id,
                                                         int plansPosition) {
        // Looks only in the other list of the plan at plansPosition; plans.get throws for an
        // out-of-range position.
        return findInsuranceInList(id, plans.get(plansPosition).getInsuranceslist().getOther());
    }

    @Override
    public PPPsModel pppsModelForInsuranceFromMyInsuranceWithId(InsuranceAggregatorModel insuranceAggregatorModel, String id) {
        return findInsuranceInList(id, insuranceAggregatorModel.getOther());
    }


    @Override
    public void navigateToInsuranceDetailFromPlanHtml5(CustomerActivity activity, List<GlobalPPPModel> plans, String idInsurance, int position) {
        navigateToInsuranceH5(activity, pppsModelForInsuranceFromPlanWithId(plans, idInsurance, position), ID);
    }

    @Override
    public void navigateToInsuranceDetailMyInsurancesHtml5(CustomerActivity activity, InsuranceAggregatorModel insuranceAggregatorModel, String idInsurance) {
        navigateToInsuranceH5(activity, pppsModelForInsuranceFromMyInsuranceWithId(insuranceAggregatorModel, idInsurance), ID);
    }

    @Override
    public BSMPPPInfoViewModel getPPPInfoViewModel(InsuranceAggregatorModel insuranceAggregatorModel) {
        return null;
    }

    @Override
    public BSMPPPInfoViewModel getPPPInfoViewModel(InsuranceModel insuranceModel, int mainPosition) {
        // The only view model this category produces; its rows start at mainPosition.
        return new BSMPPPInfoViewModel(Translator.t(R.string.lng_generic_others),
                ID,
                populateMainListForRecyclerView(getInsurances(insuranceModel), mainPosition, ID), true);
    }

    @Override
    public BSMPieChartPortionComponent getPieChartPortionForInsurance(GlobalPPPModel plan) {
        return null;
    }

    @Override
    public String getGroup() {
        // Group key decoded per call from a two-character literal with a SaltTable-derived key.
        return ShiftDecoder.decodeAlternate("|n", (short) (SaltTable.value() ^ 0x60e7));
    }

    // Rebuilds an encoded string: each code point is moved by a fixed shift plus its index times step.
    private static String shiftCodePoints(String text, int shift, int step) {
        int[] codePoints = new int[text.length()];
        CharCursor reader = new CharCursor(text);
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            Codec mapper = Codec.forCodePoint(codePoint);
            // Each code point is shifted within the range Codec picks for it. With step 1, index 0
            // moves by shift and index 1 by shift plus 1.
            codePoints[index] = mapper.fromOffset(mapper.toOffset(codePoint) + shift + step * index);
            index++;
        }
        return new String(codePoints, 0, index);
    }
}
