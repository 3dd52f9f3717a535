/*
 * Cleans a field's text with cleanInput_PositiveDecimal after every edit, passing the default
 * locale's decimal separator, such as '.' or ','.
 */
package com.nornedor.lib.inpututils;

import android.text.Editable;

import java.text.DecimalFormatSymbols;

public class PositiveDecimalTextWatcher extends BaseTextWatcher {
    public PositiveDecimalTextWatcher() {
    }

    public void afterTextChanged(Editable editable) {
        String s = InputUtils.cleanInput_PositiveDecimal(editable.toString(), DecimalFormatSymbols.getInstance().getDecimalSeparator());
        // Clear and append fire this callback again, so the text is only rewritten when cleaning
        // changed it; the loop ends once cleaning leaves the text as it is.
        if (!s.equals(editable.toString()))
        {
            editable.clear();
            editable.append(s);
        }
    }
}
