/*
 * Copies the button title from the workflow's current step data onto a component that accepts a
 * button title, and leaves other components untouched.
 */
package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMButtonTitleConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

public class BSMContinueButtonTitleExtension implements BSMUiConfiguratorExtension {

  @Override
  public void configure(Context context, String id, BSMConfigurableComponent object,
      BSMWorkFlowable workFlowDispatcher) {

    // A null component or one of another type falls through. The current data must be non-null
    // here, because its getter is called on it directly.
    if (object != null && object instanceof BSMButtonTitleConfigurableComponent) {
      ((BSMButtonTitleConfigurableComponent) object).setButtonTitle(
          workFlowDispatcher.getCurrentData().getButtonTitle());
    }
  }
}
