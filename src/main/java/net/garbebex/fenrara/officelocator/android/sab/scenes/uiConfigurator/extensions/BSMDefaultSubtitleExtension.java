/*
 * Sets a subtitle component's collapsed and expanded subtitles in one setSubtitle call, taking
 * both from the workflow's current step data.
 */
package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMSubtitleConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMHeaderStepWorkFlowData;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

public class BSMDefaultSubtitleExtension implements BSMUiConfiguratorExtension {

  @Override
  public void configure(Context context, String id, BSMConfigurableComponent object,
      BSMWorkFlowable workFlowDispatcher) {

    if (object != null && object instanceof BSMSubtitleConfigurableComponent) {

      // This is read once and reused for both arguments, so both come from the same data object.
      // It is dereferenced without a null check, so current data must exist here.
      BSMHeaderStepWorkFlowData currentData = workFlowDispatcher.getCurrentData();

      ((BSMSubtitleConfigurableComponent) object).setSubtitle(
          currentData.getCollapsedSubtitle(),
          currentData.getExpandedSubtitle());
    }
  }
}
