package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

/**
 * An action that an extension sets on a component.
 */
public interface BSMOnActionConfigurable {

    void run(Object arg);
}
