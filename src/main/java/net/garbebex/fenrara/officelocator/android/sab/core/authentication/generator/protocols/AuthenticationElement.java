package net.garbebex.fenrara.officelocator.android.sab.core.authentication.generator.protocols;

/**
 * An element that an authentication asks for: a simple factor or a logic operator over factors.
 */
public interface AuthenticationElement {
}
