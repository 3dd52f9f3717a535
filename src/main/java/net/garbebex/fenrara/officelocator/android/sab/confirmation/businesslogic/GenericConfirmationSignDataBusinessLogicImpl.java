package net.garbebex.fenrara.officelocator.android.sab.confirmation.businesslogic;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the navigation data that the screen is opened with and hands a copy of it to the output, so that the
 * presenter may take entries out of it.
 */
public class GenericConfirmationSignDataBusinessLogicImpl implements GenericConfirmationSignDataBusinessLogic {

    private GenericConfirmationSignDataBusinessLogicOutput output;
    private final Map<String, Object> data = new LinkedHashMap<>();

    @Override
    public void setOutput(GenericConfirmationSignDataBusinessLogicOutput output) {
        this.output = output;
    }

    @Override
    public void configure(Map<String, Object> navigationData) {
        data.clear();
        if (navigationData != null) {
            data.putAll(navigationData);
        }
    }

    @Override
    public void getData() {
        if (output != null) {
            output.setData(new LinkedHashMap<>(data));
        }
    }
}
