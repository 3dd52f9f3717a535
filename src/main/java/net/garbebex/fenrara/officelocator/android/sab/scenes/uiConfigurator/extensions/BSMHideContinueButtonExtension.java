/*
 * Shows or hides a continue component's button according to the hidden-continue flag in the
 * workflow's current step data.
 */
package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMContinueConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

/**
 * Extension used to hide continue button for a specific container
 */
public class BSMHideContinueButtonExtension implements BSMUiConfiguratorExtension {
  @Override public void configure(Context context, String id,
      BSMConfigurableComponent object, BSMWorkFlowable workFlowDispatcher) {

    // hideButton receives the flag as it is, true or false, on every configure call; a null
    // component fails instanceof and is skipped.
    if (object instanceof BSMContinueConfigurableComponent) {
      ((BSMContinueConfigurableComponent) object).hideButton(workFlowDispatcher.getCurrentData().isHiddenContinueButton());
    }
  }
}
