package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A text field with an error line under it; the error shows until the text changes.
 */
public class BSMStandardField extends LinearLayout {

    private final EditText mInput;
    private final TextView mError;

    public BSMStandardField(Context context) {
        this(context, null);
    }

    public BSMStandardField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mInput = new EditText(context);
        addView(mInput);
        mError = new TextView(context);
        mError.setTextColor(getResources().getColor(R.color.bsm_red_tomato));
        mError.setVisibility(GONE);
        addView(mError);
        mInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                setError(null);
            }
            @Override public void afterTextChanged(android.text.Editable s) { }
        });
    }

    public EditText getInputEdittext() {
        return mInput;
    }

    /** Shows the error under the field; null hides it. */
    public void setError(String error) {
        mError.setText(error);
        mError.setVisibility(error == null ? GONE : VISIBLE);
    }
}
