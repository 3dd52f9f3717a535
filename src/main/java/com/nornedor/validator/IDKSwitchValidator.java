package com.nornedor.validator;

import android.view.View;

/**
 * Validates if a switch's state matches a specific value, used to verify that users have accepted a specific statement
 * defined on a legal terms.
 * */
public class IDKSwitchValidator extends IDKValidator {

    private boolean mMustBeChecked = true;

    /**
     * Creates a new instance of IDKSwitchValidator.
     */
    public IDKSwitchValidator() {
    }

    /**
     * Creates a new instance of IDKSwitchValidator that expects the switch's checked state to match the given value.
     *
     * @param mustBeChecked The expected value of the switch.
     */
    public IDKSwitchValidator(boolean mustBeChecked) {
        mMustBeChecked = mustBeChecked;
    }

    /**
     * Creates a new instance of IDKSwitchValidator with a given custom error message.
     *
     * @param customErrorMessage The custom error message to display in case the validation fails.
     */
    public IDKSwitchValidator(String customErrorMessage) {
        super(customErrorMessage);
    }

    /**
     * Creates a new instance of IDKSwitchValidator that expects the switch's checked state to match the given value
     * and a given custom error message.
     *
     * @param mustBeChecked The expected value of the switch.
     * @param customErrorMessage The custom error message to display in case the validation fails.
     */
    public IDKSwitchValidator(boolean mustBeChecked, String customErrorMessage) {
        this(mustBeChecked);
        setErrorMessage(customErrorMessage);
    }

    @Override
    public boolean validate(View v) {
        Boolean validField = getCheckedFromView(v);
        boolean isValid = (validField == mMustBeChecked);

        handleValidatorResult(isValid, v, isValid ? 1 : 90001, null);
        return isValid;
    }
}
