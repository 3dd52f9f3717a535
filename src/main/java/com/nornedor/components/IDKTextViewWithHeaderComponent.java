/*
 * Shows a header line above a body text, plus an info icon, filled once from layout attributes and
 * later through setters. Each constructor calls init, which reads idk_title, idk_text and
 * idk_info_icon. findViews then binds the two text views and the inherited info icon, and loadData
 * pushes the read values into them. After construction the setters write straight to the views,
 * and only setData also refreshes the stored mTextValue and mTextHeaderValue fields. The getters
 * read back from the views, so they return whatever was last shown, whichever setter showed it.
 */
package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import app.integrity.PayloadLoader;
import app.integrity.RandomMixer;

public class IDKTextViewWithHeaderComponent extends IDKComponent {

    public TextView mTextView;
    public TextView mTextViewHeader;
    public String mTextValue;
    public String mTextHeaderValue;

    public IDKTextViewWithHeaderComponent(Context context) {
        super(context);
        init(context, null);
    }

    public IDKTextViewWithHeaderComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IDKTextViewWithHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Initialize within constructor
     */
    private void init(Context context, AttributeSet attrs) {

        // Called before findViews, which looks up the header, body and icon views by id within
        // this component.
        loadView(context, R.layout.component_textview_with_header);

        // The header shows idk_title and the body shows idk_text. An absent attribute gives null,
        // which setText shows as empty text.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent, 0, 0);
        try {
            // Falls back to DEFAULT_INFO_ICON when idk_info_icon is absent; the id is kept in the
            // inherited field and applied to the icon in loadData.
            mInfoIconDrawable = a.getResourceId(R.styleable.IDKComponent_idk_info_icon, DEFAULT_INFO_ICON);
            mTextHeaderValue = a.getString(R.styleable.IDKComponent_idk_title);
            mTextValue = a.getString(R.styleable.IDKComponent_idk_text);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            a.recycle();
        }

        // findViews must run before loadData, which dereferences every view it binds.
        this.findViews();
        this.loadData();

    }

    /**
     * Find all needed views
     */
    private void findViews() {
        mTextViewHeader = findViewById(R.id.component_header_tv);
        mTextView = findViewById(R.id.component_tv);
        // mInfoIcon is an inherited field; each icon method below relies on this lookup.
        mInfoIcon = findViewById(R.id.component_info_iv);
    }

    /**
     * Load data from XML
     */
    private void loadData() {
        mTextView.setText(mTextValue);
        mTextViewHeader.setText(mTextHeaderValue);
        mInfoIcon.setImageResource(mInfoIconDrawable);
    }

    /**
     * Set text data
     */
    public void setDataText(String dataText) {
        // Only the view changes; mTextValue keeps its earlier value, while getText still reports
        // the new text because it reads the view.
        mTextView.setText(dataText);
    }

    /**
     * Set text color
     */
    public void setDataTextColor(int color) {
        mTextView.setTextColor(color);
    }

    /**
     * Set text header
     */
    public void setDataHeader(String dataHeader) {
        // As with setDataText, mTextHeaderValue is left as it was and only the view changes.
        mTextViewHeader.setText(dataHeader);
    }

    /**
     * Set data
     */
    public void setData(String dataText, String dataHeader) {
        // Passes false, so this overload never applies the highlight style.
        setData(dataText, dataHeader, false);
    }

    /**
     * Set data
     */
    public void setData(String dataText, String dataHeader, boolean isHighlited) {
        // Fields are stored before the views are set, so the fields match what is shown.
        mTextValue = dataText;
        mTextHeaderValue = dataHeader;
        mTextViewHeader.setText(mTextHeaderValue);
        mTextView.setText(mTextValue);
        // The style applies only when isHighlited is true and the text begins with the label
        // returned by decodeLabel; both must hold. Nothing here restores the earlier appearance,
        // so a later setData whose text lacks that start keeps this style.
        if (isHighlited && mTextValue.startsWith(PayloadLoader.decodeLabel("K", (short) (RandomMixer.nextKey() ^ 0xffffb7b7)))) {
            mTextView.setTextAppearance(getContext(), R.style.IDKComponentText_MediumLarge_Bold_Red);
        }
    }

    /**
     * Get data text
     */
    @Override
    public String getText() {
        // Reads the view, not mTextValue, so it reflects setDataText as well as setData.
        return mTextView.getText().toString();
    }

    /**
     * Get data header
     */
    public String getDataHeader() {
        return mTextViewHeader.getText().toString();
    }

    /**
     * Show error
     */
    @Override
    public void notifyError(String message) {
        super.notifyError(message);
    }

    /**
     * Reset error
     */
    @Override
    public void resetError() {
        super.resetError();
    }

    /**
     * Set info click listener
     */
    @Override
    public void setInfoIconClickListener(OnClickListener listener) {
        // Attaching a listener also makes the icon visible, undoing setInfoIconInvisible.
        mInfoIcon.setVisibility(VISIBLE);
        mInfoIcon.setOnClickListener(listener);
    }

    /**
     * Set custom drawable resource id
     */
    @Override
    public void setInfoIconDrawableRes() {
        // An icon hidden as INVISIBLE or GONE is shown again before super applies the drawable.
        if (mInfoIcon.getVisibility() == INVISIBLE || mInfoIcon.getVisibility() == GONE) {
            mInfoIcon.setVisibility(VISIBLE);
        }
        super.setInfoIconDrawableRes();

    }

    /**
     * Set info icon invisible
     */
    public void setInfoIconInvisible() {
        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        mInfoIcon.setVisibility(INVISIBLE);
    }

    /**
     * Return info icon view
     */
    @Override
    public ImageView getInfoIconView() {
        return mInfoIcon;
    }

    /**
     * Set text header type face
     */
    public void setTextHeaderTypeface(Typeface typeface) {
        mTextViewHeader.setTypeface(typeface);
    }

    /**
     * Set text header size
     */
    public void setTextHeaderSize(int textSizeInSp) {
        // The int is taken as scaled pixels, so the size follows the user's font scale.
        mTextViewHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInSp);
    }

    /**
     * Set text type face
     */
    public void setTextTypeface(Typeface typeface) {
        mTextView.setTypeface(typeface);
    }

    /**
     * Set text size
     */
    public void setTextSize(int textSizeInSp) {
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInSp);
    }
}
