/*
 * Gives a continue-configurable component an action that advances the workflow by calling
 * nextStep() on the dispatcher; other component types are skipped.
 */
package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMContinueConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMOnActionConfigurable;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

public class BSMDefaultContinueButtonExtension implements BSMUiConfiguratorExtension {

  @Override
  public void configure(Context context, String id, BSMConfigurableComponent object,
      final BSMWorkFlowable workFlowDispatcher) {

    if (object != null && object instanceof BSMContinueConfigurableComponent) {

      ((BSMContinueConfigurableComponent) object).setActionContinue(new BSMOnActionConfigurable() {
        @Override
        public void run(Object arg) {
          // This runs when the action fires, not during configure, so nextStep() acts on whatever
          // step is current when run is invoked; the arg is ignored.
          workFlowDispatcher.nextStep();
        }
      });
    }
  }
}
