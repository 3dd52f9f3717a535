package net.garbebex.fenrara.officelocator.android.sab.ui.customer.common;

import android.view.View;

/**
 * The activity around an operative's screens, as the screens set it up: its toolbar and its continue button.
 */
public interface ContainerInterface {

    void setToolbarStyle(ToolbarStyle toolbarStyle);

    void setToolBarTitle(String title);

    void setLeftActionBarButton(int icon);

    void setLeftActionBarButtonVisibility(boolean visible);

    void setRightActionBarButtonVisibility(boolean visible);

    void setVisibilityContinueNextStepButton(int visibility);

    void setButtonLabel(String label);

    void setContinueButtonAction(View.OnClickListener action);
}
