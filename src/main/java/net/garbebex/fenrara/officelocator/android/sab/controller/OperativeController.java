package net.garbebex.fenrara.officelocator.android.sab.controller;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

import java.util.ArrayList;

import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;

/**
 * An operative: the steps of one operation, run in order in the frame (sessionKey) of the activity that
 * hosts it, with the model that the steps share. Each step's fragment gets the model in its arguments
 * under EXTRA_OPERATIVE_MODEL. Back goes to the step before where the step allows it; a result step and
 * the end of the steps go back to home.
 */
public class OperativeController implements Parcelable {

    public static final String EXTRA_OPERATIVE_MODEL = "operativeModel";

    /** The activity that runs an operative. */
    public interface Controller {
        OperativeController getOperativeController();
    }

    private final int sessionKey;
    private OperativeBaseModel model;
    private transient BaseOperation operation;
    private final ArrayList<Step> steps = new ArrayList<>();
    private Step backToHomeStep;
    private int current = -1;

    public OperativeController(int sessionKey) {
        this.sessionKey = sessionKey;
    }

    public OperativeController model(OperativeBaseModel model) {
        this.model = model;
        return this;
    }

    public OperativeController model(OperativeBaseModel model, BaseOperation operation) {
        this.operation = operation;
        return model(model);
    }

    public OperativeController addStep(Step step) {
        steps.add(step);
        return this;
    }

    /** Adds the step; formStep marks the operative's form, the step before the signature, which no step of this source reads. */
    public OperativeController addStep(Step step, boolean formStep) {
        return addStep(step);
    }

    public OperativeController backToHomeStep(Step step) {
        backToHomeStep = step;
        return this;
    }

    public OperativeBaseModel getOperativeModel() {
        return model;
    }

    public BaseOperation getOperation() {
        return operation;
    }

    public int getSessionKey() {
        return sessionKey;
    }

    public Step getCurrentStep() {
        return current >= 0 && current < steps.size() ? steps.get(current) : null;
    }

    /** Shows the first step; an operative without steps goes back to home. */
    public void start(FragmentActivity activity) {
        current = -1;
        next(activity);
    }

    /** Shows the next step; after the last one the operative goes back to home. */
    public void next(FragmentActivity activity) {
        current++;
        if (current < steps.size()) {
            show(activity, current == 0);
        } else {
            backToHome(activity);
        }
    }

    /** Goes a step back where the step allows it; a result step goes back to home. Returns whether it handled Back. */
    public boolean back(FragmentActivity activity) {
        Step step = getCurrentStep();
        if (step == null) {
            return false;
        }
        if (step.hasResult()) {
            backToHome(activity);
            return true;
        }
        if (!step.canGoBack()) {
            return true;
        }
        if (current == 0) {
            return false;
        }
        current--;
        activity.getSupportFragmentManager().popBackStack();
        return true;
    }

    /** Leaves the operative through its back-to-home step, or closes its activity when it has none. */
    public void backToHome(FragmentActivity activity) {
        current = steps.size();
        if (backToHomeStep != null) {
            backToHomeStep.navigate(activity, sessionKey, data(), true);
        } else {
            activity.finish();
        }
    }

    private void show(FragmentActivity activity, boolean firstTime) {
        steps.get(current).navigate(activity, sessionKey, data(), firstTime);
    }

    private Bundle data() {
        Bundle data = new Bundle();
        data.putParcelable(EXTRA_OPERATIVE_MODEL, model);
        return data;
    }

    protected OperativeController(Parcel in) {
        sessionKey = in.readInt();
        model = in.readParcelable(OperativeBaseModel.class.getClassLoader());
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            steps.add((Step) in.readSerializable());
        }
        backToHomeStep = (Step) in.readSerializable();
        current = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sessionKey);
        dest.writeParcelable(model, flags);
        dest.writeInt(steps.size());
        for (Step step : steps) {
            dest.writeSerializable(step);
        }
        dest.writeSerializable(backToHomeStep);
        dest.writeInt(current);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OperativeController> CREATOR = new Creator<OperativeController>() {
        @Override
        public OperativeController createFromParcel(Parcel in) {
            return new OperativeController(in);
        }

        @Override
        public OperativeController[] newArray(int size) {
            return new OperativeController[size];
        }
    };
}
