package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMImageConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

/**
 * Sets the current workflow step's header image on components that take an image. Other component
 * types are ignored.
 */
public class BSMDefaultImageExtension implements BSMUiConfiguratorExtension {

  @Override
  public void configure(Context context, String id, BSMConfigurableComponent object,
      BSMWorkFlowable workFlowDispatcher) {

    if (object != null && object instanceof BSMImageConfigurableComponent) {
      ((BSMImageConfigurableComponent) object).setImage(
          workFlowDispatcher.getCurrentData().getHeaderImage());
    }
  }
}
