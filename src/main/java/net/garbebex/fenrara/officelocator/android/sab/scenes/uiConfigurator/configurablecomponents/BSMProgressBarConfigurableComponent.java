package net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents;

/**
 * A component that shows the workflow's progress.
 */
public interface BSMProgressBarConfigurableComponent extends BSMConfigurableComponent {

    void configureSteps(int stepsCount);

    void setCurrentStep(int currentStep);
}
