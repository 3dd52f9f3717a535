package net.garbebex.fenrara.officelocator.android.sab.confirmation.businesslogic;

import java.util.Map;

/**
 * Receives the data of the generic confirm-and-sign screen.
 */
public interface GenericConfirmationSignDataBusinessLogicOutput {

    void setData(Map<String, Object> data);
}
