/*
 * Edit text that, unless set to login2 mode, consumes the back key before the soft keyboard sees
 * it, hiding the keyboard and dropping focus itself.
 */
package com.nornedor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import decoder.KeyProvider;
import decoder.StringDecoder;

public class BSMEditText extends EditText {

    /**
     * When true, back presses take the normal pre-IME path instead of being consumed here.
     */
    private boolean isLogin2 = false;

    public BSMEditText(Context context) {
        super(context);
    }

    public BSMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BSMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValueLogin2(boolean login2) {
        isLogin2 = login2;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (isLogin2 == false && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The service name is built at run time with two keys from KeyProvider, and the result
            // is cast to InputMethodManager.
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(
                    StringDecoder.decode("&,/55!0)9.6,", (short) (KeyProvider.nextKey() ^ 0x5132),
                            (short) (KeyProvider.nextKey() ^ 0x290d)));
            inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
            clearFocus();
            // Returning true marks the event as consumed, so the default back handling does not
            // also run.
            return true;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }
}
