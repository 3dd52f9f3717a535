package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.infos;

/**
 * What was delivered for a factor: the PIN that was typed.
 */
public class DeliveredAuthenticationElementPinInfo {
}
