package net.garbebex.fenrara.officelocator.android.sab.ui.customer;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMStepBar;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.wizard.util.BSMWizardObjectWrapper;

/**
 * Base of the customer area's activities whose screens end in a footer button: a step bar over the frame
 * that the screens are shown in. It shows the screen that an operation hands it through
 * BSMWizardObjectWrapper (its number in the extras); the operation's result screen closes it when it ends.
 */
public class BaseFooterButtonActivity extends BaseActivity {

    private BSMStepBar stepBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout steps = new LinearLayout(this);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        root.addView(steps, LinearLayout.LayoutParams.MATCH_PARENT, height);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(VIEW_FRAME);
        root.addView(frame, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(root);
        stepBar = new BSMStepBar(this, steps);
        Bundle extras = getIntent().getExtras();
        if (extras != null && savedInstanceState == null) {
            for (String key : extras.keySet()) {
                Object screen = extras.get(key) instanceof Integer ? BSMWizardObjectWrapper.peekObject(extras.getInt(key)) : null;
                if (screen instanceof Fragment) {
                    BSMWizardObjectWrapper.popObject(extras.getInt(key));
                    getSupportFragmentManager().beginTransaction().replace(VIEW_FRAME, (Fragment) screen).commitNow();
                }
            }
        }
    }

    public BSMStepBar getStepBar() {
        return stepBar;
    }

    /** What the end of the result screen does: this activity closes. */
    public OnFinished getDefaultResultOnFinished() {
        return (sender, resultCode, value) -> finish();
    }
}
