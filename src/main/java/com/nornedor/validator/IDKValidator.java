package com.nornedor.validator;

import android.view.View;
import android.widget.TextView;

import com.nornedor.components.IDKComponent;
import com.nornedor.components.IDKSwitchComponent;
import com.nornedor.components.R;
import com.nornedor.error.ErrorHandler;
import com.nornedor.lib.NumberToStrParser;
import com.nornedor.lib.StringUtils;
import com.nornedor.lib.inpututils.ValidationUtils;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;

/**
 * Abstract class that needs to be extended and it's validate method implemented for the implementation of a validator.
 * A validator's instance is used to validate the contents of a field. By default, a validator's validate method
 * receives an Android's view to validate it against whichever source of truth defined for a concrete validator.
 */
public abstract class IDKValidator {

    /**
     * Base tag for this class.
     */
    public static final String TAG = IDKValidator.class.getSimpleName();

    /**
     * Reference to a string resource that will be by default used to display as an error.
     */
    public static final int ERROR_GENERIC = R.string.idk_error_generic;

    /**
     * Default values for a resource.
     */
    public static final int NO_RESOURCE_VALUE = -1;

    /**
     * Stores the validator error decoder set to be used instead of the default one.
     */
    private static IDKValidatorErrorDecoder mValidatorErrorDecoder;

    /**
     * Stores a resource reference to the error message to be displayed by default in case the validation fails.
     */
    public int mErrorResource = -1;

    /**
     * Stores the error message to display in case the validation fails.
     */
    public String mErrorMessage;

    /**
     * Creates a new instance of IDKValidator.
     */
    public IDKValidator() {
    }

    /**
     * Creates a new instance of IDKValidator with a given custom error message.
     *
     * @param customErrorMessage The custom error message to display in case the validation fails.
     */
    public IDKValidator(String customErrorMessage) {
        mErrorMessage = customErrorMessage;
    }

    /**
     * Sets the validator error decoder to be used when returning error messages. If no validator error decoder is set
     * the validator uses the default one.
     *
     * @param validatorErrorDecoder The validator error decoder to be used.
     */
    public static void setValidatorErrorDecoder(IDKValidatorErrorDecoder validatorErrorDecoder) {
        mValidatorErrorDecoder = validatorErrorDecoder;
    }

    /**
     * Returns whether this validation is valid.
     *
     * @param v The view (or views) to validate.
     * @return Value indicating if the validation is successful or not.
     */
    public abstract boolean validate(View v);

