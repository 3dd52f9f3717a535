/*
 * Accepts a delivery only when it holds exactly one element and that element's info is an OTP info
 * object.
 */
package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.validator;

import java.util.ArrayList;

import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.entitites.DeliveredAuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.infos.DeliveredAuthenticationElementOtpInfo;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationGeneratorElementValidator;

/**
 * Otp validator.
 */
public class AuthenticationGeneratorOtpValidator implements AuthenticationGeneratorElementValidator {
	private static final int OTP_DELIVERED_AUTHENTICATION_ELEMENTS_SIZE = 1;
	private static final int FIRST_POSITION = 0;
	@Override
	public boolean validate(final ArrayList<DeliveredAuthenticationElement> deliveredAuthenticationElements) {
		if (deliveredAuthenticationElements.size() != OTP_DELIVERED_AUTHENTICATION_ELEMENTS_SIZE) {
			return false;
		}
		final DeliveredAuthenticationElement element = deliveredAuthenticationElements.get(FIRST_POSITION);
		// instanceof is false for null, so a null info is already rejected here, as is PIN or
		// biometric info.
		if (element == null || !(element.getInfo() instanceof DeliveredAuthenticationElementOtpInfo)) {
			return false;
		}
		return element.getInfo() != null;
	}
}
