package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator;

import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.LogicOperatorAuthenticationElementType;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements combined by a logic operator (any one of them for OR, all of them for AND).
 */
public class LogicOperatorAuthenticationElement implements AuthenticationElement {

    private final LogicOperatorAuthenticationElementType type;
    private final List<AuthenticationElement> authenticationMethods;

    public LogicOperatorAuthenticationElement(LogicOperatorAuthenticationElementType type,
                                              List<AuthenticationElement> authenticationMethods) {
        this.type = type;
        this.authenticationMethods = new ArrayList<>(authenticationMethods);
    }

    public LogicOperatorAuthenticationElementType getLogicOperatorAuthenticationElementType() {
        return type;
    }

    public List<AuthenticationElement> getAuthenticationMethods() {
        return authenticationMethods;
    }
}
