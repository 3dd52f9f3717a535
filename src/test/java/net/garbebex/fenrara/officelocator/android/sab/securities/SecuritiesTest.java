package net.garbebex.fenrara.officelocator.android.sab.securities;

import static com.nornedor.api.client.ApiClientTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.nornedor.api.client.SabadellApi;
import com.nornedor.api.client.model.ErrorResponse;
import com.nornedor.api.client.model.securities.BSMSecuritiesBuySellRequest;
import com.nornedor.api.client.model.securities.BSMSecuritiesBuySellResponse;
import com.nornedor.api.client.model.securities.BSMSecuritiesUserAccountsResponse;
import com.nornedor.api.client.model.securities.BSMSecurityCommissionsRequest;
import com.nornedor.api.client.model.securities.BSMSecurityCommissionsResponse;
import com.nornedor.api.client.model.securities.operations.BSMSecuritiesOperationsRequest;
import com.nornedor.api.client.model.securities.operations.BSMSecuritiesOperationsResponse;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesOrdersRequest;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesOrdersResponse;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesPdfLiquidationRequest;
import com.nornedor.api.client.model.securities.orders.BSMSecuritiesPdfLiquidationResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesPositionResponse;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenRequest;
import com.nornedor.api.client.model.securities.position.BSMSecuritiesTokenResponse;

import net.garbebex.fenrara.officelocator.android.sab.securities.buysell.BSMSecuritiesBuySellDataProviderImpl;
import net.garbebex.fenrara.officelocator.android.sab.securities.operations.BSMSecuritiesOperationsBusinessLogicImpl;
import net.garbebex.fenrara.officelocator.android.sab.securities.operations.BSMSecuritiesOperationsDataProviderImpl;
import net.garbebex.fenrara.officelocator.android.sab.securities.orders.BSMSecuritiesOrdersBusinessLogicImpl;
import net.garbebex.fenrara.officelocator.android.sab.securities.orders.BSMSecuritiesOrdersDataProviderImpl;
import net.garbebex.fenrara.officelocator.android.sab.securities.position.BSMSecuritiesPositionBusinessLogicImpl;
import net.garbebex.fenrara.officelocator.android.sab.securities.position.BSMSecuritiesPositionDataProviderImpl;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BankApiServer;

/** Securities jobs: from the business logic or data provider to the API stand-in and back to the callback. */
@RunWith(RobolectricTestRunner.class)
public class SecuritiesTest {