    /**
     * Sets the error message to use for this validator if validation fails.
     *
     * @param errorMessage The error message to set.
     */
    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    /**
     * Gets a String from a View to be validated.
     *
     * @param v The view to extract the String from.
     * @return The String contained in the view.
     */
    public String getTextFromView(View v) {
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            return textView.getText().toString();
        } else if (v instanceof IDKComponent) {
            return ((IDKComponent) v).getText();
        } else {
            throw new IllegalArgumentException(TAG + PayloadLoader.decodeLabel("",
                    (short) (SplitMixRandom.nextCachedInt() ^ 0x4280)));
        }
    }

    /**
     * Gets a boolean from a component view to be validated.
     *
     * @param v The view to extract the checked state from.
     * @return The state of the component.
     */
    public Boolean getCheckedFromView(View v) {
        if (v instanceof IDKSwitchComponent) {
            return ((IDKSwitchComponent) v).isChecked();
        } else {
            return false;
        }

    }

    /**
     * Handles a validation result given a value indicating if the validation has been successful, the target view and
     * an android string resource that will be used as error in case it has not been successful.
     *
     * @param isValid          Value indicating if the validation was successful.
     * @param target           The view used to validate.
     * @param validationErrorId The android resource to be used as error in case the validation has not been successful.
     */
    public void handleValidatorResult(boolean isValid, View target, int validationErrorId) {
        if (target.getContext() != null) {
            String errorMessage = target.getContext().getString(validationErrorId);
            handleValidatorResult(isValid, target, errorMessage);
        }
    }

    /**
     * Handles a validation result given a value indicating if the validation has been successful, the target view and
     * an error String that will be used as error in case it has not been successful.
     *
     * @param isValid      Value indicating if the validation was successful.
     * @param target       The view used to validate.
     * @param errorMessage The directly set to be used as error in case the validation has not been successful.
     */
    public void handleValidatorResult(boolean isValid, View target, String errorMessage) {
        if (isValid) {
            notifyViewResetError(target);
        } else {
            notifyViewError(target, errorMessage);
        }
    }

    /**
     * Handles a validation result given a value indicating if the validation has been successful, the target view and
     * an error code that will be used to build the error in case it has not been successful and other arguments needed
     * to format the error message.
     *
     * @param isValid          Value indicating if the validation was successful.
     * @param target           The view used to validate.
     * @param validationErrorId The error code to be decoded as error in case the validation has not been successful.
     * @param args             The arguments used to format the error message.
     */
    public void handleValidatorResult(boolean isValid, View target, int validationErrorId, String... args) {
        // First check if there is a set error message. Otherwise use the decoder to return an error based on an error
        // code value predefined on the validators.
        if (mErrorMessage != null) {
            handleValidatorResult(isValid, target, mErrorMessage);
        } else {
            // Get the string corresponding to the error code
            IDKValidatorErrorDecoder validatorErrorDecoder =
                    mValidatorErrorDecoder != null ? mValidatorErrorDecoder :
                            IDKValidatorErrorDecoder.getInstance();
            String errorMessage =
                    validatorErrorDecoder.getErrorMessage(target.getContext(), validationErrorId, args);

            // Handle the message
            handleValidatorResult(isValid, target, errorMessage);
        }
    }

    /**
     * Indicates on a View that a validation error has happened, given an error String.
     *
     * @param target       The view used to validate.
     * @param errorMessage The error to be used to indicate the validation error.
     */
    private void notifyViewError(View target, String errorMessage) {
        if (target instanceof TextView) {
            TextView textView = (TextView) target;
            textView.setError(errorMessage);
        } else if (target instanceof IDKComponent) {
            ((IDKComponent) target).notifyError(errorMessage);
        }
    }

    /**
     * Resets the validation error indication on a View.
     *
     * @param target The view used to validate.
     */
    private void notifyViewResetError(View target) {
        if (target instanceof TextView) {
            TextView textView = (TextView) target;
            textView.setError(null);
        } else if (target instanceof IDKComponent) {
            ((IDKComponent) target).resetError();
        }
    }

    public boolean isStringEmpty(String input) {
        return StringUtils.isEmpty(input);
    }

    /**
     * Tells if an String is blank, meaning it's empty or it's content consists of whitespaces only. Use this method
     * only when it is known beforehand that all white spaces by themselves have no relevance on the input, otherwise
     * use {@link #isStringEmpty(String)}.
     */
    public boolean isStringBlank(String input) {
        return StringUtils.isBlank(input);
    }

    public boolean isIntegerPositive(String number) {
        return ValidationUtils.isIntegerPositive(number);
    }

    /**
     * Converts a String to an Integer, or null if it cannot be parsed.
     */
    public Integer stringToInteger(String number) {
        Integer result = null;

        try {
            result = Integer.valueOf(number);
        } catch (NumberFormatException ignore) {
            ErrorHandler.doNothingExceptionHandling();
        }

        return result;
    }

    /**
     * Tells whether a number is a valid Double.
     */
    public boolean isDoubleValid(String doubleNumber) {
        NumberToStrParser parser = new NumberToStrParser(NumberToStrParser.DECIMAL_FORMAT_FOR_DISPLAY_ES);
        return parser.isDoubleValid(doubleNumber);
    }

    /**
     * Converts a String to a Double, or null if it cannot be parsed.
     */
    public Double stringToDouble(String doubleNumber) {
        Double result = null;
        try {
            NumberToStrParser parser = new NumberToStrParser(NumberToStrParser.DECIMAL_FORMAT_FOR_DISPLAY_ES);
            result = parser.stringToDouble(doubleNumber);
        } catch (NumberFormatException ignore) {
            ErrorHandler.doNothingExceptionHandling();
        }

        return result;
    }
}
