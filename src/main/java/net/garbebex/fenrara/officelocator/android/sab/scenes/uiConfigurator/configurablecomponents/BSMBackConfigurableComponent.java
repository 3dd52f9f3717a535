package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

/**
 * A component with a back button.
 */
public interface BSMBackConfigurableComponent extends BSMConfigurableComponent {

    void setActionBack(BSMOnActionConfigurable actionBack);

    /** Runs the back action that is set, if any. */
    void doBackAction();
}
