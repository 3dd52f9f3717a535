/*
 * Provides the life-insurance category, tagged with ID 0, to the insurance screens. Every
 * list-based hook reads the life list from a plan, an aggregator or an InsuranceModel and passes
 * it with ID to inherited helpers for rows, id lookup and HTML5 navigation. Title text is built
 * from Translator strings and from pieces rebuilt at runtime from encoded literals through
 * shiftCodePoints and the stringcodec decoders. OffsetTable and SaltTable supply the keys.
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

import app.integrity.Codec;
import app.integrity.CharCursor;
import stringcodec.DualKeyDecoder;
import stringcodec.OffsetTable;
import stringcodec.SaltTable;
import stringcodec.ShiftDecoder;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMPieChartPortionComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoDetailViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoViewModel;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;

public class Life extends BaseInsurance{

    public static final int ID = 0;

    /**
     * Decoded once, at class initialisation, with a key taken from OffsetTable.value().
     */
    public static final String ID_HTML5_VIEW_LIFE = ShiftDecoder.decode("\"\u0014", (short) (OffsetTable.value() ^ 0x879));

    @Override
    public String getTitle(List<GlobalPPPModel> plans, int plansPosition, String context) {
        String title;
        // Only a non-null, non-empty life list reaches textForInsuranceWithId, which reads the
        // list size without a null check. Otherwise the title is the no-protection text, a rebuilt
        // separator and the lower-cased life label.
        if ((plans.get(plansPosition).getInsuranceslist().getLife() != null &&
                plans.get(plansPosition).getInsuranceslist().getLife().size() != 0)) {
            title = textForInsuranceWithId(plans.get(plansPosition), context, ID);
        } else {
            title = Translator.t(R.string.lng_insurances_plans_bonification_no_protection_no_apostrophe) +
                    shiftCodePoints("Z", 2 * (short) (SaltTable.value() ^ 0x1db8), 1) +
                    Translator.t(R.string.lng_insurances_plans_myInsurances_life).toLowerCase();
        }

        return title;
    }


    @Override
    public Drawable getLeftIconf(Context mContext) {
        return FontIconDrawable.inflate(mContext, R.xml.ic_insurance_life);

    }

    @Override
    public ArrayList<BSMPPPInfoDetailViewModel> createDataForRecyclerViewInsuranceTab(InsuranceAggregatorModel insuranceAggregatorModel) {
        // Builds rows for the aggregator's life list, starting at position 0.
        return populateMainListForRecyclerView(insuranceAggregatorModel.getLife(), 0, ID);
    }

    @Override
    public int getInsuranceSize(GlobalPPPModel plan) {
        int insuranceSize = 0;
        // Each link of the chain is checked, so a missing plan or list counts as zero.
        if (plan != null && plan.getInsuranceslist() != null && plan.getInsuranceslist().getLife() != null) {
            insuranceSize = plan.getInsuranceslist().getLife().size();
        }
        return insuranceSize;
    }

    @Override
    public List<PPPsModel> getInsurances(InsuranceModel insuranceModel) {
        // A null or empty list becomes a fresh empty ArrayList. A non-empty list is returned as
        // the model's own instance.
        return insuranceModel.getInsuranceslistmodels().getLife() != null && insuranceModel.getInsuranceslistmodels().getLife().size() > 0 ?
                insuranceModel.getInsuranceslistmodels().getLife() : new ArrayList<PPPsModel>();
    }

    @Override
    public String textForInsuranceWithId(GlobalPPPModel plan, String context, int position) {
        // The count appears as a number between two rebuilt pieces. A count of 1 then selects the
        // one-insurance phrase, and any other count, including 0, selects the plural phrase. Each
        // phrase is followed by its own rebuilt piece before the life label.
        return context + shiftCodePoints("x", -(2 * (short) (OffsetTable.value() ^ 0x6569)), -1) + plan.getInsuranceslist().getLife().size() + shiftCodePoints("*", (short) (OffsetTable.value() ^ 0xcfb) + (short) (OffsetTable.value() ^ 0x7903), 1) +
                ((plan.getInsuranceslist().getLife().size() == 1) ? Translator.t(R.string.lng_insurances_plans_bonification_black_info_title_part_two_one_insurance) + shiftCodePoints("\u001e", -(short) (SaltTable.value() ^ 0x4267), -1) :
                        Translator.t(R.string.lng_insurances_plans_bonification_black_info_title_part_two) + shiftCodePoints("\u0017", -((short) (OffsetTable.value() ^ 0x7db0) + (short) (OffsetTable.value() ^ 0x290c)), -1))
                + Translator.t(R.string.lng_insurances_plans_myInsurances_life).toLowerCase();
    }

    @Override
    public PPPsModel pppsModelForInsuranceFromPlanWithId(List<GlobalPPPModel> plans,
                                                         String id,
                                                         int plansPosition) {
        // Searches only the life list of the plan at plansPosition; other categories in the same
        // plan are not consulted.
        return findInsuranceInList(id, plans.get(plansPosition).getInsuranceslist().getLife());
    }

    @Override
    public PPPsModel pppsModelForInsuranceFromMyInsuranceWithId(InsuranceAggregatorModel insuranceAggregatorModel, String id) {
        return findInsuranceInList(id, insuranceAggregatorModel.getLife());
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
        return new BSMPPPInfoViewModel(Translator.t(R.string.lng_insurances_plans_myInsurances_life),
                ID,
                createDataForRecyclerViewInsuranceTab(insuranceAggregatorModel),
                true);
    }

    @Override
    public BSMPPPInfoViewModel getPPPInfoViewModel(InsuranceModel insuranceModel, int mainPosition) {
        // Rows begin at mainPosition rather than 0, and a missing life list gives an empty row
        // list through getInsurances.
        return new BSMPPPInfoViewModel(Translator.t(R.string.lng_insurances_plans_myInsurances_life),
                ID,
                populateMainListForRecyclerView(getInsurances(insuranceModel),mainPosition, ID), true);
    }

    @Override
    public BSMPieChartPortionComponent getPieChartPortionForInsurance(GlobalPPPModel plan) {
        int insuranceSize = getInsuranceSize(plan);
        // A count of 2 gives label "2" with the flag true. The 20.0 weight does not depend on the
        // count.
        return new BSMPieChartPortionComponent(20.0F,
                String.valueOf(insuranceSize), insuranceSize > 0, R.xml.ic_insurance_life);

    }

    @Override
    public String getGroup() {
        // Group key decoded on each call from a two-character literal and two SaltTable-derived
        // keys.
        return DualKeyDecoder.decodeAlternate("G;", (short) (SaltTable.value() ^ 0x12ec), (short) (SaltTable.value() ^ 0x1aef));
    }

    // Rebuilds an encoded string: each code point is moved by a fixed shift plus its index times step.
    private static String shiftCodePoints(String text, int shift, int step) {
        // The array is at least as long as the code point count. The final String takes only index
        // entries, so a surrogate pair leaves no unused zero entries in the result.
        int[] codePoints = new int[text.length()];
        CharCursor reader = new CharCursor(text);
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            Codec mapper = Codec.forCodePoint(codePoint);
            // An input of length n moves its last code point by shift plus step times n minus 1.
            // For shift 2 and step -1, successive offsets move by 2, 1, 0 and so on.
            codePoints[index] = mapper.fromOffset(mapper.toOffset(codePoint) + shift + step * index);
            index++;
        }
        return new String(codePoints, 0, index);
    }

}
