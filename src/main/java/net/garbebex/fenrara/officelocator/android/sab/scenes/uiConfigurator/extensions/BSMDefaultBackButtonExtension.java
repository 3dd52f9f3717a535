/*
 * Wires a component's back action to the workflow dispatcher. When a previous step exists, the
 * back action calls previousStep(); otherwise the action is cleared to null. Components that are
 * not back-configurable are ignored.
 */
package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMBackConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMOnActionConfigurable;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

public class BSMDefaultBackButtonExtension implements BSMUiConfiguratorExtension {

  @Override
  public void configure(Context context, String id, BSMConfigurableComponent object,
      final BSMWorkFlowable workFlowDispatcher) {

    if (object != null && object instanceof BSMBackConfigurableComponent) {
      // This is checked once, at configure time, so the action reflects whether a previous step
      // exists at that moment; a later change needs another configure call to take effect.
      if (workFlowDispatcher.canLoadPreviousStep()) {
        ((BSMBackConfigurableComponent) object).setActionBack(new BSMOnActionConfigurable() {
          @Override
          public void run(Object arg) {
            workFlowDispatcher.previousStep();
          }
        });
      } else {
        ((BSMBackConfigurableComponent) object).setActionBack(null);
      }
    }
  }
}
