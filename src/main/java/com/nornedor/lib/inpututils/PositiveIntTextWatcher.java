/*
 * Follows the same flow as the decimal watcher but calls cleanInput_PositiveInt, and only writes
 * back when the cleaned text differs.
 */
package com.nornedor.lib.inpututils;

import android.text.Editable;

public class PositiveIntTextWatcher extends BaseTextWatcher {
    public PositiveIntTextWatcher() {
    }

    public void afterTextChanged(Editable editable) {
        String s = InputUtils.cleanInput_PositiveInt(editable.toString());
        if (!s.equals(editable.toString()))
        {
            editable.clear();
            editable.append(s);
        }
    }

}
