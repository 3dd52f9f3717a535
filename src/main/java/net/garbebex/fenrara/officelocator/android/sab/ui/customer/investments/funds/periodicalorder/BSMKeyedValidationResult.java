package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The result of validating a form: whether it is valid and, for each field that is not, its message.
 */
public class BSMKeyedValidationResult {

    private boolean valid = true;
    private final Map<BSMPeriodicalOrderModelPropertyKey, String> errorMessages = new LinkedHashMap<>();

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void addErrorMessage(BSMPeriodicalOrderModelPropertyKey key, String message) {
        errorMessages.put(key, message);
    }

    public Map<BSMPeriodicalOrderModelPropertyKey, String> getErrorMessages() {
        return errorMessages;
    }
}
