/*
 * Shows one line of text next to an icon and a divider. init reads idk_icon and idk_text,
 * findViews binds the inherited mInfoIcon, the divider and the text view, and loadData shows both
 * values. The drawable is placed in mInfoIcon rather than in a view of its own, so setData and
 * setOnIconClickListener both act on that inherited view.
 */
package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class IDKTextViewWithImageViewComponent extends IDKComponent {

    public TextView mTextView;
    public Drawable mImageResource;
    public String mTextValue;
    public View mDivider;

    public IDKTextViewWithImageViewComponent(Context context) {
        super(context);
        init(context, null);
    }

    public IDKTextViewWithImageViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IDKTextViewWithImageViewComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Initialize within constructor
     */
    private void init(Context context, AttributeSet attrs) {

        // Called before findViews, which looks the views up by id within this component.
        loadView(context, R.layout.component_textview_with_imageview);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent, 0, 0);

        try {
            // Absent attributes give null: no icon drawable and empty text.
            mImageResource = a.getDrawable(R.styleable.IDKComponent_idk_icon);
            mTextValue = a.getString(R.styleable.IDKComponent_idk_text);
        } finally {
            a.recycle();
        }

        this.findViews();
        this.loadData();

    }

    /**
     * Find all needed views
     */
    private void findViews() {
        // The icon is bound to the inherited mInfoIcon field, which loadData and setData fill.
        mInfoIcon = findViewById(R.id.component_input_icon_iv);
        mDivider = findViewById(R.id.component_textview_with_imageview_divider_iv);
        mTextView = findViewById(R.id.component_textview_with_imageview_tv);
    }

    /**
     * Load data from XML
     */
    private void loadData() {
        mTextView.setText(mTextValue);
        mInfoIcon.setImageDrawable(mImageResource);
    }

    /**
     * Set data
     */
    public void setData(String dataText, Drawable drawable) {
        mTextValue = dataText;
        mImageResource = drawable;
        // A null drawable clears the icon.
        mInfoIcon.setImageDrawable(mImageResource);
        mTextView.setText(mTextValue);
    }

    /**
     * Set data
     */
    public void setData(String dataText) {
        // Keeps the current icon; only the text is replaced.
        mTextValue = dataText;
        mTextView.setText(mTextValue);
    }

    /**
     * Hide divider
     */
    public void hideDivider() {
        mDivider.setVisibility(GONE);
    }

    /**
     * Set icon click listener
     */
    public void setOnIconClickListener(OnClickListener iconClickListener) {
        mInfoIcon.setOnClickListener(iconClickListener);
    }

    /**
     * Get text
     */
    @Override
    public String getText() {
        // Reads the view, which both setData overloads keep in step with mTextValue.
        return mTextView.getText().toString();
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

}
