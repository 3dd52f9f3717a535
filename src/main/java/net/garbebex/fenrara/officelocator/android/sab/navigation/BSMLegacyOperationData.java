package net.garbebex.fenrara.officelocator.android.sab.navigation;

import android.app.Activity;
import android.content.Intent;

import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;

/**
 * What an operation built on an operative hands back when it opens: the activity that runs the operative,
 * the operative and the operation's id (BSMWizardObjectWrapper). open() starts that activity from the
 * invoker with the operative and the id as extras.
 */
public class BSMLegacyOperationData {

    public static final String EXTRA_OPERATIVE_CONTROLLER = "operativeController";
    public static final String EXTRA_OPERATION = "operation";

    public enum OpenType {
        NORMAL, MODAL
    }

    private Class<? extends Activity> activityClass;
    private OperativeController operativeController;
    private int operation;
    private Activity invoker;
    private OpenType openType = OpenType.NORMAL;

    public void setActivityClass(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }

    public void setOperativeController(OperativeController operativeController) {
        this.operativeController = operativeController;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setInvoker(Activity invoker) {
        this.invoker = invoker;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public OpenType getOpenType() {
        return openType;
    }

    public void open() {
        Intent intent = new Intent(invoker, activityClass);
        intent.putExtra(EXTRA_OPERATIVE_CONTROLLER, operativeController);
        intent.putExtra(EXTRA_OPERATION, operation);
        invoker.startActivity(intent);
    }
}
