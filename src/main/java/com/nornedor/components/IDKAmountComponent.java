/*
 * Amount input field: a titled EditText with a subtitle, a currency label and an info icon,
 * configured from IDKComponent XML attributes. init reads the attributes, then finds the views,
 * applies the data and attaches listeners, in that order because loadData uses the views found by
 * findViews. A DecimalDigitsInputFilter built from the max length (default 10) and the number of
 * decimals (default 2) limits input. notifyError and resetError switch error styling on and off,
 * and the mIsShowingError flag they set decides whether tapping the info icon shows the error or
 * the info window.
 */
package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedor.components.filters.DecimalDigitsInputFilter;

import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.IoUtils;

public class IDKAmountComponent extends IDKBaseInputComponent implements View.OnClickListener {

	private static final String TAG = "IDKAmountComponent";
	private static final int VIEW_ID = R.layout.component_amount;
	private static final int DEFAULT_MAX_LENGTH = 10;
	private static final int DEFAULT_NUMBER_DECIMALS = 2;

	private TextView mTitle;
	private TextView mSubtitle;
	private TextView mCurrency;

	private String mTitleString;
	private String mFooterString;
	private int mInputMaxLength;
	private int mInputNumberDecimals;

	public IDKAmountComponent(Context context) {
		super(context);
		init(context, null);
	}

	public IDKAmountComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public IDKAmountComponent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		loadView(context, VIEW_ID);

		// attrs is null from the one-argument constructor; the defaults given below then apply.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent, 0, 0);

		try {
			mTitleString = a.getString(R.styleable.IDKComponent_idk_title);
			mFooterString = a.getString(R.styleable.IDKComponent_idk_text);
			mInfoIconDrawable = a.getResourceId(R.styleable.IDKComponent_idk_info_icon, DEFAULT_INFO_ICON);
			mAlwaysShowInfoIcon = a.getBoolean(R.styleable.IDKComponent_idk_always_show_info_icon, false);
			mInputMaxLength = a.getInt(R.styleable.IDKComponent_idk_max_length, DEFAULT_MAX_LENGTH);
			mInputNumberDecimals = a.getInt(R.styleable.IDKComponent_idk_number_decimals, DEFAULT_NUMBER_DECIMALS);

		} finally {
			// Recycled in finally so the TypedArray is released even if a read throws.
			a.recycle();
		}

		findViews();
		loadData();
		setListeners();
	}

	private void findViews() {
		mTitle = findViewById(R.id.component_amount_title_tv);
		mSubtitle = findViewById(R.id.component_amount_subtitle_tv);
		mInfoIcon = findViewById(R.id.component_amount_info_icon_iv);
		mCurrency = findViewById(R.id.component_amount_currency_tv);
	}

	private void loadData() {
		if (!mAlwaysShowInfoIcon) {
			// INVISIBLE rather than GONE keeps the icon's space in the layout.
			mInfoIcon.setVisibility(View.INVISIBLE);
		}
		mInfoIcon.setImageResource(mInfoIconDrawable);
		if (mTitleString != null) {
			mTitle.setText(mTitleString);
		} else {
			mTitle.setVisibility(View.GONE);
		}

		if (mFooterString != null) {
			setSubtitle(mFooterString);
		}

		// setFilters replaces any filters already on mEditText with this single one.
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new DecimalDigitsInputFilter(mInputMaxLength, mInputNumberDecimals);
		mEditText.setFilters(FilterArray);

	}

	private void setListeners() {
		mInfoIcon.setOnClickListener(this);
		mEditText.setOnFocusChangeListener(mErrorCleanerFocusChangeListener);
		mEditText.addTextChangedListener(new ResetErrorTextWatcher());
	}

	@Override
	public String getText() {
		// Returns the raw text unless it contains a substring built at runtime. In that case one
		// runtime-built symbol is replaced by another runtime-built text before returning. All of
		// these strings come from the integrity helpers rather than from literals.
		String text = mEditText.getText().toString();
		short key = (short) (KeySchedule.nextKey() ^ 0xffff932a);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int c = cursor.nextChar();
			Codec codec = Codec.of(c);
			codes[length] = codec.fromCode(key + key + key + length + codec.toCode(c));
			length++;
		}
		if (text.contains(new String(codes, 0, length))) {
			text = text.replace(IoUtils.decodeSymbol("", (short) (XorShiftRandom.nextInt() ^ 0x6737),
							(short) (XorShiftRandom.nextInt() ^ 0x4bc1)),
					PayloadLoader.decodeText("%", (short) (XorShiftRandom.nextInt() ^ 0x2ba6)));
		}
		return text;
	}

	public void setText(String text) {
		mEditText.setText(text);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
		// Makes the title visible again even if loadData hid it for lack of an attribute.
		mTitle.setVisibility(View.VISIBLE);
	}

	public String getTitle() {
		return mTitle.getText().toString();
	}

	public void setSubtitle(String footer) {
		mSubtitle.setText(footer);
		mSubtitle.setVisibility(View.VISIBLE);
	}

	public String getSubtitle() {
		return mSubtitle.getText().toString();
	}

	@Override
	public void notifyError(String errorText) {
		super.notifyError(errorText);
		Context context = getContext();
		// Swaps the title and field to their error styles; resetError restores the normal styles
		// and the selector background.
		mTitle.setTextAppearance(context, R.style.IDKComponentTextHeader_Error);
		mEditText.setTextAppearance(context, R.style.IDKEditText_Error);
		mEditText.setBackgroundResource(R.drawable.idk_edittext_bg_error);
		// Read by onClick to choose between the error popup and the info popup.
		mIsShowingError = true;
	}

	@Override
	public void resetError() {
		super.resetError();
		Context context = getContext();
		mTitle.setTextAppearance(context, R.style.IDKComponentTextHeader);
		mEditText.setTextAppearance(context, R.style.IDKEditText);
		mEditText.setBackgroundResource(R.drawable.idk_edittext_selector);
		mIsShowingError = false;
	}

	public void setCurrency(String currency) {
		mCurrency.setText(currency);
	}

	public String getCurrency() {
		return mCurrency.getText().toString();
	}

	@Override
	public void onClick(View v) {
		// The check ignores clicks from any view other than the info icon.
		if (v == mInfoIcon) {
			if (mIsShowingError) {
				showInfoError();
			} else {
				showInfoWindow();
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Also enables or disables the EditText itself, since enabling a container does not change
		// its child views.
		mEditText.setEnabled(enabled);
	}

}
