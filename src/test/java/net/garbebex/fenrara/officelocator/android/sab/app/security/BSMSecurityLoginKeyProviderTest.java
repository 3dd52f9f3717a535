package net.garbebex.fenrara.officelocator.android.sab.app.security;

import static org.junit.Assert.assertEquals;

import com.nornedor.api.client.forms.session.SessionForm;

import org.junit.Test;

public class BSMSecurityLoginKeyProviderTest {

    @Test
    public void theLoginKeyIsTheUserNameFollowedByTheCsid() {
        SessionForm session = new SessionForm();
        session.setUserName("ana");
        session.setCsid("12");
        assertEquals("ana12", BSMSecurityLoginKeyProvider.getKey(session));
    }
}
