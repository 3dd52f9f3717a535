package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.entitites;

import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationElement;

/**
 * An element that the user delivered: the element asked for and what was given for it (PIN, biometric or OTP
 * info).
 */
public class DeliveredAuthenticationElement {

    private final AuthenticationElement authenticationElement;
    private final Object info;

    public DeliveredAuthenticationElement(AuthenticationElement authenticationElement, Object info) {
        this.authenticationElement = authenticationElement;
        this.info = info;
    }

    public AuthenticationElement getAuthenticationElement() {
        return authenticationElement;
    }

    public Object getInfo() {
        return info;
    }
}
