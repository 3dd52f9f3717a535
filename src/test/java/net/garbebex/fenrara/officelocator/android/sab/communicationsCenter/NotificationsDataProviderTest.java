package net.garbebex.fenrara.officelocator.android.sab.communicationsCenter;

import static org.junit.Assert.assertEquals;

import com.nornedor.api.client.ApiClientTest;
import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.model.alerts.AlertContractModel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import net.garbebex.fenrara.officelocator.android.sab.communicationsCenter.dataProvider.NotificationsDataProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BankApiServer;

/** The communications centre's data provider lists the user's alert contracts through the API. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsDataProviderTest {

    @Test
    public void alertContractsAreListed() throws Exception {
        try (BankApiServer server = new BankApiServer()) {
            SabadellApi.setBaseUrl(server.baseUrl());
            AtomicReference<ArrayList<AlertContractModel>> contracts = new AtomicReference<>();

            new NotificationsDataProviderImpl(server.baseUrl(), RuntimeEnvironment.getApplication())
                    .alertContracts(contracts::set, error -> { });

            ArrayList<AlertContractModel> listed = ApiClientTest.await(contracts);
            assertEquals(2, listed.size());
            assertEquals("0081-PUSH-02", listed.get(1).getPush());
        } finally {
            SabadellApi.setBaseUrl(SabadellApi.DEFAULT_BASE_URL);
        }
    }
}
