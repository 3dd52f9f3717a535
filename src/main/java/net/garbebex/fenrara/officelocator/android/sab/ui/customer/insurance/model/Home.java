/*
 * Supplies the home-insurance category to the insurance screens by overriding BaseInsurance hooks.
 * Each hook picks the home list out of a plan's insurance list, an InsuranceAggregatorModel or an
 * InsuranceModel, tags it with ID and hands it to inherited helpers that build recycler rows, look
 * up an insurance by id or open its HTML5 detail. Titles join Translator texts with short strings
 * rebuilt at runtime by the stringcodec decoders and shiftCodePoints. getInsuranceSize tolerates
 * null at every level, while getTitle and textForInsuranceWithId expect the plan's insurance list
 * to be present.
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
import stringcodec.MaskTable;
import stringcodec.PairKeyDecoder;
import stringcodec.SaltTable;
import stringcodec.ShiftDecoder;
import stringcodec.SingleKeyDecoder;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMPieChartPortionComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoDetailViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoViewModel;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.CustomerActivity;

public class Home extends BaseInsurance {

    /**
     * Category tag passed to the inherited helpers and view models. getTitle also passes it as the
     * position argument of textForInsuranceWithId, which does not read it.
     */
    public static final int ID = 2;

    /**
     * Decoded once, when the class is initialised, from a literal and a key derived from
     * SaltTable.value().
     */
    public static final String ID_HTML5_VIEW_HOME = SingleKeyDecoder.decode("^f", (short) (SaltTable.value() ^ 0x271));

    public Home() {
    }

    @Override
    public String getTitle(List<GlobalPPPModel> plans, int plansPosition, String context) {
        // A non-empty home list goes to textForInsuranceWithId. A null or empty one yields the
        // no-protection text, then a separator rebuilt by shiftCodePoints, then the lower-cased
        // home label. plans.get throws if plansPosition is outside the list.
        String title = (plans.get(plansPosition).getInsuranceslist().getHome() != null &&
                plans.get(plansPosition).getInsuranceslist().getHome().size() != 0)
                ? textForInsuranceWithId(plans.get(plansPosition), context, ID) :
                Translator.t(R.string.lng_insurances_plans_bonification_no_protection_no_apostrophe) +
                        shiftCodePoints("F", -(short) (MaskTable.value() ^ 0xffffddfb), -1) +
                        Translator.t(R.string.lng_insurances_plans_myInsurances_home).toLowerCase();
        return title;
    }


    @Override
    public Drawable getLeftIconf(Context mContext) {
        return FontIconDrawable.inflate(mContext, R.xml.ic_insurance_home);
    }

    @Override
    public ArrayList<BSMPPPInfoDetailViewModel> createDataForRecyclerViewInsuranceTab(InsuranceAggregatorModel insuranceAggregatorModel) {
        return populateMainListForRecyclerView(insuranceAggregatorModel.getHome(), 0, ID);
    }



    @Override
    public int getInsuranceSize(GlobalPPPModel plan) {
        // Stays 0 when the plan, its insurance list or its home list is null, so
        // getPieChartPortionForInsurance gets a count instead of an exception.
        int insuranceSize = 0;
        if (plan != null && plan.getInsuranceslist() != null && plan.getInsuranceslist().getHome() != null) {
            insuranceSize = plan.getInsuranceslist().getHome().size();
        }
        return insuranceSize;
    }

    @Override
    public List<PPPsModel> getInsurances(InsuranceModel insuranceModel) {
        // A null or empty home list is replaced by a new empty ArrayList, so callers always get a
        // list. getInsuranceslistmodels() itself must not be null.
        return insuranceModel.getInsuranceslistmodels().getHome() != null && insuranceModel.getInsuranceslistmodels().getHome().size() > 0 ?
                insuranceModel.getInsuranceslistmodels().getHome() : new ArrayList<PPPsModel>();
    }

    @Override
    public String textForInsuranceWithId(GlobalPPPModel plan, String context, int position) {
        // Joins the context, a decoded piece, the home count, a shifted piece, a singular or
        // plural phrase with its own rebuilt suffix, and the lower-cased home label. A count of 1
        // picks the one-insurance phrase, and a count of 3 picks the plural one. The home list
        // must be non-null, which getTitle checks before calling.
        return context + DualKeyDecoder.decode("&", (short) (SaltTable.value() ^ 0x58f8), (short) (SaltTable.value() ^ 0x76e5)) + plan.getInsuranceslist().getHome().size() +
                shiftCodePoints("\\", (short) (MaskTable.value() ^ 0xffffc703) - (short) (MaskTable.value() ^ 0xffffbf1c), 1) +
                ((plan.getInsuranceslist().getHome().size() == 1) ?
                        Translator.t(R.string.lng_insurances_plans_bonification_black_info_title_part_two_one_insurance) + ShiftDecoder.decodeAlternate("{", (short) (MaskTable.value() ^ 0xffffc0ac)) : Translator.t(R.string.lng_insurances_plans_bonification_black_info_title_part_two) + shiftCodePoints("?", (short) (SaltTable.value() ^ 0x405e), 1)) +
                Translator.t(R.string.lng_insurances_plans_myInsurances_home).toLowerCase();
    }

    @Override
    public PPPsModel pppsModelForInsuranceFromPlanWithId(List<GlobalPPPModel> plans,
                                                         String id,
                                                         int plansPosition) {
        return findInsuranceInList(id, plans.get(plansPosition).getInsuranceslist().getHome());
    }

    @Override
    public PPPsModel pppsModelForInsuranceFromMyInsuranceWithId(InsuranceAggregatorModel insuranceAggregatorModel, String id) {
        return findInsuranceInList(id, insuranceAggregatorModel.getHome());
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
        return new BSMPPPInfoViewModel(Translator.t(R.string.lng_insurances_plans_myInsurances_home),
                ID,
                createDataForRecyclerViewInsuranceTab(insuranceAggregatorModel),
                true);
    }

    @Override
    public BSMPPPInfoViewModel getPPPInfoViewModel(InsuranceModel insuranceModel, int mainPosition) {
        // Going through getInsurances means a missing home list produces an empty row list instead
        // of passing null to the row builder. Rows start at mainPosition rather than 0.
        return new BSMPPPInfoViewModel(Translator.t(R.string.lng_insurances_plans_myInsurances_home),
                ID,
                populateMainListForRecyclerView(getInsurances(insuranceModel),mainPosition, ID), true);
    }

    @Override
    public BSMPieChartPortionComponent getPieChartPortionForInsurance(GlobalPPPModel plan) {

        int insuranceSize = getInsuranceSize(plan);
        // Each category gets a fixed weight of 20. The label is the count, and the flag is true
        // only for a positive count, so a plan with no home insurances gives label "0" and false.
        return new BSMPieChartPortionComponent(20.0F,
                String.valueOf(insuranceSize), insuranceSize > 0, R.xml.ic_insurance_home);
    }

    @Override
    public String getGroup() {
        // Decoded on every call, not cached.
        return PairKeyDecoder.decode("BH", (short) (SaltTable.value() ^ 0x33e2), (short) (SaltTable.value() ^ 0x714f));
    }

    // Rebuilds an encoded string: each code point is moved by a fixed shift plus its index times step.
    private static String shiftCodePoints(String text, int shift, int step) {
        // Sized by UTF-16 length, which is never below the code point count, so only the first
        // index entries are used when the result is built.
        int[] codePoints = new int[text.length()];
        CharCursor reader = new CharCursor(text);
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            Codec mapper = Codec.forCodePoint(codePoint);
            // Codec maps the code point to an offset within its range and back. With shift 5 and
            // step 1, the first code point moves by 5 and the second by 6; a step of -1 makes the
            // extra shift fall instead.
            codePoints[index] = mapper.fromOffset(mapper.toOffset(codePoint) + shift + step * index);
            index++;
        }
        return new String(codePoints, 0, index);
    }
}
