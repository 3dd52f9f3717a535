package com.nornedor.validator;

import android.view.View;

/**
 * Validates if a text input has content, used when the field is required.
 */
public class IDKRequiredValidator extends IDKValidator {

    /**
     * Creates a new instance of IDKRequiredValidator.
     */
    public IDKRequiredValidator() {
    }

    /**
     * Creates a new instance of IDKRequiredValidator with a given custom error message.
     *
     * @param customErrorMessage The custom error message to display in case the validation fails.
     */
    public IDKRequiredValidator(String customErrorMessage) {
        super(customErrorMessage);
    }

    @Override
    public boolean validate(View v) {
        String validField = getTextFromView(v);
        boolean isValid = !isStringBlank(validField);

        handleValidatorResult(isValid, v, isValid ? 1 : 70001, null);
        return isValid;
    }
}
