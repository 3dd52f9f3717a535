package net.garbebex.fenrara.officelocator.android.sab.ui.customer;

import android.os.Bundle;

import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.ContainerInterface;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.ToolbarStyle;

/**
 * The customer area's activity: it runs the operative that it is handed in its extras, step by step in
 * its frame, and Back goes through the operative's steps. It has no toolbar of its own: a screen's title
 * becomes the activity's title and its toolbar settings are kept.
 */
public class CustomerActivity extends BaseActivity implements OperativeController.Controller, ContainerInterface {

    private OperativeController operativeController;
    private ToolbarStyle toolbarStyle;
    private int continueButtonVisibility;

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

    @Override
    public void setToolbarStyle(ToolbarStyle toolbarStyle) {
        this.toolbarStyle = toolbarStyle;
    }

    @Override
    public void setToolBarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setLeftActionBarButton(int icon) {
    }

    @Override
    public void setLeftActionBarButtonVisibility(boolean visible) {
    }

    @Override
    public void setRightActionBarButtonVisibility(boolean visible) {
    }

    @Override
    public void setVisibilityContinueNextStepButton(int visibility) {
        continueButtonVisibility = visibility;
    }
}
