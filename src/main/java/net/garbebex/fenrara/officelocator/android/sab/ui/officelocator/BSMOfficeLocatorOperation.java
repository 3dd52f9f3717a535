package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnError;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnFinished;
import com.fenrara.clean.sabadell.api.domains.callbacks.OnReady;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBroker;
import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;
import com.nornedor.api.client.model.offices.OfficeModel;

import java.util.Map;

import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMNavigationUtils;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller.BSMOfficeLocatorBusinessLogic;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.controller.BSMOfficeLocatorDataProvider;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.ui.BSMOfficeLocatorActivity;

/**
 * The office locator: it opens BSMOfficeLocatorActivity, which shows the office of its setup map
 * (BSMOfficeLocatorOperationGuide.buildIsOfficeSetupMap), or else the map of the nearby offices, and
 * tells its screens an office from an ATM.
 */
public class BSMOfficeLocatorOperation extends BaseOperation {

    private final BSMOfficeLocatorBusinessLogic mBusinessLogic = new BSMOfficeLocatorBusinessLogic(new BSMOfficeLocatorDataProvider());
    private Activity mActivity;
    private OfficeModel mOffice;

    public BSMOfficeLocatorOperation(OperationRequestBroker broker) {
        super(broker);
    }

    @Override
    public void setup(Map<String, Object> props, OnReady onReady, OnError onError) throws IllegalArgumentException {
        if (props != null) {
            Object activity = props.get(BSMOfficeLocatorOperationGuide.ACTIVITY);
            mActivity = activity instanceof Activity ? (Activity) activity : null;
            Object office = props.get(BSMOfficeLocatorOperationGuide.OFFICE_LOCATOR_OFFICE_MODEL);
            mOffice = office instanceof OfficeModel ? (OfficeModel) office : null;
        }
        super.setup(props, onReady, onError);
    }

    @Override
    public void open(OnCreated<?> onCreated, OnFinished onFinished) throws IllegalArgumentException {
        Activity invoker = mActivity != null ? mActivity : BSMNavigationUtils.getActivity(Activity.class);
        if (invoker == null) {
            super.open(onCreated, onFinished);
            return;
        }
        boolean onScreen = BSMNavigationUtils.getActivity(BSMOfficeLocatorActivity.class) != null;
        BSMNavigationUtils.waitForActivity(BSMOfficeLocatorActivity.class,
                activity -> ((BSMOfficeLocatorActivity) activity).setOperation(this));
        if (!onScreen) {
            invoker.startActivity(new Intent(invoker, BSMOfficeLocatorActivity.class));
        }
        if (onCreated != null) {
            onCreated.run(this, null, OnCreated.CreatedResultCode.DidStart);
        }
    }

    /** The office to show, or null for the map of the nearby offices. */
    public OfficeModel getOffice() {
        return mOffice;
    }

    public boolean isOffice(OfficeModel office) {
        return mBusinessLogic.isOffice(office);
    }

    public Drawable getFontIcon(Context context, OfficeModel office) {
        return mBusinessLogic.getFontIcon(context, office);
    }
}
