/*
 * Maps a component's physical-button action onto either its back or its close action, chosen from
 * the dispatcher's current state. Back takes priority when a previous step exists and the
 * component supports back. Otherwise close is used when closing is allowed and supported, and
 * failing both, the action is cleared.
 */
package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMBackConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMCloseConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMOnActionConfigurable;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMPhysicalConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

public class BSMDefaultPhysicalButtonExtension implements BSMUiConfiguratorExtension {
  @Override public void configure(final Context context, String id,
      BSMConfigurableComponent object, final BSMWorkFlowable workFlowDispatcher) {

    if (object != null && object instanceof BSMPhysicalConfigurableComponent) {

      // Held in a final local so the anonymous actions below can capture it and later cast it to
      // the back or close interface.
      final BSMConfigurableComponent view = object;

      // For example, a component that supports both back and close gets close on the first step,
      // because canLoadPreviousStep() is false there. Either action delegates to the component's
      // own doBackAction or doCloseAction, not to the dispatcher.
      if (workFlowDispatcher.canLoadPreviousStep() && view instanceof BSMBackConfigurableComponent) {
        ((BSMPhysicalConfigurableComponent) view).setActionPhysical(new BSMOnActionConfigurable() {
          @Override public void run(Object arg) {
            ((BSMBackConfigurableComponent) view).doBackAction();
          }
        });
      } else if (workFlowDispatcher.canCloseStep()
          && view instanceof BSMCloseConfigurableComponent) {
        ((BSMPhysicalConfigurableComponent) view).setActionPhysical(new BSMOnActionConfigurable() {
          @Override public void run(Object arg) {
            ((BSMCloseConfigurableComponent) view).doCloseAction();
          }
        });
      } else {
        ((BSMPhysicalConfigurableComponent) view).setActionPhysical(null);
      }
    }
  }
}
