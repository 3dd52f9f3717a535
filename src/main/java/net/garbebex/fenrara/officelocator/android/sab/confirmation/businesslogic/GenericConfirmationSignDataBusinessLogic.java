package net.garbebex.fenrara.officelocator.android.sab.confirmation.businesslogic;

import java.util.Map;

/**
 * The data of the generic confirm-and-sign screen: the navigation data it is opened with.
 */
public interface GenericConfirmationSignDataBusinessLogic {

    void setOutput(GenericConfirmationSignDataBusinessLogicOutput output);

    void configure(Map<String, Object> navigationData);

    /** Hands the data to the output. */
    void getData();
}
