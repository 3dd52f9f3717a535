package net.garbebex.fenrara.officelocator.android.sab.scenes.workflow;

import android.content.Context;

import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.configurablecomponents.BSMConfigurableComponent;
import net.garbebex.fenrara.officelocator.android.sab.scenes.uiConfigurator.extensions.BSMUiConfiguratorExtension;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a workflow of header steps: it keeps the current step, applies the extensions to the components that
 * are registered with it, and applies them again each time the step changes. Closing ends the workflow.
 */
public class BSMWorkFlowDispatcher implements BSMWorkFlowable {

    private final Context context;
    private final List<BSMHeaderStepWorkFlowData> steps;
    private final List<BSMUiConfiguratorExtension> extensions;
    private final Map<String, BSMConfigurableComponent> components = new LinkedHashMap<>();
    private int current;
    private boolean closed;

    public BSMWorkFlowDispatcher(Context context, List<BSMHeaderStepWorkFlowData> steps,
                                 List<BSMUiConfiguratorExtension> extensions) {
        this.context = context;
        this.steps = new ArrayList<>(steps);
        this.extensions = new ArrayList<>(extensions);
    }

    /** Registers a component under its id and configures it for the current step. */
    public void addComponent(String id, BSMConfigurableComponent component) {
        components.put(id, component);
        configure(id, component);
    }

    private void configure(String id, BSMConfigurableComponent component) {
        for (BSMUiConfiguratorExtension extension : extensions) {
            extension.configure(context, id, component, this);
        }
    }

    private void configureAll() {
        for (Map.Entry<String, BSMConfigurableComponent> entry : components.entrySet()) {
            configure(entry.getKey(), entry.getValue());
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public BSMHeaderStepWorkFlowData getCurrentData() {
        return steps.get(current);
    }

    @Override
    public int getStepsCount() {
        return steps.size();
    }

    @Override
    public int getCurrentStepIndex() {
        return current;
    }

    @Override
    public boolean canLoadPreviousStep() {
        return !closed && current > 0;
    }

    @Override
    public boolean canCloseStep() {
        return !closed;
    }

    @Override
    public void nextStep() {
        if (!closed && current < steps.size() - 1) {
            current++;
            configureAll();
        }
    }

    @Override
    public void previousStep() {
        if (canLoadPreviousStep()) {
            current--;
            configureAll();
        }
    }

    @Override
    public void closeStep() {
        closed = true;
    }
}
