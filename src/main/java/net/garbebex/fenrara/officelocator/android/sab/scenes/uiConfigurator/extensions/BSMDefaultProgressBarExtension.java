/*
 * Gives a progress-bar component the workflow's total step count and its current step index.
 */
package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMProgressBarConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

public class BSMDefaultProgressBarExtension  implements BSMUiConfiguratorExtension {

  @Override
  public void configure(Context context, String id, BSMConfigurableComponent object,
      BSMWorkFlowable workFlowDispatcher) {

    // The count is set before the index on each call, so both are refreshed together. Values pass
    // through exactly as the dispatcher returns them, with no range check here.
    if (object != null && object instanceof BSMProgressBarConfigurableComponent) {
      ((BSMProgressBarConfigurableComponent) object).configureSteps(workFlowDispatcher.getStepsCount());
      ((BSMProgressBarConfigurableComponent) object).setCurrentStep(workFlowDispatcher.getCurrentStepIndex());
    }
  }
}
