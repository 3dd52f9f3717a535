/*
 * Builds a key-entry view in which one EditText holds the typed characters and a row of up to
 * eight TextView cells displays them, each character shown briefly and then masked after a
 * one-second delay. init reads the length mode from XML attributes, binds the views, sets the
 * EditText length filter and attaches listeners; from then on ActualTextWatcher mirrors every edit
 * into the cells and reports a full key through CompletedKeyboardInputListener. Clicking a cell or
 * the cell row clears the input and requests focus, and gaining focus clears it again and switches
 * the row background. notifyError and resetError toggle error styling and the inherited
 * mIsShowingError flag.
 */
package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedor.lib.StringUtils;
import com.nornedor.lib.UiUtils;

import app.integrity.AssetExtractor;
import app.integrity.XorShiftRandom;

/**
 * Componente para introducción de PIN
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class IDKKeyComponent extends IDKComponent {

    /**
     * Key lengths per mode; PIN_LENGTH matches the number of cell ids, so the longest mode uses
     * every cell.
     */
    private static final int NORMAL_LENGTH = 4;
    private static final int EXTENDED_LENGTH = 6;
    private static final int PIN_LENGTH = 8;
    /**
     * Values of the idk_length_mode attribute; any other value leaves the key at NORMAL_LENGTH.
     */
    public static final int NORMAL_MODE = 0;
    public static final int EXTENDED_MODE = 1;
    public static final int PIN_MODE = 2;
    /**
     * Milliseconds a typed character stays readable in its cell before maskCharacter replaces it.
     */
    private static final int DELAY_MILLIS = 1000;
    private static final int VIEW_ID = R.layout.component_key;
    private static final String MASK_CHAR = "•";
    /**
     * Cell ids in display order, so cell i shows character i of mActualText.
     */
    private static final int[] CHAR_TV_IDS = new int[]{
            R.id.component_key_input1_tv, R.id.component_key_input2_tv, R.id.component_key_input3_tv,
            R.id.component_key_input4_tv, R.id.component_key_input5_tv, R.id.component_key_input6_tv,
            R.id.component_key_input7_tv, R.id.component_key_input8_tv
    };

    private String mTextValue;
    private boolean mExtended;
    private boolean mPinMode;
    /**
     * True after setSecurityNumberSMS and false after setSecurityNumber; callers read it through
     * shouldSetSMSText.
     */
    private boolean mSetSMSText;
    /**
     * Current key length; it bounds the EditText length filter, the watcher's index checks and the
     * completion test.
     */
    private int mInputLength = NORMAL_LENGTH;
    /**
     * Last focus state reported for mActualText, used by resetError to pick the matching
     * background.
     */
    private boolean mHaveFocus;
    private EditText mActualText;
    private TextView mText;
    private TextView mTextNumberValue;
    private TextView mBelowText;
    private View mInputsLayout;
    private LinearLayout mEnterKeyCodeLayout;
    private TextView mEnterKeySMSText;
    private TextView[] mCharTextViews = new TextView[CHAR_TV_IDS.length];
    /**
     * Pending mask runnable per cell, kept so a later edit can remove it from the view's queue
     * before it runs.
     */
    private Runnable[] mHideCharacerTask = new Runnable[CHAR_TV_IDS.length];
    private CompletedKeyboardInputListener mCompletedKeyboardInputListener;

    /**
     * Every constructor runs init after super; the one-argument form passes null attrs, so no
     * idk_text label is read and the key stays at normal length.
     */
    public IDKKeyComponent(Context context) {
        super(context);
        init(context, null);
    }

    public IDKKeyComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IDKKeyComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    // Interface pública

    public void setSecurityNumber(String textMask) {
        // The code layout and the SMS text are mutually exclusive; setSecurityNumberSMS applies
        // the opposite visibilities.
        mSetSMSText = false;
        setTextLabel(textMask);
        mEnterKeyCodeLayout.setVisibility(VISIBLE);
        mEnterKeySMSText.setVisibility(GONE);
    }

    public void setSecurityNumberSMS(String securityNumberSMS) {
        mSetSMSText = true;
        mEnterKeySMSText.setText(securityNumberSMS);
        mEnterKeyCodeLayout.setVisibility(GONE);
        mEnterKeySMSText.setVisibility(VISIBLE);
    }

    public void setBelowText(String textValue){
        mBelowText.setText(textValue);
        mBelowText.setVisibility(VISIBLE);
    }

    public boolean shouldSetSMSText() {
        return mSetSMSText;
    }

    public void setHeaderTextViewKey(String text){
        mText.setText(text);
    }

    public void setSecondKey (String first, String second, String third, String fourth){
        // Each overload only acts when the current length equals its part count; otherwise the
        // call is ignored. Setting the text runs ActualTextWatcher, which fills the cells and
        // reports completion.
        if (this.mInputLength==NORMAL_LENGTH){
            mActualText.setText(first+second+third+fourth);
        }
    }

    public void setSecondKey(String first, String second, String third, String fourth, String fifth, String sixth){
        if (this.mInputLength==EXTENDED_LENGTH){
            mActualText.setText(first+second+third+fourth+fifth+sixth);
        }
    }

    // Only 6-character keys are applied here
    public void setSecondKey(char[] pin){
        if (pin!=null) {
            if (pin.length == EXTENDED_LENGTH) {
                StringBuilder auxPin = new StringBuilder();
                for (char i : pin) {
                    auxPin.append(Character.valueOf(i));
                }
                mActualText.setText(auxPin);
            }
        }
    }

    // Internals
    private void init(Context context, AttributeSet attrs) {
        loadView(context, VIEW_ID);
        // The TypedArray is recycled in finally even if reading an attribute throws.
        TypedArray attributesArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent, 0, 0);
        try {
            mTextValue = attributesArray.getString(R.styleable.IDKComponent_idk_text);
            // Both flags read the same attribute, so at most one of them can be true.
            mExtended = attributesArray.getInt(R.styleable.IDKComponent_idk_length_mode, NORMAL_MODE) == EXTENDED_MODE;
            mPinMode = attributesArray.getInt(R.styleable.IDKComponent_idk_length_mode, NORMAL_MODE) == PIN_MODE;
        } finally {
            attributesArray.recycle();
        }
        // findViews must run before loadData, which writes into the label and cells, and
        // setListeners uses the mInputLength that loadData sets.
        findViews();
        loadData();
        setListeners();
    }

    private void findViews() {
        mActualText = (EditText) findViewById(R.id.signField);
        mEnterKeyCodeLayout = (LinearLayout) findViewById(R.id.component_key_layout_key_ll);
        mInputsLayout = findViewById(R.id.component_key_inputs_ll);
        mText = (TextView) findViewById(R.id.component_key_text_tv);
        mTextNumberValue = (TextView) findViewById(R.id.component_key_text_number_tv);
        mEnterKeySMSText = (TextView) findViewById(R.id.component_key_sms_tv);
        mBelowText = (TextView)findViewById(R.id.component_key_text_below);
        // Textviews
        int i = 0;
        // Cells are stored in CHAR_TV_IDS order, keeping the index mapping used by the watcher.
        for (int id: CHAR_TV_IDS) {
            mCharTextViews[i] = (TextView) findViewById(id);
            i++;
        }
    }

    private void loadData() {
        setTextLabel(mTextValue);
        if (mExtended) {
            setCustomLength(EXTENDED_LENGTH);
        }else if (mPinMode){
            setCustomLength(PIN_LENGTH);
        }
        // Needed for normal mode, where setCustomLength is not called and no filter would
        // otherwise be set.
        setMaxLength(mInputLength);
    }

    public void setCustomLength(int length) {
        mInputLength = length;
        // Cells 0-3 are always shown. Cells from index 4 up to length-1 are made visible and the
        // rest are hidden, so length 6 shows cells 4 and 5.
        for (int i = NORMAL_LENGTH; i < mCharTextViews.length; i++) {
            mCharTextViews[i].setVisibility(i < mInputLength ? VISIBLE : GONE);
        }
        setMaxLength(mInputLength);
        clearInputs();
    }

    public void setNormalMode() {
        mInputLength = NORMAL_LENGTH;
        // Hides every cell past the fourth.
        for (int i = NORMAL_LENGTH; i < mCharTextViews.length; i++) {
            mCharTextViews[i].setVisibility(GONE);
        }
        setMaxLength(mInputLength);
        clearInputs();
    }

    private void setMaxLength(int length) {
        // setFilters replaces any existing filters with this single length filter, so the EditText
        // accepts at most length characters.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        mActualText.setFilters(FilterArray);
    }

    private void setListeners() {
        // Clic listeners
        for (int i = 0; i < mInputLength; i++) {
            // Only cells below the length set during init get the click listener; the row's own
            // listener covers taps elsewhere.
            mCharTextViews[i].setOnClickListener(mInptusLayoutClickListener);
        }
        mInputsLayout.setOnClickListener(mInptusLayoutClickListener);
        // FocusChangeListener
        mActualText.setOnFocusChangeListener(mActualTextFocusChangeListener);
        // TextChangeListener
        mActualText.addTextChangedListener(new ActualTextWatcher(mActualText, mCharTextViews));
    }

    /**
     * Clear inputs texts and reset error state
     */
    public void clearInputs() {
        // Setting empty text goes through ActualTextWatcher, which blanks every cell that held a
        // character and cancels its mask task.
        mActualText.setText("");
        if (mIsShowingError) {
            resetError();
        }
    }

    private void setTextLabel(String value) {
        // A null or empty value leaves the previous label in place; HTML markup in the value is
        // rendered.
        if (!StringUtils.isEmpty(value)) {
            mTextNumberValue.setText(Html.fromHtml(value));
        }
    }

    private void changeInputsBackground(int resId) {
        mInputsLayout.setBackgroundResource(resId);
    }

    public void setActualTextFocus() {
        // The keyboard is shown and onEmptyKeyboardInput reported only when requestFocus succeeds.
        if (mActualText.requestFocus()) {
            UiUtils.showKeyboard(getContext(), mActualText);
            if (mCompletedKeyboardInputListener != null) {
                mCompletedKeyboardInputListener.onEmptyKeyboardInput();
            }
        }
    }

    private void maskCharacterWithDelay(final int position) {
        // The runnable is posted on this view; the watcher calls maskOthers for the same position
        // first, which removes any earlier task for that cell.
        mHideCharacerTask[position] = new Runnable() {
            @Override
            public void run() {
                maskCharacter(position);
            }
        };
        postDelayed(mHideCharacerTask[position], DELAY_MILLIS);
    }

    private void maskCharacter(int position) {
        mCharTextViews[position].setText(AssetExtractor.decode("\ufbbf", (short) (XorShiftRandom.nextInt() ^ 0x7e6)));
    }

    /**
     * Cancels the pending task for position and masks all earlier cells at once, so only the
     * newest character stays readable; typing the third character masks cells 0 and 1 immediately.
     */
    private void maskOthers(int position) {
        cancelMaskTask(position);
        for (int i = 0; i < position; i++) {
            maskCharacter(i);
        }
    }

    private void cancelMaskTask(int position) {
        if (mHideCharacerTask[position] != null) {
            removeCallbacks(mHideCharacerTask[position]);
        }
    }

    private final View.OnFocusChangeListener mActualTextFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Gaining focus always clears the input, so each focus starts with an empty key.
            mHaveFocus = hasFocus;
            if (hasFocus) {
                clearInputs();
                changeInputsBackground(R.drawable.idk_edittext_bg_selected);
            } else {
                changeInputsBackground(R.drawable.idk_edittext_bg_unselected);
            }
        }
    };

    public final class ActualTextWatcher extends ResetErrorTextWatcher {
        private TextView[] mInputs;
        private final View mView;

        public ActualTextWatcher(View view, TextView[] inputs) {
            this.mInputs = inputs;
            this.mView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Returns before touching any cell when the text is longer than the key or the edit
            // starts at or past its end, so no cell index reaches mInputLength.
            int length = s.length();
            if (length > mInputLength || start >= mInputLength) {
                hideKeyboard(mView);
                return;
            }
            super.onTextChanged(s, start, before, count);
            // Inserted characters are drawn first. Removed cells not covered by the new characters
            // are then blanked.
            if (count > 0) {
                // Pasting "12" into an empty 4-cell key gives start 0, count 2: cell 0 is written,
                // then masked when cell 1 is written, and cell 1 is masked one second later.
                int limit = start + count;
                for (int i = start; i < limit; i++) {
                    int adapterPos = i;
                    maskOthers(adapterPos);
                    mInputs[adapterPos].setText(String.valueOf(s.charAt(i)));
                    maskCharacterWithDelay(adapterPos);
                }
            }
            // Deleting the last of "123" gives start 2, before 1, count 0: the loop runs once for
            // cell 2, cancels its mask task and blanks it.
            if (before > count) {
                int limit = start + before;
                for (int i = limit; i > start + count; i--) {
                    int adapterPos = i - 1;
                    cancelMaskTask(adapterPos);
                    mInputs[adapterPos].setText("");
                }
            }
            // Fires each time the text reaches full length, including text set through
            // setSecondKey.
            if (length == mInputLength) {
                hideKeyboard(mView);
                if (mCompletedKeyboardInputListener != null) {
                    mCompletedKeyboardInputListener.onCompletedKeyboardInput();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private final View.OnClickListener mInptusLayoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clearing first means a tap always restarts the key from the first cell.
            clearInputs();
            setActualTextFocus();
        }
    };

    // Implementación de abstractos de IDKComponent

    @Override
    public String getText() {
        // Returns the raw EditText content, not the masked cell texts.
        return mActualText.getText().toString();
    }

    @Override
    public void notifyError(String errorMessage) {
        Context context = getContext();
        for (TextView tv : mCharTextViews) {
            tv.setTextAppearance(context, R.style.IDKEditText_Key_Error);
        }
        changeInputsBackground(R.drawable.idk_edittext_bg_error);
        // clearInputs reads this flag to decide whether resetError is needed.
        mIsShowingError = true;
    }

    @Override
    public void resetError() {
        Context context = getContext();
        for (TextView tv : mCharTextViews) {
            tv.setTextAppearance(context, R.style.IDKEditText_Key);
        }
        // Restores the background that matches the current focus instead of always using the
        // unselected one.
        changeInputsBackground(mHaveFocus ? R.drawable.idk_edittext_bg_selected : R.drawable.idk_edittext_bg_unselected);
        mIsShowingError = false;
    }


    @Override
    public Parcelable onSaveInstanceState() {
        // Input and focus are cleared before the superclass saves state, so the saved state holds
        // an empty key.
        clearInputs();
        clearFocus();
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Clears the text again after the superclass restore, so a restored view starts empty.
        mActualText.setText("");
    }


    // Cierre del teclado de SMS por introducción PIN
    public interface CompletedKeyboardInputListener {

        /**
         * Called when input field has gained focus for typing text
         */
        void onEmptyKeyboardInput();

        /**
         * Called when the whole key has been typed
         */
        void onCompletedKeyboardInput();

    }

    /**
     * Only one listener is held; a new call replaces the old one, and null is accepted because
     * both callbacks are null-checked.
     */
    public void setOnCompletedKeyboardInputListener(CompletedKeyboardInputListener listener) {
        mCompletedKeyboardInputListener = listener;
    }

}
