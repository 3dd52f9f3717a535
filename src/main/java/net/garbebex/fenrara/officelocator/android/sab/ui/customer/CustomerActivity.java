package net.garbebex.fenrara.officelocator.android.sab.ui.customer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.ContainerInterface;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.ToolbarStyle;

/**
 * The customer area's activity: it runs the operative that it is handed in its extras, step by step in
 * its frame, and Back goes through the operative's steps. Under the frame is the continue button that the
 * screens label, show and give their action. It has no toolbar of its own: a screen's title becomes the
 * activity's title and its toolbar settings are kept.
 */
public class CustomerActivity extends BaseActivity implements OperativeController.Controller, ContainerInterface {

    private OperativeController operativeController;
    private ToolbarStyle toolbarStyle;
    private Button continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View frame = findViewById(VIEW_FRAME);
        ((ViewGroup) frame.getParent()).removeView(frame);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        continueButton = new Button(this);
        continueButton.setVisibility(View.GONE);
        column.addView(continueButton);
        setContentView(column);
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
        continueButton.setVisibility(visibility);
    }

    @Override
    public void setButtonLabel(String label) {
        continueButton.setText(label);
    }

    @Override
    public void setContinueButtonAction(View.OnClickListener action) {
        continueButton.setOnClickListener(action);
    }
}
