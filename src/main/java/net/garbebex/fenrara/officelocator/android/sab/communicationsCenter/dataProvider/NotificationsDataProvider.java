package net.garbebex.fenrara.officelocator.android.sab.communicationsCenter.dataProvider;

import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.alerts.AlertContractModel;
import com.nornedor.api.client.model.push.Message;
import com.nornedor.api.client.model.push.PushDeviceModel;
import com.nornedor.api.client.model.push.PushMessageListModel;

import java.util.ArrayList;

import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnFailureCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnResultCallback;
import net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback.OnSuccessCallback;

/**
 * The communications centre's calls: the customer's messages, reading and deleting them, the
 * alert contracts and the devices that receive the messages.
 */
public interface NotificationsDataProvider {

    void messages(String tsFrom, OnSuccessCallback<PushMessageListModel> success, OnFailureCallback<ErrorResponse> failure);

    void delete(ArrayList<Message> messages, OnResultCallback callback);

    void markAsRead(ArrayList<Message> messages, OnResultCallback<Boolean> result);

    void message(String messageID, OnSuccessCallback<Message> success, OnFailureCallback<ErrorResponse> failure);

    void alertContracts(OnSuccessCallback<ArrayList<AlertContractModel>> success, OnFailureCallback<ErrorResponse> failure);

    void messagingDevices(ArrayList<AlertContractModel> contracts, OnSuccessCallback<ArrayList<PushDeviceModel>> success,
                          OnFailureCallback<ErrorResponse> failure);
}
