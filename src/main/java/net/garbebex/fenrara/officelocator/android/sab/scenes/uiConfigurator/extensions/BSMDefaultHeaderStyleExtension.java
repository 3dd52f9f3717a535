/*
 * Sets the header styling of a style-configurable component from the workflow. The collapsing,
 * title and subtitle styles come from the current step data, while close-button visibility and
 * back-button style come from whether the dispatcher can close or go back.
 */
package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMStyleConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.style.BSMHeaderBackButtonStyle;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMHeaderStepWorkFlowData;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

/**
 * Aplica el estilo por defecto del header
 */

public class BSMDefaultHeaderStyleExtension implements BSMUiConfiguratorExtension {

  @Override
  public void configure(Context context, String id, BSMConfigurableComponent object,
      BSMWorkFlowable workFlowDispatcher) {

    // Unlike the other extensions there is no separate null check, but instanceof is false for
    // null, so a null component is skipped too.
    if (object instanceof BSMStyleConfigurableComponent) {

      BSMStyleConfigurableComponent styleConfigurableComponent =
          (BSMStyleConfigurableComponent) object;

      BSMHeaderStepWorkFlowData currentData = workFlowDispatcher.getCurrentData();
      // Styles from step data are applied only when current data exists, while the button settings
      // below are applied either way.
      if (currentData != null) {
        styleConfigurableComponent.setCollapsingStyle(currentData.getCollapsingStyle());
      }

      styleConfigurableComponent.setCloseButtonHidden(!workFlowDispatcher.canCloseStep());

      styleConfigurableComponent.setBackButtonStyle(
          workFlowDispatcher.canLoadPreviousStep() ? BSMHeaderBackButtonStyle.BACK
              : BSMHeaderBackButtonStyle.NONE);

      if (currentData != null) {
        styleConfigurableComponent.setTitleStyle(currentData.getBsmTitleStyle());
        styleConfigurableComponent.setSubtitleStyle(currentData.getBsmSubtitleStyle());
      }
    }
  }
}
