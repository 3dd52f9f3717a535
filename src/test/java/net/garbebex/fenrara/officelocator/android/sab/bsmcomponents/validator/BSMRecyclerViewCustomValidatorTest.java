package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.adapter.MobileTopUpAmountAdapter;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.adapter.MobileTopUpOperatorAdapter;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.amount.MobileTopUpOperativeAmountModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.operators.MobileTopUpOperativeOperatorsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BSMRecyclerViewCustomValidatorTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return list;
    }

    private static int rowColor(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((ColorDrawable) list.getChildAt(position).getBackground()).getColor();
    }

    @Test
    public void topUpNeedsAChosenOperatorAndAmount() {
        RecyclerView operators = list(new MobileTopUpOperatorAdapter(Arrays.asList(
                new MobileTopUpOperativeOperatorsModel(), new MobileTopUpOperativeOperatorsModel())));
        BSMRecyclerViewCustomValidator validator = new BSMRecyclerViewCustomValidator();
        assertFalse(validator.validate(operators));
        assertEquals(ContextCompat.getColor(activity, R.color.idk_red_error), rowColor(operators, 0));

        rowColor(operators, 1);
        operators.getChildAt(1).performClick();
        assertTrue(validator.validate(operators));
        assertEquals(Color.TRANSPARENT, rowColor(operators, 0));

        MobileTopUpOperativeAmountModel tenEuros = new MobileTopUpOperativeAmountModel();
        RecyclerView amounts = list(new MobileTopUpAmountAdapter(Arrays.asList(new MobileTopUpOperativeAmountModel(), tenEuros)));
        assertFalse(validator.validate(amounts));
        tenEuros.setChecked(true);
        assertTrue(validator.validate(amounts));
    }
}
