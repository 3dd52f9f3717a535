/*
 * Accepts a name-and-surnames field when the text read through the inherited getTextFromView is
 * not empty; a second helper also tests for an exact length.
 */
package com.nornedor.validator;

import android.view.View;

/**
 * Validates that a name and surnames field is not empty
 */
public class BSMNameSurnamesValidator extends IDKRequiredValidator {

    public BSMNameSurnamesValidator() {
        super();
    }

    public BSMNameSurnamesValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean validate(View view) {
        String text = getTextFromView(view);
        return haveMinValuesView(text, 10);

    }

    public boolean haveMinValuesView(String view, int minValues){
        return !view.isEmpty();
    }

    /**
     * True only for a non-empty string whose length equals maxValues exactly, so "Ana" passes with
     * 3 and fails with 4.
     */
    public boolean areEqualMaxValuesView(String view, int maxValues){
        return !view.isEmpty() && view.length() == maxValues;
    }
}
