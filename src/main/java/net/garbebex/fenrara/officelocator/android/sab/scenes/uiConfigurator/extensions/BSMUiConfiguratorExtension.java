/*
 * Declares the single callback that each UI configurator extension implements, on top of the
 * navigation BSMExtension type.
 */
package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions;

import android.content.Context;

import net.garbebex.fenrara.android.navigation.extension.BSMExtension;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.workflow.BSMWorkFlowable;

public interface BSMUiConfiguratorExtension extends BSMExtension {

  /**
   * It receives a context, an id, the component to configure and the workflow dispatcher; the
   * implementations shown here ignore the context and the id.
   */
  void configure(Context context, String id,
      BSMConfigurableComponent object, BSMWorkFlowable workFlowDispatcher);
}
