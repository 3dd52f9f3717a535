package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Text with leader image text on left and aligned left above text
 */
public class IDKTextWithLeftImageComponent extends IDKComponent {

    public ImageView mImageView;
    public Drawable mImageResource;
    public TextView mHeader;
    public TextView mFooter;
    public String mHeaderValue;
    public String mFooterValue;
    public View mDivider;

    public IDKTextWithLeftImageComponent(Context context) {
        super(context);
        init(context, null);
    }

    public IDKTextWithLeftImageComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IDKTextWithLeftImageComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Initialize within constructor
     */
    private void init(Context context, AttributeSet attrs) {
        // Must come before findViews, which looks up children of this layout.
        loadView(context, R.layout.component_text_with_left_image);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent, 0, 0);
        try {
            mImageResource = a.getDrawable(R.styleable.IDKComponent_idk_icon);
            // The header takes idk_text and the footer takes idk_footer.
            mHeaderValue = a.getString(R.styleable.IDKComponent_idk_text);
            mFooterValue = a.getString(R.styleable.IDKComponent_idk_footer);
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
        mImageView = findViewById(R.id.component_text_with_left_image_iv);
        mDivider = findViewById(R.id.component_text_with_left_image_divider_iv);
        mHeader = findViewById(R.id.component_text_with_left_header_tv);
        mFooter = findViewById(R.id.component_text_with_left_tv);
    }

    /**
     * Load data from XML
     */
    private void loadData() {
        mHeader.setText(mHeaderValue);
        mFooter.setText(mFooterValue);
        // Visibility is decided after the text is set, so it reflects the XML footer value.
        setFooterVisible();
        mImageView.setImageDrawable(mImageResource);
    }

    /**
     * Only show second text value if its text is not empty
     */
    private void setFooterVisible() {
        // Shows the footer when it has text and hides it when the text is null or empty.
        if (mFooterValue != null && !mFooterValue.isEmpty()) {
            mFooter.setVisibility(VISIBLE);
        } else {
            mFooter.setVisibility(GONE);
        }
    }

    /**
     * Set data header - above text
     */
    public void setData(String dataHeader, Drawable drawable) {
        // Footer text and visibility are left as they are.
        mHeaderValue = dataHeader;
        mImageResource = drawable;
        mImageView.setImageDrawable(mImageResource);
        mHeader.setText(mHeaderValue);
    }

    /**
     * Set header data - top one
     */
    public void setHeaderData(String dataHeader) {
        mHeaderValue = dataHeader;
        mHeader.setText(mHeaderValue);
    }

    /**
     * Set footer data - seconde text bottom one
     */
    public void setFooterData(String dataFooter) {
        mFooterValue = dataFooter;
        mFooter.setText(mFooterValue);
        // Same rule as on load: null or empty text hides the footer.
        setFooterVisible();
    }


    /**
     * Set icon to ImageView
     */
    public void setImageView(int resourceID) {
        // Zero and negative ids are ignored and the current image stays.
        if (resourceID > 0) {
            mImageView.setImageResource(resourceID);
        }
    }

    /**
     * Hide divider
     */
    public void hideDivider() {
        mDivider.setVisibility(GONE);
    }

    /**
     * Get text
     */
    @Override
    public String getText() {
        // Returns the header text, not the footer.
        return mHeader.getText().toString();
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

    public void setOnIconClickListener(OnClickListener listener) {
        mImageView.setOnClickListener(listener);
    }
}
