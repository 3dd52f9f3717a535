package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.elements;

/**
 * How a logic-operator element combines its elements.
 */
public enum LogicOperatorAuthenticationElementType {
    AND,
    OR
}
