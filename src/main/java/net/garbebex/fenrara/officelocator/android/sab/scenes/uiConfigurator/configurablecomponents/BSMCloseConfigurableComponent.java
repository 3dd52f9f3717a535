package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

/**
 * A component with a close button.
 */
public interface BSMCloseConfigurableComponent extends BSMConfigurableComponent {

    void setActionClose(BSMOnActionConfigurable actionClose);

    /** Runs the close action that is set, if any. */
    void doCloseAction();
}
