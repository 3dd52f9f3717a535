/*
 * Checks that a Spinner has a selection, reporting code 1 on success or 80001 when getSelectedItem
 * returns null, the same codes BSMSelectorValidator uses.
 */
package com.nornedor.validator;

import android.view.View;
import android.widget.Spinner;

/**
 * Validates that a spinner has a selected item
 */
public class BSMSpinnerValidator extends IDKValidator {


    public BSMSpinnerValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean validate(View view) {

        // The cast is not guarded, so a view that is not a Spinner throws ClassCastException here
        // before any result is reported.
        Spinner spinner = (Spinner) view;

        Object selectedItem = spinner.getSelectedItem();
        boolean result = true;
        int code = 1;
        if (selectedItem == null) {
            result = false;
            code = 80001;
        }

        handleValidatorResult(result, view, code, null);
        return result;
    }


}
