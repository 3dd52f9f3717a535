package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * A text with a switch, such as the acceptance of terms; validators read isChecked.
 */
public class IDKSwitchComponent extends IDKComponent {

    private TextView mText;
    private CompoundButton mSwitch;

    public IDKSwitchComponent(Context context) {
        super(context);
        init(context, null);
    }

    public IDKSwitchComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        loadView(context, R.layout.component_switch);
        mText = findViewById(R.id.component_switch_tv);
        mSwitch = findViewById(R.id.component_switch_sw);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent, 0, 0);
        try {
            mText.setText(a.getString(R.styleable.IDKComponent_idk_text));
            mSwitch.setChecked(a.getBoolean(R.styleable.IDKComponent_idk_checked, false));
        } finally {
            a.recycle();
        }
        mSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (mIsShowingError) {
                resetError();
            }
        });
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    @Override
    public String getText() {
        return mText.getText().toString();
    }

    @Override
    public void notifyError(String message) {
        super.notifyError(message);
        mText.setError(message);
    }

    @Override
    public void resetError() {
        super.resetError();
        mText.setError(null);
    }
}
