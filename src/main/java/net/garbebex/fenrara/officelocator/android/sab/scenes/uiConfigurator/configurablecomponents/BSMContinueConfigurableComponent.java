package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

/**
 * A component with a continue button.
 */
public interface BSMContinueConfigurableComponent extends BSMConfigurableComponent {

    void setActionContinue(BSMOnActionConfigurable actionContinue);

    void hideButton(boolean hidden);
}
