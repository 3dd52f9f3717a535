/*
 * Implements the imported business-model interface without adding any fields or methods of its
 * own.
 */
package app.integrity;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.BSMGlobalPositionProductBusinessModel;

public class GlobalPositionProductModel implements BSMGlobalPositionProductBusinessModel {
}
