package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols;

import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.AuthenticationElementType;

/**
 * Names a simple authentication element by its kind of factor.
 */
public class AuthenticationElementIdentifier {

    private final AuthenticationElementType type;

    public AuthenticationElementIdentifier(AuthenticationElementType type) {
        this.type = type;
    }

    public AuthenticationElementType getType() {
        return type;
    }
}
