package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols;

import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.entitites.DeliveredAuthenticationElement;

import java.util.ArrayList;

/**
 * Tells whether the delivered elements satisfy one authentication.
 */
public interface AuthenticationGeneratorElementValidator {

    boolean validate(ArrayList<DeliveredAuthenticationElement> deliveredAuthenticationElements);
}
