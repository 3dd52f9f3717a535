/*
 * Builds an input row from the component_icon_input layout: a left icon, a BSMEditText, a right
 * icon, an underline and a message line beneath them. init inflates and binds the views, installs
 * the focus and error-reset listeners and the right-icon click handler, then applies filters.
 * Callers configure the row through setters. setInputTextWatcher must be called separately to get
 * right-icon toggling, message clearing and InputChangedListener callbacks on each edit. Clicking
 * the right icon empties the field only when the action given to setAction equals a string built
 * at run time.
 */
package com.nornedor.components;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.res.ResourcesCompat;

import com.bancsabadell.iconfont.FontIconDrawable;
import com.nornedor.FontManager;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;

public class BSMIconInputComponent extends IDKComponent  {

    public static final String CLEAR = "CLEAR";
    /**
     * When true, gaining focus never overwrites the field with the text passed to
     * setInputFocusTextChangeListener.
     */
    private boolean disabled = false;
    /**
     * Compared with equals in the right-icon click handler, so it must be set through setAction
     * before the icon can be clicked.
     */
    private String action;

    public interface KeyboardLoadedListener {
        void onKeyboardShown();
    }

    public interface InputChangedListener {
        void onTextChanged(Editable text);
    }

    private ImageView mImage;
    private BSMEditText mEditText;
    private TextView mInputMessage;
    private TextWatcher mInputTextWatcher;
    private ImageView mRightImage;
    /**
     * Read by setFilters during init to decide which filters to attach.
     */
    private boolean mIsAlphanumeric;
    private boolean mIsAllCaps;
    private View mUnderline;
    private boolean mShowSelectKeyboardInputOption;

    private static final String KEYBOARD_LETTERS = "Abc";
    private static final String KEYBOARD_NUMBERS = "123";

    private InputChangedListener mInputChangedListener;

    public BSMIconInputComponent(Context context) {
        super(context);
        init(context, null);
    }

    public BSMIconInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BSMIconInputComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Views must be bound before setListeners and setFilters, because both dereference mEditText
     * and mRightImage.
     */
    public void init(Context context, AttributeSet attrs) {

        loadView(context, R.layout.component_icon_input);

        mImage = (ImageView) findViewById(R.id.icon);

        mEditText = (BSMEditText) findViewById(R.id.input);
        mEditText.setTypeface(FontManager.getRobotoLight());

        mRightImage = (ImageView) findViewById(R.id.rightIcon);

        mUnderline = findViewById(R.id.underline);

        mInputMessage = (TextView) findViewById(R.id.inputMessage);
        mInputMessage.setTypeface(FontManager.getRobotoRegular());

        setListeners();

        setFilters();
    }

    public void setInputId(@IdRes int id) {
        mEditText.setId(id);
    }

    public void setInputMessageId(@IdRes int id) {
        mInputMessage.setId(id);
    }

    public void setIcon(Context context, int icon) {
        mImage.setImageDrawable(FontIconDrawable.inflate(context, icon));
    }

    public void setRightIcon(Context context, int icon) {
        mRightImage.setImageDrawable(FontIconDrawable.inflate(context, icon));
    }

