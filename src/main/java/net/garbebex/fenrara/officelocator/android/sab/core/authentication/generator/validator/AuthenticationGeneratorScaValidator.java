/*
 * Checks a two-factor delivery of exactly two elements: one knowledge-or-inherence factor with PIN
 * or biometric info, and one possession factor with OTP info. validate walks the elements and
 * rejects at once on any null info. It sorts simple elements by their identifier type. A
 * logic-operator element is taken as the knowledge-or-inherence factor only when it is an OR whose
 * alternatives are all simple knowledge or inherence elements. Two flags record which factors
 * passed, and both must be true.
 */
package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.validator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.LogicOperatorAuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.AuthenticationElementType;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.LogicOperatorAuthenticationElementType;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.SimpleAuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.entitites.DeliveredAuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.infos.DeliveredAuthenticationElementBiometricInfo;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.infos.DeliveredAuthenticationElementOtpInfo;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.infos.DeliveredAuthenticationElementPinInfo;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationElement;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationElementIdentifier;
import net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols.AuthenticationGeneratorElementValidator;

/**
 * Sca validator.
 */
public class AuthenticationGeneratorScaValidator implements AuthenticationGeneratorElementValidator {
	private static final int SCA_DELIVERED_ELEMENTS_SIZE = 2;
	/**
	 * The identifier types that count as the knowledge-or-inherence factor. Possession is matched
	 * separately by isPossessionElement.
	 */
	private static final Set<AuthenticationElementType> AUTHENTICATION_ELEMENT_TYPES =
			Collections.unmodifiableSet(EnumSet.of(AuthenticationElementType.KNOWLEDGE, AuthenticationElementType.INHERENCE));

	@Override
	public boolean validate(final ArrayList<DeliveredAuthenticationElement> deliveredAuthenticationElements) {
		if (deliveredAuthenticationElements.size() != SCA_DELIVERED_ELEMENTS_SIZE) {
			return false;
		}

		// Each matching element overwrites its flag rather than adding to it. For example, [PIN
		// knowledge, OTP possession] sets both flags and returns true. [PIN knowledge, biometric
		// inherence] leaves the possession flag false and returns false.
		boolean wellfoundKnowledgeOrInherenceElement = false;
		boolean wellfoundPossessionElement = false;
		for (DeliveredAuthenticationElement deliveredAuthenticationElement : deliveredAuthenticationElements) {

			if (deliveredAuthenticationElement.getInfo() == null) {
				return false;
			}

			// A simple element whose type is none of knowledge, inherence or possession sets no
			// flag, so the delivery fails.
			if (deliveredAuthenticationElement.getAuthenticationElement() instanceof  SimpleAuthenticationElement) {
				SimpleAuthenticationElement simpleAuthenticationElement =
						(SimpleAuthenticationElement) deliveredAuthenticationElement.getAuthenticationElement();
				if (isKnowledgeOrInherenceElement(simpleAuthenticationElement.getIdentifier())) {
					wellfoundKnowledgeOrInherenceElement = checkKnowledgeOrInherenceElement(deliveredAuthenticationElement);
				} else if (isPossessionElement(simpleAuthenticationElement)) {
					wellfoundPossessionElement = checkPossessionElement(deliveredAuthenticationElement);
				}
			} else if (deliveredAuthenticationElement.getAuthenticationElement() instanceof  LogicOperatorAuthenticationElement) {
				wellfoundKnowledgeOrInherenceElement = checkKnowledgeOrInherenceLogicOperator(deliveredAuthenticationElement);
			}
		}
		return wellfoundKnowledgeOrInherenceElement && wellfoundPossessionElement;
	}

	/**
	 * Returns false for any operator but OR, or for any alternative that is not a simple knowledge
	 * or inherence element. An OR with no alternatives passes the loop. After that, the delivered
	 * info itself must be PIN or biometric info.
	 */
	private Boolean checkKnowledgeOrInherenceLogicOperator(final DeliveredAuthenticationElement deliveredAuthenticationElement) {
		LogicOperatorAuthenticationElement logicOperatorAuthenticationElement =
				(LogicOperatorAuthenticationElement) deliveredAuthenticationElement.getAuthenticationElement();
		if (logicOperatorAuthenticationElement.getLogicOperatorAuthenticationElementType() != LogicOperatorAuthenticationElementType.OR) {
			return false;
		}
		for (AuthenticationElement authenticationElement :
				logicOperatorAuthenticationElement.getAuthenticationMethods()) {
			if (!(authenticationElement instanceof SimpleAuthenticationElement)
					|| !(isKnowledgeOrInherenceElement(((SimpleAuthenticationElement)
					authenticationElement).getIdentifier()))) {
				return false;
			}
		}
		return checkKnowledgeOrInherenceElement(deliveredAuthenticationElement);
	}

	/**
	 * Requires biometric or PIN info. The null test is kept before the instanceof test.
	 */
	private Boolean checkKnowledgeOrInherenceElement(final DeliveredAuthenticationElement deliveredAuthenticationElement) {
		return deliveredAuthenticationElement.getInfo() != null &&
				(deliveredAuthenticationElement.getInfo() instanceof  DeliveredAuthenticationElementBiometricInfo
						|| deliveredAuthenticationElement.getInfo() instanceof DeliveredAuthenticationElementPinInfo);
	}


	/**
	 * Requires OTP info. PIN or biometric info on a possession element fails.
	 */
	private Boolean checkPossessionElement(final DeliveredAuthenticationElement deliveredAuthenticationElement) {
		return deliveredAuthenticationElement.getInfo() != null &&
				deliveredAuthenticationElement.getInfo() instanceof DeliveredAuthenticationElementOtpInfo;
	}

	private Boolean isKnowledgeOrInherenceElement(final AuthenticationElementIdentifier identifier) {
		return  AUTHENTICATION_ELEMENT_TYPES.contains(identifier.getType());
	}
	/**
	 * Possession is matched by type only; whether the info is OTP is left to
	 * checkPossessionElement.
	 */
	private Boolean isPossessionElement(final SimpleAuthenticationElement simpleAuthenticationElement) {
		return  simpleAuthenticationElement.getIdentifier().getType().equals(AuthenticationElementType.POSSESSION);
	}
}
