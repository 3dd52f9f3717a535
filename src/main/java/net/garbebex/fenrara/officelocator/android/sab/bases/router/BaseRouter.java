package net.garbebex.fenrara.officelocator.android.sab.bases.router;

/**
 * The type of the routers: what a screen's presenter calls to move to other screens.
 */
public interface BaseRouter {
}
