package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

/**
 * A component that shows the continue button's title.
 */
public interface BSMButtonTitleConfigurableComponent extends BSMConfigurableComponent {

    void setButtonTitle(String buttonTitle);
}
