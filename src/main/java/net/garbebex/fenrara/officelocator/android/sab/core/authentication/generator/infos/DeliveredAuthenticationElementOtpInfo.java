package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.infos;

/**
 * What was delivered for a factor: the one-time code that was given.
 */
public class DeliveredAuthenticationElementOtpInfo {
}
