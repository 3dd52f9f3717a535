package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

/**
 * A component that shows the step's subtitle, collapsed and expanded.
 */
public interface BSMSubtitleConfigurableComponent extends BSMConfigurableComponent {

    void setSubtitle(String collapsedSubtitle, String expandedSubtitle);
}
