package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

/**
 * A view that a workflow scene's UI configurator extensions configure.
 */
public interface BSMConfigurableComponent {
}
