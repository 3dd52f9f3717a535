package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements;

/**
 * The kind of factor an authentication element is.
 */
public enum AuthenticationElementType {
    KNOWLEDGE,
    INHERENCE,
    POSSESSION,
    ZERO
}
