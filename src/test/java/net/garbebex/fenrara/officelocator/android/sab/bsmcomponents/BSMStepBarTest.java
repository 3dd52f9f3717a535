package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.garbebex.fenrara.officelocator.android.sab.R;

@RunWith(RobolectricTestRunner.class)
public class BSMStepBarTest {

    @Test
    public void stepsShareTheBarAndTheCurrentStepLeavesAGap() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        BSMStepBar stepBar = new BSMStepBar(context, parent);

        stepBar.initViewSteps(4);
        stepBar.setStep(2);

        assertEquals(4, parent.getChildCount());
        assertEquals(0, rightMargin(parent, 0));
        assertTrue(rightMargin(parent, 1) > 0);
        assertEquals(0, rightMargin(parent, 3));
        // No brand check holds in this build, so the reached steps keep the colour of the others.
        int notSelected = context.getColor(R.color.step_bar_not_selected);
        for (int i = 0; i < 4; i++) {
            assertEquals(notSelected, ((ColorDrawable) parent.getChildAt(i).getBackground()).getColor());
        }
    }

    private static int rightMargin(LinearLayout parent, int index) {
        return ((ViewGroup.MarginLayoutParams) parent.getChildAt(index).getLayoutParams()).rightMargin;
    }
}
