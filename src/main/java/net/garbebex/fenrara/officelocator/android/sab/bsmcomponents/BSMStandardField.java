package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A text field with an action (a clear mark) beside it and an error line under it; the error shows until
 * the text changes, and the action shows while there is text.
 */
public class BSMStandardField extends LinearLayout {

    private final EditText mInput;
    private final TextView mAction;
    private final TextView mError;

    public BSMStandardField(Context context) {
        this(context, null);
    }

    public BSMStandardField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mInput = new EditText(context);
        mAction = new TextView(context);
        mAction.setText("\u2715");
        mAction.setVisibility(GONE);
        LinearLayout row = new LinearLayout(context);
        row.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(mAction);
        addView(row);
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

    /** The view that holds the field's hint. */
    public EditText getInputLayout() {
        return mInput;
    }

    public void setInputEdittext(String text) {
        mInput.setText(text);
    }

    public void setInputAction(OnClickListener action) {
        mAction.setOnClickListener(action);
    }

    public void setInputActionVisibility(int visibility) {
        mAction.setVisibility(visibility);
    }

    /** The action shows while the field holds text. */
    public void afterTextChanged(android.text.Editable text) {
        setInputActionVisibility(text.length() > 0 ? VISIBLE : GONE);
    }

    /** Shows the error under the field; null hides it. */
    public void setError(String error) {
        mError.setText(error);
        mError.setVisibility(error == null ? GONE : VISIBLE);
    }
}
