package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

/**
 * A component that shows the step's title.
 */
public interface BSMTitleConfigurableComponent extends BSMConfigurableComponent {

    void setTitle(String title);
}
