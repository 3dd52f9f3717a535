package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements;

import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationElementIdentifier;

/**
 * One factor of an authentication, with the data that comes with it.
 */
public class SimpleAuthenticationElement implements AuthenticationElement {

    private final AuthenticationElementIdentifier identifier;
    private final Object payload;

    public SimpleAuthenticationElement(AuthenticationElementIdentifier identifier, Object payload) {
        this.identifier = identifier;
        this.payload = payload;
    }

    public AuthenticationElementIdentifier getIdentifier() {
        return identifier;
    }

    public Object getPayload() {
        return payload;
    }
}
