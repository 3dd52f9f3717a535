package com.nornedor.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.securities.BSMSecurityInfoRequest;
import com.nornedor.api.client.model.securities.BSMSecurityInfoResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenRequest;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenResponse;

import net.garbebex.fenrara.officelocator.android.sab.securities.buysell.BSMSecuritiesBuySellDataProviderImpl;
import net.garbebex.fenrara.officelocator.android.sab.securities.position.BSMSecuritiesPositionDataProviderImpl;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BankApiServer;

/** The API client: data providers send their calls through BaseDataProvider to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private BankApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankApiServer();
        SabadellApi.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.close();
        SabadellApi.setBaseUrl(SabadellApi.DEFAULT_BASE_URL);
    }

    /** Runs the main looper until the reference is set or about five seconds pass. */
    public static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 250 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    @Test
    public void requestModelGoesToJsonAndBackThroughTheClient() throws Exception {
        BSMSecurityInfoRequest request = new BSMSecurityInfoRequest();
        request.setActionBs("C");
        request.setAmount(new AmountModel("12,50", "EUR"));
        AccountModel account = new AccountModel();
        account.setNumber("0081 0001");
        request.setChargeAccount(account);
        AtomicReference<BSMSecurityInfoResponse> answer = new AtomicReference<>();

        new BSMSecuritiesBuySellDataProviderImpl(server.baseUrl(), RuntimeEnvironment.getApplication())
                .getSecurityInfo(request, answer::set, error -> { });

        assertNotNull(await(answer));
        BSMSecurityInfoRequest sent = new Gson().fromJson(server.received("securitiesInfo"), BSMSecurityInfoRequest.class);
        assertEquals("C", sent.getActionBs());
        assertEquals("12,50", sent.getAmount().getValue());
        assertEquals("EUR", sent.getAmount().getCurrency());
        assertEquals("0081 0001", sent.getChargeAccount().getNumber());
    }

    @Test
    public void responseReachesTheSuccessCallback() throws Exception {
        AtomicReference<BSMSecuritiesTokenResponse> answer = new AtomicReference<>();

        new BSMSecuritiesPositionDataProviderImpl(server.baseUrl(), RuntimeEnvironment.getApplication())
                .getSecuritiesToken(new BSMSecuritiesTokenRequest(), answer::set, error -> { });

        assertNotNull(await(answer));
    }

    @Test
    public void errorReachesTheErrorCallbackWhenNothingListens() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        SabadellApi.setBaseUrl("http://127.0.0.1:" + port + "/");
        AtomicReference<ErrorResponse> error = new AtomicReference<>();

        new BSMSecuritiesBuySellDataProviderImpl(server.baseUrl(), RuntimeEnvironment.getApplication())
                .getSecurityInfo(new BSMSecurityInfoRequest(), response -> { }, error::set);

        assertNotNull(await(error));
        assertNotNull(error.get().getMessage());
    }
}
