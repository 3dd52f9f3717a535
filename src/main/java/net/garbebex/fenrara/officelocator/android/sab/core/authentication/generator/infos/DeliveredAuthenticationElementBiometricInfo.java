package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.infos;

/**
 * What was delivered for a factor: the biometric check's result.
 */
public class DeliveredAuthenticationElementBiometricInfo {
}