    private BankApiServer server;
    private String url;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new BankApiServer();
        url = server.baseUrl();
        SabadellApi.setBaseUrl(url);
    }

    @After
    public void stopServer() {
        server.close();
        SabadellApi.setBaseUrl(SabadellApi.DEFAULT_BASE_URL);
    }

    /** A URL on this machine where nothing listens. */
    private static String closedUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void operationsAreListed() throws Exception {
        AtomicReference<BSMSecuritiesOperationsResponse> answer = new AtomicReference<>();
        new BSMSecuritiesOperationsBusinessLogicImpl(new BSMSecuritiesOperationsDataProviderImpl(url, context))
                .getOperations(new BSMSecuritiesOperationsRequest(), answer::set, error -> { });
        assertNotNull(await(answer));
        assertEquals("{}", server.received("securitiesOperations"));
    }

    @Test
    public void liquidationPdfIsFetched() throws Exception {
        AtomicReference<BSMSecuritiesPdfLiquidationResponse> answer = new AtomicReference<>();
        new BSMSecuritiesOperationsBusinessLogicImpl(new BSMSecuritiesOperationsDataProviderImpl(url, context))
                .getPdfLiquidation(new BSMSecuritiesPdfLiquidationRequest(), answer::set, error -> { });
        assertNotNull(await(answer));
        assertNotNull(server.received("securitiesPdfLiquidation"));
    }

    @Test
    public void ordersAreFetched() throws Exception {
        AtomicReference<BSMSecuritiesOrdersResponse> answer = new AtomicReference<>();
        new BSMSecuritiesOrdersBusinessLogicImpl(new BSMSecuritiesOrdersDataProviderImpl(url, context))
                .getOrders(new BSMSecuritiesOrdersRequest(), answer::set, error -> { });
        assertNotNull(await(answer));
        assertNotNull(server.received("securitiesOrders"));
    }

    @Test
    public void tokenAndPositionAreFetched() throws Exception {
        BSMSecuritiesPositionBusinessLogicImpl logic =
                new BSMSecuritiesPositionBusinessLogicImpl(new BSMSecuritiesPositionDataProviderImpl(url, context));
        AtomicReference<BSMSecuritiesTokenResponse> token = new AtomicReference<>();
        AtomicReference<BSMSecuritiesPositionResponse> position = new AtomicReference<>();
        logic.getSecuritiesToken(new BSMSecuritiesTokenRequest(), token::set, error -> { });
        logic.getSecuritiesPosition(position::set, error -> { });
        assertNotNull(await(token));
        assertNotNull(await(position));
        assertEquals("", server.received("securitiesPosition"));
    }

    @Test
    public void failedOrdersAndPositionCallsReachTheFailureCallback() throws Exception {
        SabadellApi.setBaseUrl(closedUrl());
        AtomicReference<ErrorResponse> ordersError = new AtomicReference<>();
        AtomicReference<ErrorResponse> positionError = new AtomicReference<>();
        new BSMSecuritiesOrdersBusinessLogicImpl(new BSMSecuritiesOrdersDataProviderImpl(url, context))
                .getOrders(new BSMSecuritiesOrdersRequest(), response -> { }, ordersError::set);
        new BSMSecuritiesPositionBusinessLogicImpl(new BSMSecuritiesPositionDataProviderImpl(url, context))
                .getSecuritiesPosition(response -> { }, positionError::set);
        assertNotNull(await(ordersError));
        assertNotNull(await(positionError));
    }

    @Test
    public void equityWebsiteIsOnlineOnlyWhenItAnswers() throws Exception {
        BSMSecuritiesPositionBusinessLogicImpl logic =
                new BSMSecuritiesPositionBusinessLogicImpl(new BSMSecuritiesPositionDataProviderImpl(url, context));
        AtomicReference<Boolean> online = new AtomicReference<>();
        AtomicReference<Boolean> offline = new AtomicReference<>();
        logic.checkEquityWebsiteIsOnline(url + "equity", "token", online::set);
        logic.checkEquityWebsiteIsOnline(closedUrl() + "equity", "token", offline::set);
        assertEquals(Boolean.TRUE, await(online));
        assertEquals(Boolean.FALSE, await(offline));
    }

    @Test
    public void commissionsAndAccountsForAnOrderAreFetched() throws Exception {
        BSMSecuritiesBuySellDataProviderImpl provider = new BSMSecuritiesBuySellDataProviderImpl(url, context);
        AtomicReference<BSMSecurityCommissionsResponse> commissions = new AtomicReference<>();
        AtomicReference<BSMSecuritiesUserAccountsResponse> accounts = new AtomicReference<>();
        provider.getSecurityCommissions(new BSMSecurityCommissionsRequest(), commissions::set, error -> { });
        provider.getSecuritiesUserAccounts(accounts::set, error -> { });
        assertNotNull(await(commissions));
        assertNotNull(await(accounts));
    }

    @Test
    public void buyAndSellGoToTheirOwnCalls() throws Exception {
        BSMSecuritiesBuySellDataProviderImpl provider = new BSMSecuritiesBuySellDataProviderImpl(url, context);
        AtomicReference<BSMSecuritiesBuySellResponse> bought = new AtomicReference<>();
        provider.securitiesBuy(new BSMSecuritiesBuySellRequest(), bought::set, error -> { });
        assertNotNull(await(bought));
        assertNotNull(server.received("securitiesBuy"));
        assertEquals(null, server.received("securitiesSell"));

        AtomicReference<BSMSecuritiesBuySellResponse> sold = new AtomicReference<>();
        provider.securitiesSell(new BSMSecuritiesBuySellRequest(), sold::set, error -> { });
        assertNotNull(await(sold));
        assertNotNull(server.received("securitiesSell"));
    }
}
