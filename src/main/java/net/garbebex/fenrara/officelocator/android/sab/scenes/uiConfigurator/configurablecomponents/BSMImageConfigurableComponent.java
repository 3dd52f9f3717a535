package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

/**
 * A component that shows the step's header image (a drawable resource).
 */
public interface BSMImageConfigurableComponent extends BSMConfigurableComponent {

    void setImage(int image);
}
