package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

/**
 * A component that handles the device's Back key.
 */
public interface BSMPhysicalConfigurableComponent extends BSMConfigurableComponent {

    void setActionPhysical(BSMOnActionConfigurable actionPhysical);
}
