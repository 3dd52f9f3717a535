/*
 * Accepts a field whose text matches Android's Patterns.EMAIL_ADDRESS, reporting code 1 on success
 * and 40001 on failure through handleValidatorResult.
 */
package com.nornedor.validator;

import android.util.Patterns;
import android.view.View;

import java.util.regex.Pattern;

/**
 * Wrapper class for validating the email address
 */
public class IDKEmailValidator extends IDKValidator {


    public IDKEmailValidator() {
        super();
    }

    public IDKEmailValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean validate(View view) {
        String emailAddress = getTextFromView(view);
        boolean result = isValidEmailAddress(emailAddress);
        int code = 1;
        if (!result) {
            code = 40001;
        }
        handleValidatorResult(result, view, code, null);
        return result;
    }


    public boolean isValidEmailAddress(String email) {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        // matches() requires the whole text to fit the pattern, so surrounding spaces fail. A null
        // email makes matcher throw NullPointerException.
        return emailPattern.matcher(email).matches();
    }


}
