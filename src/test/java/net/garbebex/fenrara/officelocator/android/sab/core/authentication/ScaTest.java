package net.garbebex.fenrara.officelocator.android.sab.core.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nornedor.api.client.model.key.KeyModel;
import com.nornedor.api.client.model.session.SecurityOutputModel;
import com.nornedor.api.client.model.session.SessionModel;
import com.nornedor.api.client.model.session.UserModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.LogicOperatorAuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.AuthenticationElementType;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.LogicOperatorAuthenticationElementType;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.SimpleAuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.possession.AuthenticationElementAdjectivePossessionType;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.entitites.DeliveredAuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.infos.DeliveredAuthenticationElementOtpInfo;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.infos.DeliveredAuthenticationElementPinInfo;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationElementIdentifier;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.validator.AuthenticationGeneratorKnowledgeOrInherenceValidator;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.validator.AuthenticationGeneratorOtpValidator;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.validator.AuthenticationGeneratorScaValidator;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.validator.AuthenticationGeneratorZeroValidator;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.mapper.ScaApiResponseMapper;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.extensions.auth.models.ScaResponse;

import org.junit.Test;

/** SCA: the delivered factors are validated per authentication, and the SCA payload is built from the session or key. */
public class ScaTest {

    private static SimpleAuthenticationElement simple(AuthenticationElementType type) {
        return new SimpleAuthenticationElement(new AuthenticationElementIdentifier(type), "payload");
    }

    private static ArrayList<DeliveredAuthenticationElement> list(DeliveredAuthenticationElement... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    @Test
    public void deliveredFactorsAreValidatedPerAuthentication() {
        DeliveredAuthenticationElement pin = new DeliveredAuthenticationElement(
                simple(AuthenticationElementType.KNOWLEDGE), new DeliveredAuthenticationElementPinInfo());
        DeliveredAuthenticationElement otp = new DeliveredAuthenticationElement(
                simple(AuthenticationElementType.POSSESSION), new DeliveredAuthenticationElementOtpInfo());
        DeliveredAuthenticationElement pinByOr = new DeliveredAuthenticationElement(new LogicOperatorAuthenticationElement(
                LogicOperatorAuthenticationElementType.OR, Collections.<AuthenticationElement>singletonList(
                        simple(AuthenticationElementType.INHERENCE))), new DeliveredAuthenticationElementPinInfo());

        AuthenticationGeneratorScaValidator sca = new AuthenticationGeneratorScaValidator();
        assertTrue(sca.validate(list(pin, otp)));
        assertTrue(sca.validate(list(pinByOr, otp)));
        assertFalse(sca.validate(list(pin, pin)));
        assertFalse(sca.validate(list(pin)));
        assertFalse(sca.validate(list(new DeliveredAuthenticationElement(simple(AuthenticationElementType.KNOWLEDGE), null), otp)));

        assertTrue(new AuthenticationGeneratorOtpValidator().validate(list(otp)));
        assertFalse(new AuthenticationGeneratorOtpValidator().validate(list(pin)));
        assertTrue(new AuthenticationGeneratorKnowledgeOrInherenceValidator().validate(list(pin)));
        assertFalse(new AuthenticationGeneratorKnowledgeOrInherenceValidator().validate(list(otp)));
        assertTrue(new AuthenticationGeneratorZeroValidator().validate(list(
                new DeliveredAuthenticationElement(simple(AuthenticationElementType.ZERO), null))));
        assertFalse(new AuthenticationGeneratorZeroValidator().validate(list(pin)));
    }

    @Test
    public void scaPayloadIsBuiltFromTheSessionOrTheKey() {
        SecurityOutputModel output = new SecurityOutputModel();
        output.setTpcenabled(ScaApiResponseMapper.VTPC1);
        output.setReferOtp("REF-1");
        UserModel user = new UserModel();
        user.setAuthenticationType(ScaApiResponseMapper.SCA_INDICATOR);
        user.setSecurityOutput(output);
        SessionModel session = new SessionModel();
        session.setUser(user);
        ScaApiResponseMapper mapper = new ScaApiResponseMapper();

        ScaResponse login = mapper.checkIfResponseContainsSca(session);
        assertEquals("start_session_strategy", login.getActionIdentifier());
        assertEquals(AuthenticationElementAdjectivePossessionType.DIRECT, login.getPayload().get("possession_type"));
        assertEquals("REF-1", login.getPayload().get(ScaApiResponseMapper.OTP1));

        output.setTpcenabled(ScaApiResponseMapper.VTPC2);
        assertEquals(AuthenticationElementAdjectivePossessionType.COORDINATES,
                mapper.checkIfResponseContainsSca(session).getPayload().get("possession_type"));
        output.setTpcenabled(ScaApiResponseMapper.VTPC1);
        output.setReferOtp("");
        assertNull(mapper.checkIfResponseContainsSca(session));
        user.setAuthenticationType("other");
        assertNull(mapper.checkIfResponseContainsSca(session));

        KeyModel key = new KeyModel();
        key.setAuthenticationType(ScaApiResponseMapper.SCA_INDICATOR);
        assertTrue(mapper.checkIfResponseSignatureContainsSca(key));
        ScaResponse sign = mapper.getScaResponse(key);
        assertEquals("sign_strategy", sign.getActionIdentifier());
        assertSame(key, sign.getPayload().get(ScaApiResponseMapper.KEYMODEL));
    }
}
