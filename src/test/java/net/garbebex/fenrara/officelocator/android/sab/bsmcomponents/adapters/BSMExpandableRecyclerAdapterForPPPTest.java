package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bancsabadell.iconfont.FontIconDrawable;
import com.nornedor.api.client.model.insurances.InsuranceAggregatorModel;
import com.nornedor.api.client.model.insurances.PPPsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.integrity.AppContextHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.BaseInsurance;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.Life;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BSMExpandableRecyclerAdapterForPPPTest {

    private static PPPsModel insurance(String contract, int datvar) {
        PPPsModel insurance = new PPPsModel();
        insurance.setContract(contract);
        insurance.setBonifPer("10");
        insurance.setDescription("Life plan " + contract);
        insurance.setCompany("Insurer");
        insurance.setProductDesc("Life");
        insurance.setDatvar(datvar);
        return insurance;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void lifeGroupShowsItsIconOpensAndReportsTheTappedActiveInsurance() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.appContext = activity;
        InsuranceAggregatorModel insurances = new InsuranceAggregatorModel();
        insurances.setLife(new ArrayList<>(Arrays.asList(insurance("C-1", 0),
                insurance("C-2", BaseInsurance.INACTIVE_INSURANCE))));
        List<String> taps = new ArrayList<>();
        BSMExpandableRecyclerAdapterForPPP adapter = new BSMExpandableRecyclerAdapterForPPP(
                new ArrayList<>(Arrays.asList(new Life().getPPPInfoViewModel(insurances))), true,
                (optionId, insuranceType) -> taps.add(optionId + "/" + insuranceType));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        assertEquals(1, adapter.getItemCount());
        BSMExpandableRecyclerAdapterForPPP.BSMInfoViewHolder group =
                (BSMExpandableRecyclerAdapterForPPP.BSMInfoViewHolder) list.findViewHolderForAdapterPosition(0);
        ImageView icon = (ImageView) group.infoComponent.getChildAt(0);
        assertEquals("L", ((FontIconDrawable) icon.getDrawable()).getText());

        group.itemView.performClick();
        assertEquals(3, adapter.getItemCount());
        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        BSMExpandableRecyclerAdapterForPPP.BSMInfoDetailViewHolder inactive =
                (BSMExpandableRecyclerAdapterForPPP.BSMInfoDetailViewHolder) list.findViewHolderForAdapterPosition(2);
        inactive.itemView.performClick();
        assertEquals(Arrays.asList("C-1/" + Life.ID), taps);

        inactive.infoDetailComponent.getIconRight().performClick();
        assertEquals(View.VISIBLE, inactive.toolTipInfo.getVisibility());
    }

    @Test
    public void aHeaderRecycledFromASingleAnswerGroupOpensALargerGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.appContext = activity;
        InsuranceAggregatorModel insurances = new InsuranceAggregatorModel();
        insurances.setLife(new ArrayList<>(Arrays.asList(insurance("C-1", 0))));
        BSMPPPInfoViewModel group = new Life().getPPPInfoViewModel(insurances);
        BSMExpandableRecyclerAdapterForPPP adapter = new BSMExpandableRecyclerAdapterForPPP(
                new ArrayList<>(Arrays.asList(group)), true, (optionId, insuranceType) -> { });
        RecyclerView list = new RecyclerView(activity);
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
        header.itemView.performClick();
        assertEquals("a single answer does not open", 1, adapter.getItemCount());

        group.getChildItemList().add(group.getChildItemList().get(0));
        adapter.notifyItemChanged(0);
        layout(list);
        assertSame(header, list.findViewHolderForAdapterPosition(0));
        header.itemView.performClick();
        assertEquals(3, adapter.getItemCount());
    }
}
