package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nornedor.lib.StringUtils;

import app.integrity.ArithHelper;
import app.integrity.ArithOps;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;
import app.integrity.ZipPatcher;

/**
 * A {@link IDKComponent} with a title, an optional text and a check box.
 * <b>XML Attributes</b>
 * <ul>
 * <li>idk_title - {@link #setTitle}</li>
 * <li>idk_text - {@link #setText}</li>
 * <li>idk_checked - {@link #setChecked}</li>
 * <li>idk_icon - button drawable of the check box</li>
 * <li>idk_text_color - color of the title and the text</li>
 * </ul>
 **/
public class IDKCheckedTextViewComponent extends IDKComponent implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

    public static final String TAG_CHECKBOX = "";

    public static final String CURRENT_CHECK = "";

    private static final int VIEW_ID = R.layout.component_checkedtextview;

    private String mTitleValue;
    private String mTextValue;
    private boolean mIsChecked;
    private int mIdSelector;
    private int mIdTextColor;
    private boolean mIsTextSelector;

    private TextView mTitle;
    private TextView mText;
    private CheckBox mCheckbox;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    public IDKCheckedTextViewComponent(Context context) {

        super(context);

        init(context, null);
    }

    public IDKCheckedTextViewComponent(Context context, AttributeSet attrs) {

        super(context, attrs);

        init(context, attrs);
    }

    public IDKCheckedTextViewComponent(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        init(context, attrs);
    }

    // UI

    /**
     * Intializes Description, Icon, Selector, set initial checked value and text color
     * <p/>
     * {@link R.styleable#IDKComponent_idk_icon}
     * {@link R.styleable#IDKComponent_idk_title}
     * {@link R.styleable#IDKComponent_idk_text}
     * {@link R.styleable#IDKComponent_idk_checked}
     * {@link R.styleable#IDKComponent_idk_text_color}
     *
     * @param context {@link Context}
     * @param attrs   {@link AttributeSet}
     */
    private void init(Context context, AttributeSet attrs) {

        loadView(context, VIEW_ID);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.IDKComponent,
                0,
                0);

        try {
            mIsChecked = a.getBoolean(R.styleable.IDKComponent_idk_checked, false);
            mIdSelector = a.getResourceId(R.styleable.IDKComponent_idk_icon, -1);
            mIdTextColor = a.getResourceId(R.styleable.IDKComponent_idk_text_color, -1);
            mTitleValue = a.getString(R.styleable.IDKComponent_idk_title);
            mTextValue = a.getString(R.styleable.IDKComponent_idk_text);
        } finally {
            a.recycle();
        }

        findViews();
        loadData(context);
        setListeners();
    }

    /**
     * Initialize views.
     */
    private void findViews() {
        mTitle = (TextView) findViewById(R.id.component_checkbox_title_tv);
        mText = (TextView) findViewById(R.id.component_checkbox_text_tv);
        mCheckbox = (CheckBox) findViewWithTag(ArithHelper.decodeString(
                "",
                (short) (0x69e6 ^ SplitMixRandom.nextCachedInt()),
                (short) (0x60c9 ^ SplitMixRandom.nextCachedInt())));
    }

    /**
     * Initializes the data for this component.
     * <p/>
     * {@link R.styleable#IDKComponent_idk_icon}
     * {@link R.styleable#IDKComponent_idk_title}
     * {@link R.styleable#IDKComponent_idk_text}
     * {@link R.styleable#IDKComponent_idk_checked}
     * {@link R.styleable#IDKComponent_idk_text_color}
     *
     * @param context {@link Context}
     */
    @SuppressWarnings("deprecation")
    private void loadData(Context context) {

        if (!StringUtils.isEmpty(mTitleValue)) {
            mTitle.setText(mTitleValue);
        }

        if (!StringUtils.isEmpty(mTextValue)) {
            mText.setVisibility(VISIBLE);
            mText.setText(mTextValue);
        }

        mIsTextSelector = mIdTextColor != -1;

        if (mIsTextSelector) {
            loadColorOrDrawable(mTitle, mIdTextColor);
            loadColorOrDrawable(mText, mIdTextColor);
        }

        mCheckbox.setChecked(mIsChecked);

        if (-1 != mIdSelector) {
            mCheckbox.setButtonDrawable(mIdSelector);
        }
    }

    /**
     * Sets the state listener.
     */
    private void setListeners() {
        setOnClickListener(this);
        mCheckbox.setOnCheckedChangeListener(this);
    }

    /**
     * listen checkbox toggle events
     *
     * @param onCheckedChangeListener listener notified when the checked state changes
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    // VALUES

    /**
     * Gets the title text.
     *
     * @return Returns the text of the title
     */
    @Override
    public String getText() {
        return mTitle.getText().toString();
    }

    /**
     * Displays the error.
     *
     * @param message The error message to be displayed.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void notifyError(String message) {
        super.notifyError(message);
        mTitle.setTextAppearance(getContext(),
                R.style.IDKComponentTextHeader_Error);

        this.mIsShowingError = true;
    }

    /**
     * Clear the error state.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void resetError() {
        super.resetError();
        mTitle.setTextAppearance(getContext(),
                R.style.IDKComponentTextHeader);

        this.mIsShowingError = false;
    }


    // LISTENERS

    /**
     * Handle changes of checked state.
     */
    @Override
    public void onCheckedChanged(CompoundButton btn, boolean value) {
        resetError();

        if (mIsTextSelector) {
            mText.setEnabled(value);
        }

        if (null != mOnCheckedChangeListener) {
            mOnCheckedChangeListener.onCheckedChanged(btn, value);
        }
    }

    public void setChecked(boolean checked) {
        mCheckbox.setChecked(checked);
    }

    @Override
    public void onClick(View view) {

        final CheckBox c = this.mCheckbox;
        c.setChecked(!c.isChecked());
    }


    // PUBLIC FUNCTIONS

    public void setText(String text) {
        if (!StringUtils.isEmpty(text)) {
            mText.setText(text);
            mText.setVisibility(VISIBLE);
        }
    }

    public void setTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * Sets the description and sets the selection for the component.
     *
     * @param text    The new description
     * @param checked If true, the component will be checked. Otherwise, the components will not be checked.
     */
    public void setData(String text, boolean checked) {
        setText(text);
        mCheckbox.setChecked(checked);
    }

    public boolean isChecked() {
        return mCheckbox.isChecked();
    }

    /**
     * Restore the checked state property.
     *
     * @param state The saved state.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {

        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            final CheckBox c = this.mCheckbox;
            String key = ZipPatcher.decodeKey(
                    "",
                    (short) (0x44ad ^ XorShiftRandom.nextInt()));

            c.setChecked(bundle.getBoolean(key));
            state = bundle.getParcelable(IoUtils.unshiftString(
                    "",
                    (short) (0x8e6f ^ KeySchedule.nextValue()),
                    (short) (0x9b12 ^ KeySchedule.nextValue())));
        }

        super.onRestoreInstanceState(state);
    }

    /**
     * Saves the state of this component.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        bundle.putParcelable(ZipPatcher.decodeString(
                "",
                (short) (0x2f9b ^ XorShiftRandom.nextInt()),
                (short) (0x57bb ^ XorShiftRandom.nextInt())), super.onSaveInstanceState());
        bundle.putBoolean(ArithOps.decodeName(
                "",
                (short) (0x0074 ^ SplitMixRandom.nextCachedInt())), isChecked());
        return bundle;
    }
}
