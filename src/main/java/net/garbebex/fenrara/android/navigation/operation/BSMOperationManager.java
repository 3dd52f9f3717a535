package net.garbebex.fenrara.android.navigation.operation;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;

import java.util.Map;

import net.garbebex.fenrara.android.navigation.callback.BSMOnCreated;
import net.garbebex.fenrara.android.navigation.callback.BSMOnFinished;

/**
 * The app's operation manager: the broker over BSMOperationListProvider, opened with the navigation
 * library's callbacks.
 */
public class BSMOperationManager extends OperationRequestBroker {

    private static BSMOperationManager instance;

    protected BSMOperationManager() {
        super(new BSMOperationListProvider());
    }

    public static synchronized BSMOperationManager getInstance() {
        if (instance == null) {
            instance = new BSMOperationManager();
        }
        return instance;
    }

    public void open(String name, BSMOnCreated onCreated, BSMOnFinished onFinished) {
        open(name, null, onCreated, onFinished);
    }

    @SuppressWarnings("unchecked")
    public void open(String name, Map<String, Object> props, final BSMOnCreated onCreated, final BSMOnFinished onFinished) {
        open(name, props, (OnCreated<Object>) (sender, value, code) -> {
            if (onCreated != null) {
                onCreated.run(sender, value, BSMOnCreated.BSMCreatedResultCode.valueOf(code.name()));
            }
        }, (OnFinished) (sender, code, value) -> {
            if (onFinished != null) {
                onFinished.run(sender, BSMOnFinished.BSMFinishedResultCode.valueOf(code.name()), value);
            }
        });
    }
}
