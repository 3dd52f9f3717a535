/*
 * Gives a close-configurable component an action that calls closeStep() on the workflow
 * dispatcher. Unlike the back extension, it sets this action without first asking whether closing
 * is allowed.
 */
package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMCloseConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMOnActionConfigurable;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

public class BSMDefaultCloseButtonExtension implements BSMUiConfiguratorExtension {

  @Override
  public void configure(Context context, String id, BSMConfigurableComponent object,
      final BSMWorkFlowable workFlowDispatcher) {

    if (object != null && object instanceof BSMCloseConfigurableComponent) {
      ((BSMCloseConfigurableComponent) object).setActionClose(
          new BSMOnActionConfigurable() {
            @Override
            public void run(Object arg) {
              // The dispatcher is captured as a final parameter, so the action always targets the
              // dispatcher passed to this configure call; the arg given to run is ignored.
              workFlowDispatcher.closeStep();
            }
          });
    }
  }
}
