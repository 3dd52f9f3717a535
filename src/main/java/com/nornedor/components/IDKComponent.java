package com.nornedor.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the compound components: inflates the component's layout into itself, holds the
 * error state that validators set and clear, and the optional info icon.
 */
public abstract class IDKComponent extends FrameLayout {

    /** Info icon shown when the idk_info_icon attribute is absent. */
    public static final int DEFAULT_INFO_ICON = R.drawable.idk_ic_info;

    /** Whether the component currently shows a validation error. */
    protected boolean mIsShowingError;
    /** The last error message notified. */
    protected String mErrorMessage;
    /** Info icon, looked up by each subclass in its own layout. */
    protected ImageView mInfoIcon;
    /** Drawable resource of the info icon. */
    protected int mInfoIconDrawable = DEFAULT_INFO_ICON;

    /** Clears a shown error when the field gains the focus. */
    protected final View.OnFocusChangeListener mErrorCleanerFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && mIsShowingError) {
                resetError();
            }
        }
    };

    public IDKComponent(Context context) {
        super(context);
    }

    public IDKComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IDKComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Inflates the given layout as the content of this component. */
    protected void loadView(Context context, int layoutId) {
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    /** The component's value, as validators read it. */
    public abstract String getText();

    public void notifyError(String message) {
        mErrorMessage = message;
        mIsShowingError = true;
    }

    public void resetError() {
        mErrorMessage = null;
        mIsShowingError = false;
    }

    /** Applies a colour resource as the text colour, any other resource as the background. */
    protected void loadColorOrDrawable(TextView textView, int resId) {
        Resources resources = getResources();
        if ("color".equals(resources.getResourceTypeName(resId))) {
            textView.setTextColor(resources.getColorStateList(resId, getContext().getTheme()));
        } else {
            textView.setBackgroundResource(resId);
        }
    }

    protected void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void setInfoIconClickListener(OnClickListener listener) {
        mInfoIcon.setOnClickListener(listener);
    }

    /** Shows the drawable held in mInfoIconDrawable on the info icon. */
    public void setInfoIconDrawableRes() {
        mInfoIcon.setImageResource(mInfoIconDrawable);
    }

    public void setInfoIconDrawable(Drawable drawable) {
        mInfoIcon.setImageDrawable(drawable);
    }

    public ImageView getInfoIconView() {
        return mInfoIcon;
    }

    /** Clears a shown error as soon as the text changes. */
    public class ResetErrorTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mIsShowingError) {
                resetError();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
