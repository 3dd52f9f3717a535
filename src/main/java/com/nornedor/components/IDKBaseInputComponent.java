package com.nornedor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Base of the components built around one text field: the field is the view with id
 * component_input_et in the subclass's layout, and the info icon opens the error or the info text.
 */
public abstract class IDKBaseInputComponent extends IDKComponent {

    protected EditText mEditText;
    /** Whether the info icon stays visible when there is no error. */
    protected boolean mAlwaysShowInfoIcon;

    public IDKBaseInputComponent(Context context) {
        super(context);
    }

    public IDKBaseInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IDKBaseInputComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void loadView(Context context, int layoutId) {
        super.loadView(context, layoutId);
        mEditText = findViewById(R.id.component_input_et);
    }

    /** Shows the error message last notified. */
    protected void showInfoError() {
        Toast.makeText(getContext(), mErrorMessage, Toast.LENGTH_LONG).show();
    }

    /** Shows the info text: the info icon's content description. */
    protected void showInfoWindow() {
        Toast.makeText(getContext(), mInfoIcon.getContentDescription(), Toast.LENGTH_LONG).show();
    }
}
