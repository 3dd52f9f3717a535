/*
 * Sets a title component's title to the title in the workflow's current step data; other
 * components are ignored.
 */
package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMTitleConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

public class BSMDefaultTitleExtension implements BSMUiConfiguratorExtension {

  @Override
  public void configure(Context context, String id, BSMConfigurableComponent object,
      BSMWorkFlowable workFlowDispatcher) {

    // A null component also fails the instanceof test. Current data must be non-null, because
    // getTitle is called on it directly.
    if (object != null && object instanceof BSMTitleConfigurableComponent) {
      ((BSMTitleConfigurableComponent) object).setTitle(workFlowDispatcher.getCurrentData().getTitle());
    }
  }
}
