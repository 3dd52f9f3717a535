package net.garbebex.fenrara.officelocator.android.sab.bases.router;

/**
 * Base of the routers, the screens' navigation actions.
 */
public interface BaseRouter {
}
