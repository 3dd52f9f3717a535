package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows an icon with a text to display the result of a flow
 */

public class IDKResultComponent extends IDKComponent {

	/**
	 * These are the values of the idk_result attribute. displayResultImage sets an icon only for
	 * these two.
	 */
	public static final int RESULT_OK = 0;
	public static final int RESULT_ERROR = 1;

	//Set ok result for default result
	private static final int DEFAULT_RESULT = RESULT_OK;

	//Identifier of layout
	private static final int VIEW_ID = R.layout.component_result;

	//Identifier of result icons
	private static final int IMAGE_OK = R.drawable.ic_result_ok;
	private static final int IMAGE_ERROR = R.drawable.ic_result_error;

	private ImageView mImageView;
	/**
	 * These are the icons shown by displayResultImage, set through setResultIcons or the
	 * three-argument setResultType.
	 */
	private Drawable iconResultOk;
	private Drawable iconResultError;

	private TextView mText;
	private String mTextValue;
    private int mIdTextColor;
	private int mResultType;
	
	/**
	 * Constructor
	 *
	 * @param context
	 */
	public IDKResultComponent(Context context) {
		super(context);
		init(context, null);
	}

	/**
	 * Constructor
	 *
	 * @param context
	 * @param attrs
	 */
	public IDKResultComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Constructor
	 *
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public IDKResultComponent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/*
	 * Init method called in every constructor to load layout resource and
	 * get styleable attributes
	 */
	private void init(Context context, AttributeSet attrs) {
		loadView(context, VIEW_ID);

		TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent,
				0, 0);

		try {

			// Defaults to RESULT_OK when the attribute is absent.
			mResultType = arr.getInteger(R.styleable.IDKComponent_idk_result, DEFAULT_RESULT);
            // -1 means no text color attribute, and loadData then leaves the current color.
            mIdTextColor = arr.getResourceId(R.styleable.IDKComponent_idk_text_color, -1);
            mTextValue = arr.getString(R.styleable.IDKComponent_idk_text);

		} finally {
			// Recycled in finally, so the TypedArray is released even if reading an attribute
			// throws.
			arr.recycle();
		}

		iconResultOk = getResources().getDrawable(IMAGE_OK);
		iconResultError = getResources().getDrawable(IMAGE_ERROR);
		findViews();
		loadData();
		setListeners();
	}

	private void setListeners() {

	}

	private void findViews() {
        mText = (TextView) findViewById(R.id.component_result_tv);
		mImageView = (ImageView) findViewById(R.id.component_result_iv);
    }

	private void loadData() {
		mText.setText(mTextValue);

        if (mIdTextColor != -1) {
            loadColorOrDrawable(mText, mIdTextColor);
        }

		displayResultImage();
    }

    /**
     * Used when a message is passed. Unlike loadData(), it does not reapply the attribute text
     * color.
     */
    private void loadData(String text) {
        mText.setText(text);
        displayResultImage();
	}

	/**
	 * Shows the icon of the current result type, only for IDKResultComponent.RESULT_OK or
	 * IDKResultComponent.RESULT_ERROR
	 * 
	 * @return void
	 */
	public void displayResultImage() {
		// Any other result type leaves the current image and tag unchanged.
		switch (mResultType) {
		case RESULT_OK:
			mImageView.setImageDrawable(iconResultOk);
			// The tag holds the result as a string, for example "1" for RESULT_ERROR, so the shown
			// result can be read back from the view.
			mImageView.setTag(String.valueOf(RESULT_OK));
			break;
		case RESULT_ERROR:
			mImageView.setImageDrawable(iconResultError);
			mImageView.setTag(String.valueOf(RESULT_ERROR));
			break;
		}
	}

	/**
	 * Sets the icons used for ok and error results; null values keep the current icon. To set a
	 * custom icon for a single result use setResultType(int resultType, String message, Drawable
	 * customDrawable)
	 * 
	 * @param success Drawable
	 * @param error  Drawable
	 * @return void
	 */
	public void setResultIcons(Drawable success, Drawable error) {

		// The layout params are replaced with wrap-content and a large margin on every side, even
		// when both drawables are null.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = Math.round(getResources().getDimension(R.dimen.idk_margin_large));
		params.setMargins(margin, margin, margin, margin);
		mImageView.setLayoutParams(params);
		if (success != null) {
			iconResultOk = success;
		}

		if (error != null) {
			iconResultError = error;
		}

	}

	/**
	 * Returns text value
	 * @return String of text content
	 */
	@Override
	public String getText() {
		return mText.getText().toString();
	}

	/*
	 * Methods not implemented, we have not sure about need of this
	 */

	@Override
	public void notifyError(String error) {

	}

	@Override
	public void resetError() {

	}

	/**
	 * Sets the result to show and reloads the text and color from the attributes
	 * 
	 * @param resultType int showing the result
	 * @return void
	 */
	public void setResultType(int resultType) {
		mResultType = resultType;
		// Reapplies the text from the attributes, replacing any message set by the other
		// overloads.
		loadData();
	}

	/**
	 * Sets the result to show with the given message
	 * 
	 * @param resultType int showing the result
	 * @param result     String the message we want to show next of icon
	 * @return void
	 */
	public void setResultType(int resultType, String result) {
		mResultType = resultType;
		loadData(result);
	}

	/**
	 * Sets the result to show with the given message and icon
	 * 
	 * @param resultType   int showing the result
	 * @param result       String the message we want to show next of icon
	 * @param resultIcon   Drawable the icon to show as result
	 * @return void
	 */
	public void setResultType(int resultType, String result, Drawable resultIcon) {
		mResultType = resultType;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Uses the normal margin, while setResultIcons uses the large one.
		int margin = Math.round(getResources().getDimension(R.dimen.idk_margin_normal));
		params.setMargins(margin, margin, margin,margin);
		mImageView.setLayoutParams(params);
		switch (mResultType) {
		case RESULT_OK:
			// Unlike setResultIcons, a null resultIcon here clears the icon for this result type.
			iconResultOk = resultIcon;
			loadData(result);
			break;
		case RESULT_ERROR:
			iconResultError = resultIcon;
			loadData(result);
			break;
		// Unknown result types update only the text, and the image stays as it was.
		default:
			loadData(result);
			break;
		}
	}

}
