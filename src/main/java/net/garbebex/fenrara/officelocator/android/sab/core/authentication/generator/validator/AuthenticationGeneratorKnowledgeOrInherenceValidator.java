/*
 * Accepts a delivery only when it holds exactly one element whose info is a PIN or biometric info
 * object. validate joins three checks with short-circuit &&: the list size first, then that no
 * info is null, then the info type. Because of that order, the two helpers only ever run on a
 * one-element list.
 */
package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.validator;

import java.util.ArrayList;

import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.entitites.DeliveredAuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.infos.DeliveredAuthenticationElementBiometricInfo;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.infos.DeliveredAuthenticationElementPinInfo;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationGeneratorElementValidator;

/**
 * Knowledge or inherence validator.
 */
public class AuthenticationGeneratorKnowledgeOrInherenceValidator implements AuthenticationGeneratorElementValidator {
	/**
	 * The size must equal this value exactly, so an empty list and a list of two both fail.
	 */
	private static final int MIN_DELIVERED_ELEMENTS = 1;
	@Override
	public boolean validate(final ArrayList<DeliveredAuthenticationElement> deliveredAuthenticationElements) {
		return deliveredAuthenticationElements.size() == MIN_DELIVERED_ELEMENTS
				&& ifAuthenticationElementsInfoNull(deliveredAuthenticationElements)
				&& ifAuthenticationElementsInfoAreCorrect(deliveredAuthenticationElements);
	}

	/**
	 * Returns true if any element's info is PIN or biometric info, and false for an empty list.
	 * After the size check in validate, this decides on the single element.
	 */
	private Boolean ifAuthenticationElementsInfoAreCorrect(final ArrayList<DeliveredAuthenticationElement> deliveredAuthenticationElements) {
		boolean isCorrectElement = false;
		for (DeliveredAuthenticationElement deliveredAuthenticationElement : deliveredAuthenticationElements) {
			if (deliveredAuthenticationElement.getInfo() instanceof DeliveredAuthenticationElementPinInfo
					|| deliveredAuthenticationElement.getInfo() instanceof DeliveredAuthenticationElementBiometricInfo) {
				isCorrectElement = true;
			}
		}
		return isCorrectElement;
	}

	/**
	 * Stops with false at the first element whose info is null. An empty list passes this check.
	 */
	private Boolean ifAuthenticationElementsInfoNull(final ArrayList<DeliveredAuthenticationElement> deliveredAuthenticationElements) {
		for (DeliveredAuthenticationElement deliveredAuthenticationElement : deliveredAuthenticationElements) {
			if (deliveredAuthenticationElement.getInfo() == null) {
				return false;
			}
		}
		return true;
	}
}
