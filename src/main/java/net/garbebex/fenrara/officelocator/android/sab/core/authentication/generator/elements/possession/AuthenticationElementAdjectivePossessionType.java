package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements.possession;

/**
 * How the possession factor is delivered: a one-time code sent directly, card coordinates, or not known.
 */
public enum AuthenticationElementAdjectivePossessionType {
    DIRECT,
    COORDINATES,
    UNKNOWN
}
