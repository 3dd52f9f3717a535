/*
 * Accepts a delivery only when it holds exactly one element, that element is a simple element of
 * type ZERO, and its payload is not null.
 */
package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.validator;

import java.util.ArrayList;

import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.AuthenticationElementType;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.SimpleAuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.entitites.DeliveredAuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationGeneratorElementValidator;

/**
 * Validator for the zero element.
 */
public class AuthenticationGeneratorZeroValidator implements AuthenticationGeneratorElementValidator {

    private static final int ZERO_EXPECTED_DELIVERED_ELEMENTS = 1;
    private static final int FIRST_ELEMENT = 0;


    @Override
    public boolean validate(ArrayList<DeliveredAuthenticationElement> deliveredAuthenticationElements) {

        if (deliveredAuthenticationElements.size() == ZERO_EXPECTED_DELIVERED_ELEMENTS) {
            // The cast assumes a simple element. Any other element type raises ClassCastException
            // here instead of returning false.
            SimpleAuthenticationElement deliveredZeroElement = (SimpleAuthenticationElement)
                    deliveredAuthenticationElements.get(FIRST_ELEMENT).getAuthenticationElement();
            if (deliveredZeroElement.getIdentifier().getType().equals(AuthenticationElementType.ZERO) && deliveredZeroElement.getPayload() != null) {
                return true;
            }
        }
        // Every other outcome ends here with false: a size other than one, including an empty
        // list, a type other than ZERO, or a null payload.
        return false;
    }
}
