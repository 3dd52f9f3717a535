package net.garbebex.fenrara.android.navigation.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenrara.clean.sabadell.api.domains.callbacks.OnCreated;
import com.fenrara.clean.sabadell.api.domains.managers.OperationRequestBrokerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.garbebex.fenrara.android.navigation.callback.BSMOnCreated;
import net.garbebex.fenrara.android.push.BSMPushNotificationHandlerListProvider;
import net.garbebex.fenrara.android.push.BSMPushNotificationListProvider;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.navigation.BSMLegacyOperationData;
import net.garbebex.fenrara.officelocator.android.sab.push.PushNotification;
import net.garbebex.fenrara.officelocator.android.sab.push.PushNotificationHandler;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.errorclicktocall.ClickToCallOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.modal.ModalConfigurateToolbarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The broker opens operations from the registry and answers through the callbacks; the push registries list their types. */
@RunWith(RobolectricTestRunner.class)
public class OperationBrokerTest {

    @Test
    public void callMeBackOpensThroughTheBrokerAndHandsBackItsModal() {
        Map<String, Object> props = new HashMap<>();
        props.put("", new ClickToCallOperativeModel());
        AtomicReference<Object> created = new AtomicReference<>();
        AtomicReference<OnCreated.CreatedResultCode> code = new AtomicReference<>();

        OperationRequestBrokerFactory.getOperationManager().open("callMeBack", props,
                (OnCreated<Object>) (sender, value, resultCode) -> {
                    created.set(value);
                    code.set(resultCode);
                }, null);

        assertEquals(OnCreated.CreatedResultCode.DidStart, code.get());
        BSMLegacyOperationData data = (BSMLegacyOperationData) created.get();
        Activity invoker = Robolectric.buildActivity(Activity.class).setup().get();
        data.setInvoker(invoker);
        data.open();
        Intent started = shadowOf(invoker).getNextStartedActivity();
        assertEquals(ModalConfigurateToolbarActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getParcelableExtra(BSMLegacyOperationData.EXTRA_OPERATIVE_CONTROLLER) instanceof OperativeController);
    }

    @Test
    public void unknownOrAbsentOperationsDoNotStartAndAreBlocked() {
        AtomicReference<Object> code = new AtomicReference<>();
        BSMOperationManager.getInstance().open("noSuchOperation", (BSMOnCreated<Object>) (sender, value, resultCode) -> code.set(resultCode), null);
        assertEquals("NotStarted", code.get().toString());

        AtomicReference<Boolean> blocked = new AtomicReference<>();
        BSMOperationManager.getInstance().isBlocked("noSuchOperation", (sender, result) -> blocked.set(result));
        assertTrue(blocked.get());
        assertNull(BSMOperationManager.getInstance().findOperation("noSuchOperation"));
    }

    @Test
    public void pushRegistriesListEachTypeAndHandlerOnce() {
        List<PushNotification> types = new BSMPushNotificationListProvider().getList();
        List<PushNotificationHandler> handlers = new BSMPushNotificationHandlerListProvider().getList();
        assertEquals(14, types.size());
        assertEquals(11, handlers.size());
        assertEquals(14, types.stream().map(Object::getClass).distinct().count());
        assertEquals(11, handlers.stream().map(Object::getClass).distinct().count());
    }
}
