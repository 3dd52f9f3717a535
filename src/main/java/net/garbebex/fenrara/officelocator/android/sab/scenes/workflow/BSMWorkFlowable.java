package net.garbebex.fenrara.officelocator.android.sab.scenes.workflow;

/**
 * A workflow of header steps, as the UI configurator extensions see it: the current step's data, its
 * position, and the moves between steps.
 */
public interface BSMWorkFlowable {

    BSMHeaderStepWorkFlowData getCurrentData();

    int getStepsCount();

    int getCurrentStepIndex();

    boolean canLoadPreviousStep();

    boolean canCloseStep();

    void nextStep();

    void previousStep();

    void closeStep();
}
