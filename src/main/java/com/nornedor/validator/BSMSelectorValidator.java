/*
 * Checks that a BSMSelectorComponent has an item selected and reports the outcome through the
 * inherited handleValidatorResult, with 1 on success or 80001 when getSelectedItem returns null.
 * Any other kind of view gets an exception instead of a result.
 */
package com.nornedor.validator;

import android.view.View;

import com.nornedor.components.BSMSelectorComponent;
import com.nornedor.components.selector.BSMSelectableItem;

import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;

/**
 * Validates if a BSMSelectorComponent has a selected item
 */
public class BSMSelectorValidator extends IDKValidator {

    private static final String ILLEGAL_EXCEPTION = "BSMSelectorValidator needs a BSMSelectorComponent";

    public BSMSelectorValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean validate(View view) {
        if (view instanceof BSMSelectorComponent) {
            BSMSelectorComponent selector = (BSMSelectorComponent) view;
            BSMSelectableItem selectedItem = selector.getSelectedItem();
            boolean result = true;
            int code = 1;
            if (selectedItem == null) {
                result = false;
                code = 80001;
            }
            handleValidatorResult(result, view, code, null);
            return result;


        } else {
            // The exception message is built at runtime by PayloadLoader.decode. This branch
            // throws before handleValidatorResult runs, so nothing is reported for a wrong view
            // type.
            throw new IllegalArgumentException(PayloadLoader.decode("",
                    (short) (KeySchedule.nextKey() ^ 0xffffa331)));
        }
    }


}
