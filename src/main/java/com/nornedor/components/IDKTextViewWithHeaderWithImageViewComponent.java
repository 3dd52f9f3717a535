/*
 * Lays out an image beside a nested header-and-text component, with a divider and a clickable
 * linear layout. init reads idk_icon, idk_text and idk_title. findViews binds the image, the
 * divider, the nested IDKTextViewWithHeaderComponent and the linear layout. loadData then hands
 * the text pair to the nested component and the drawable to the image. Text goes through the
 * nested component's two-argument setData, and the text getters read back from it, so this class
 * keeps copies of the values but not the views that show them.
 */
package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class IDKTextViewWithHeaderWithImageViewComponent extends IDKComponent {

    public ImageView mImageView;
    public Drawable mImageResource;
    public IDKTextViewWithHeaderComponent mTextWithHeader;
    public View mDivider;
    public String mTextValue;
    public String mHeaderValue;
    public LinearLayout mLinearLayout;

    public IDKTextViewWithHeaderWithImageViewComponent(Context context) {
        super(context);
        init(context, null);
    }

    public IDKTextViewWithHeaderWithImageViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IDKTextViewWithHeaderWithImageViewComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Initialize within constructor
     */
    private void init(Context context, AttributeSet attrs) {

        // Called before findViews, which looks these views up by id within this component.
        loadView(context, R.layout.component_textviewwithheader_with_imageview);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent, 0, 0);

        try {
            // getDrawable gives null when idk_icon is absent, and loadData then shows no image.
            mImageResource = a.getDrawable(R.styleable.IDKComponent_idk_icon);
            mTextValue = a.getString(R.styleable.IDKComponent_idk_text);
            mHeaderValue = a.getString(R.styleable.IDKComponent_idk_title);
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
        mImageView = findViewById(R.id.component_textviewwithheader_with_imageview_iv);
        mDivider = findViewById(R.id.component_textviewwithheader_with_imageview_divider_iv);
        // The text and header live in a nested IDKTextViewWithHeaderComponent, so its setters and
        // getters are used for them.
        mTextWithHeader = findViewById(R.id.component_textviewwithheader_with_imageview_tvwh);
        mLinearLayout = findViewById(R.id.component_textviewwithheader_with_imageview_ll);
    }

    /**
     * Load data from XML
     */
    private void loadData() {
        // Goes through the nested two-argument setData, which never highlights.
        mTextWithHeader.setData(mTextValue, mHeaderValue);
        mImageView.setImageDrawable(mImageResource);
    }

    /**
     * Set data
     */
    public void setData(String dataText, String dataHeader, Drawable drawable) {
        mHeaderValue = dataHeader;
        mTextValue = dataText;
        mImageResource = drawable;
        // A null drawable here clears the image.
        mImageView.setImageDrawable(mImageResource);
        mTextWithHeader.setData(mTextValue, mHeaderValue);
    }

    /**
     * Set data
     */
    public void setData(String dataText, String dataHeader) {
        // Leaves the image as it was; only the text pair changes.
        mHeaderValue = dataHeader;
        mTextValue = dataText;
        mTextWithHeader.setData(mTextValue, mHeaderValue);
    }

    /**
     * Hide divider
     */
    public void hideDivider() {
        mDivider.setVisibility(GONE);
    }

    /**
     * Hide icon
     */
    public void hideIcon() {
        // GONE frees the icon's layout space, unlike INVISIBLE.
        mImageView.setVisibility(GONE);
    }

    /**
     * Get data header
     */
    public String getHeader() {
        return mTextWithHeader.getDataHeader();
    }

    /**
     * Set icon click listener
     *
     * @param iconClickListener click listener
     */
    public void setOnIconClickListener(OnClickListener iconClickListener) {
        // Only the image receives this listener; clicks on the rest of the row go to the one set
        // through setOnClickListener.
        mImageView.setOnClickListener(iconClickListener);
    }

    /**
     * Set click listener on entire linear layout
     *
     * @param clickListener click listener
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        // The listener goes to mLinearLayout, not to this view; super.setOnClickListener is never
        // called, so this component itself gets no listener from here.
        mLinearLayout.setOnClickListener(clickListener);
    }

    /**
     * Get text
     */
    @Override
    public String getText() {
        // Reads from the nested component, which in turn reads its body view.
        return mTextWithHeader.getText();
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
