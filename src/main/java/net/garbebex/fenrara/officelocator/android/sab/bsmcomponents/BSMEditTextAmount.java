package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An amount field written the Spanish way ("1.234,56"); getValueNumber gives the plain number
 * ("1234.56").
 */
public class BSMEditTextAmount extends EditText {

    public BSMEditTextAmount(Context context) {
        super(context);
    }

    public BSMEditTextAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getValueNumber() {
        return getText().toString().trim().replace(".", "").replace(',', '.');
    }

    /** Shows the warning on the field. */
    public void setWarning(String warning) {
        setError(warning);
    }
}