    public void setRightIconVisibility(int visibility) {
        // Any value other than VISIBLE, including INVISIBLE, becomes GONE, so the hidden icon
        // never keeps its space.
        mRightImage.setVisibility(visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    public void setInputType(int inputType) {
        mEditText.setInputType(inputType);
        // setInputType can replace the typeface, for example with password types, so the light
        // Roboto face is reapplied after it.
        mEditText.setTypeface(FontManager.getRobotoLight());
    }

    public void setInputHint(String hint) {
        mEditText.setHint(hint);
        mEditText.setTypeface(FontManager.getRobotoLight());
    }

    public void setSingleLine() {
        mEditText.setSingleLine();
    }

    /**
     * Each call adds another watcher, so calling it twice makes every edit run this handler twice.
     */
    public void setInputTextWatcher() {
        mInputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // On every text change this shows the right icon only while the field holds text.
                // It also clears any message and resets the underline to the theme color, so an
                // earlier error look disappears as soon as the user types.
                setRightIconVisibility( (mEditText.getText().length() > 0) ? View.VISIBLE : View.GONE);
                setInputMessage("");
                setUnderlineColor(ResourcesCompat.getColor(getResources(), R.color.idk_theme_color, null));

                if(mInputChangedListener != null) {
                    mInputChangedListener.onTextChanged(mEditText.getText());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mEditText.addTextChangedListener(mInputTextWatcher);
    }

    /**
     * On focus gain, a non-empty text replaces the field content unless the row is disabled.
     * Otherwise the right icon shows if the field already has text: for example, hasFocus true,
     * text "" and field "12" shows the icon. Losing focus hides the icon and turns the underline
     * black.
     */
    public void setInputFocusTextChangeListener(boolean hasFocus, String text) {
        if (hasFocus) {
            if (text.length() > 0 && !disabled) {
                // setText fires the installed watchers, so with setInputTextWatcher active the
                // icon and message also update through it.
                mEditText.setText(text);
            } else if (mEditText.getText().length() > 0){
                setRightIconVisibility(View.VISIBLE);
            }
            setUnderlineColor(getResources().getColor(R.color.idk_theme_color));
        } else {
            setRightIconVisibility(View.GONE);
            setUnderlineColor(ResourcesCompat.getColor(getResources(), R.color.idk_black, null));
        }
    }

    public View getEditText() {
        return mEditText;
    }

    public void setListeners() {
        mEditText.setOnFocusChangeListener(mErrorCleanerFocusChangeListener);
        mEditText.addTextChangedListener(new IDKComponent.ResetErrorTextWatcher());

        mRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentAction = action;
                // compares the current action with a decoded constant
                short key1 = (short) (KeySchedule.nextKey() ^ 0xffffedcd);
                short key2 = (short) (KeySchedule.nextKey() ^ 0xfffff905);
                // Each code point of the literal is decoded by its Codec, shifted by key1 minus
                // key2 plus its position, then re-encoded. The compared string therefore exists
                // only at run time.
                int[] codePoints = new int["5=50@".length()];
                CharCursor cursor = new CharCursor("5=50@");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Codec codec = Codec.forCodePoint(codePoint);
                    codePoints[index] = codec.encode(key1 + index + codec.decode(codePoint) - key2);
                    index++;
                }
                // If setAction was never called, currentAction is null and this equals call
                // throws.
                if (currentAction.equals(new String(codePoints, 0, index))) {
                    mEditText.setText("");
                }
            }
        });
    }

    public ImageView getRightImageView() {
        return mRightImage;
    }

    public void inputClearFocus() {
        mEditText.clearFocus();
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Filters depend on mIsAlphanumeric and mIsAllCaps as they stand when init runs.
     */
    private void setFilters() {

        if (mIsAlphanumeric) {
            addFilter(new AlphanumericFilter());
        }

        if (mIsAllCaps) {
            addFilter(new InputFilter.AllCaps());
        }
    }

    private void addFilter(InputFilter inputFilter) {
        if (inputFilter != null && mEditText != null) {
            // setFilters replaces the whole filter array, so after several addFilter calls only
            // the last filter passed is active.
            mEditText.setFilters(new InputFilter[]{inputFilter});
        }
    }

    public void setLogin2(boolean login2) { mEditText.setValueLogin2(login2); }

    @Override
    public String getText(){
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public void setSelection() {

        // Posting defers the caret move until the queued text and layout updates have run.
        // setDeleteSelection makes the same move immediately.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mEditText.setSelection(mEditText.getText().length());
            }
        });
    }

    public void setDeleteSelection() {
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setTextAppend(String text) {
        mEditText.append(text);
    }

    public void setUnderlineColor(int color) {
        mUnderline.setBackgroundColor(color);
    }

    public void setInputMessage(String message) {
        mInputMessage.setText(message);
    }

    public void setInputMessageColor(int color) {
        mInputMessage.setTextColor(color);
    }

    public void setInputMessageVisibility(int value) {
        mInputMessage.setVisibility(value);
    }

    public String getInputMessage() {
        return mInputMessage.getText().toString();
    }

    public void setShowKeyboardInputOption(boolean showOption) {
        mShowSelectKeyboardInputOption = showOption;
    }

    public void keyboardVisible(View button) {
        showKeyboard(button);
    }

    public void setInputChangedListener(InputChangedListener listener) {
        this.mInputChangedListener = listener;
    }

    /**
     * Creating the filter also adds the no-suggestions flag to the field's current input type.
     */
    public class AlphanumericFilter implements InputFilter {

        public AlphanumericFilter() {
            if (mEditText != null) {
                mEditText.setInputType(mEditText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            }
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            // One disallowed character rejects the whole inserted span, and returning null keeps
            // the input as typed. For example, pasting "ab-1" returns "" so nothing is inserted,
            // while "ab 1" passes.
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i)) && source.charAt(i) != ' ') {
                    return "";
                }
            }
            return null;
        }
    }
}
