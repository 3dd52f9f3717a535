package net.garbebex.fenrara.officelocator.android.sab.ui.customer;

import android.os.Bundle;

import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;

/**
 * The customer area's activity: it runs the operative that it is handed in its extras, step by step in
 * its frame, and Back goes through the operative's steps.
 */
public class CustomerActivity extends BaseActivity implements OperativeController.Controller {

    private OperativeController operativeController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof OperativeController) {
                    operativeController = (OperativeController) extras.get(key);
                }
            }
        }
        if (operativeController != null && savedInstanceState == null) {
            operativeController.start(this);
        }
    }

    @Override
    public OperativeController getOperativeController() {
        return operativeController;
    }

    @Override
    public void onBackPressed() {
        if (onFragmentBackPressed != null || operativeController == null || !operativeController.back(this)) {
            super.onBackPressed();
        }
    }
}
