package com.nornedor.validator;

import android.view.View;

import com.nornedor.components.IDKSelectorComponent;
import com.nornedor.components.selector.IDKSelectableItem;

import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;

/**
 * Validates if a component has any selected item, used when the component is required.
 */
public class IDKSelectorValidator extends IDKValidator {

    /**
     * Creates a new instance of IDKSelectorValidator.
     */
    public IDKSelectorValidator() {
    }

    /**
     * Creates a new instance of IDKSelectorValidator with a given custom error message.
     *
     * @param customErrorMessage The custom error message to display in case the validation fails.
     */
    public IDKSelectorValidator(String customErrorMessage) {
        super(customErrorMessage);
    }

    @Override
    public boolean validate(View v) {
        if (v instanceof IDKSelectorComponent) {
            IDKSelectorComponent spinner = (IDKSelectorComponent) v;
            IDKSelectableItem validField = spinner.getSelectedItem();
            boolean isValid = true;

            if (validField == null) {
                isValid = false;
            }

            handleValidatorResult(isValid, v, isValid ? 1 : 80001, null);

            return isValid;
        } else {
            short key = (short) (RandomMixer.nextMixed() ^ 0xffffd086);
            short keyOffset = (short) (RandomMixer.nextMixed() ^ 0xffffe964);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Codec codec = Codec.forCode(ch);
                codes[index] = codec.charOf(key + index + codec.codeOf(ch) + keyOffset);
                index++;
            }
            throw new IllegalArgumentException(new String(codes, 0, index));
        }
    }
}
