package com.nornedor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * A phone number field with the calling prefix of the chosen country (a region code such as
 * "ES"); the validators read the number and the region.
 */
public class IDKCountryPhonePrefixComponent extends IDKBaseInputComponent {

    private TextView mPrefix;
    private String mSelectedRegion;

    public IDKCountryPhonePrefixComponent(Context context) {
        super(context);
        init(context);
    }

    public IDKCountryPhonePrefixComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        loadView(context, R.layout.component_country_phone_prefix);
        mPrefix = findViewById(R.id.component_country_phone_prefix_tv);
        mEditText.setOnFocusChangeListener(mErrorCleanerFocusChangeListener);
        mEditText.addTextChangedListener(new ResetErrorTextWatcher());
        setSelectedRegion("ES");
    }

    /** Chooses the country by its region code and shows its calling prefix. */
    public void setSelectedRegion(String region) {
        mSelectedRegion = region;
        mPrefix.setText("+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(region));
    }

    public String getSelectedRegion() {
        return mSelectedRegion;
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    @Override
    public String getText() {
        return mEditText.getText().toString();
    }

    @Override
    public void notifyError(String message) {
        super.notifyError(message);
        mEditText.setError(message);
    }

    @Override
    public void resetError() {
        super.resetError();
        mEditText.setError(null);
    }
}
