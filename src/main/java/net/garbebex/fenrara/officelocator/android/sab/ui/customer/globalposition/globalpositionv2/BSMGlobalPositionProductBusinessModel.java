package net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2;

/**
 * A product as the global position's business logic holds it.
 */
public interface BSMGlobalPositionProductBusinessModel {
}
