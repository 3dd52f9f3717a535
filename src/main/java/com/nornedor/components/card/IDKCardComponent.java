/*
 * A payment-card view that inflates one layout, caches its child views, and exposes setters and
 * show/hide calls that each change one part of the card: number, expiry, name, CVV, top icons,
 * sticker, footer and wallet overlay. The constructors all run init, which reads the standalone
 * and wallet flags before findViews, because findViews already uses the wallet flag. Standalone
 * cards stay passive. List cards forward clicks on the top and data areas to an
 * OnCardSelectedListener and start a drag when scrolled. Click and touch handling is wired only
 * when a caller invokes setListeners().
 */
package com.nornedor.components.card;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornedor.components.IDKComponent;
import com.nornedor.components.R;

/**
 * The component is its own OnClickListener, so the top, data and footer views registered in
 * setListeners() all report to the single onClick below.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class IDKCardComponent extends IDKComponent implements View.OnClickListener {

    /**
     * setTopIconsColor treats only TOP_ICONS_WHITE specially; any other int, including
     * TOP_ICONS_BLACK, selects the black icon set.
     */
    public static final int TOP_ICONS_BLACK = 0;
    public static final int TOP_ICONS_WHITE = 1;

    /**
     * Layout passed to loadView in init; every id looked up in findViews and in the by-id lookups
     * in later methods must exist in it.
     */
    private static final int VIEW_ID = R.layout.component_card;

    private View mCardRootLayout;
    private View mCardLayout;
    private View mCardTop;
    private View mCardDataView;
    private View mFooter;
    private LinearLayout mInactiveLayer;
    private RelativeLayout mCardFooterLeftInformation;
    private RelativeLayout mCardFooterRightInformation;
    /**
     * Also cast to ImageView in setInfoIconDrawable, so the view behind this id must be an
     * ImageView.
     */
    public View mFooterEdit;
    private View mFooterEditLayout;

    /**
     * Standalone cards keep the footer edit icon and the show-CVV row and ignore clicks and drags;
     * list cards (false) hide both and forward clicks and drags.
     */
    private boolean mStandalone;
    private TextView mCardNumberTextView;
    private TextView mCardExpirationDate;
    private TextView mCardExpirationLabel;
    private TextView mCardName;
    private TextView mCardCvv;
    private TextView mCardCvvLabel;
    private ImageView mCardDataType;
    private ImageView mTopIcon1;
    private ImageView mTopIcon2;
    private ImageView mTopIcon3;
    private ImageView mTopIcon4;
    private ImageView mSticker;
    private TextView mCardNumberTextViewSticker;
    private LinearLayout mStickerExpirationDate;
    private TextView mCardStickerExpirationLabel;
    private TextView mCardStickerExpirationDate;
    private TextView mLeftText;
    private TextView mRightText;

    private LinearLayout mCardExpirationDateBelowNameLayout;
    private LinearLayout mCardCvvBelowNameLayout;
    private TextView mCardExpirationDateBelowNameLabel;
    private TextView mCardExpirationDateBelowNameValue;
    private TextView mCardCvvBelowNameLabel;
    private TextView mCardCvvBelowNameValue;

    private IDKCardButtonOverlayComponent mWalletOverlayButton;

    private TextView mMasterCardBusinessText;

    /**
     * Null until setListeners() runs; TouchListener reads it, which works only because
     * TouchListener is attached in that same method.
     */
    private GestureDetector mGestureDetector;
    private View mLeftArrow;
    private View mRightArrow;

    private String mCardNumber;
    private String mCardNumberObfuscated;

    private TextView mShowCvvTextView;
    private View mShowCvvLayout;

    private OnCardSelectedListener mOnCardSelectedListener;
    /**
     * Only stored and returned for callers; nothing in this class reads it.
     */
    private int mCardPosition;

    /**
     * Stored and returned through isSetListeners/setListeners(boolean) only; the no-argument
     * setListeners() does not check it.
     */
    private boolean setListeners = true;

    private boolean mIsWalletCard;

    /* Lifecycle methods */
    public IDKCardComponent(Context context) {
        super(context);
        init(context, null);
    }

    public IDKCardComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IDKCardComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    public IDKCardComponent(Context context, boolean standalone) {
        super(context);

        // Field initializers run before this line and init runs after it, so this value becomes
        // the default that the styled attribute in init can override.
        mStandalone = standalone;

        init(context, null);
    }

    /**
     * Initializes the View
     *
     * @param context Activity context
     */
    private void init(Context context, AttributeSet attrs) {
        loadView(context, VIEW_ID);
        // With null attrs (the one- and two-argument Context constructors pass none), the
        // TypedArray yields the defaults given in the getBoolean calls, so the flags keep their
        // current values.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent, 0, 0);
        try {
            mStandalone = a.getBoolean(R.styleable.IDKComponent_idk_card_standalone, mStandalone);
            mIsWalletCard = a.getBoolean(R.styleable.IDKComponent_idk_card_wallet, mIsWalletCard);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
        // The resource flag is consulted only when the attribute left the flag false, so the
        // resource can turn wallet mode on but never off.
        if (!mIsWalletCard){
            mIsWalletCard = context.getResources().getBoolean(R.bool.is_wallet);
        }

        // Must follow loadView, which puts the ids in place, and the flag reads above, since
        // findViews shows the overlay button based on mIsWalletCard.
        findViews();

        /** Hide this elements if is a list item */
        if (!mStandalone) {
            // INVISIBLE keeps the edit icon's space so the footer layout does not shift, while
            // GONE removes the show-CVV row entirely.
            mFooterEdit.setVisibility(View.INVISIBLE);
            mShowCvvLayout.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        mCardRootLayout = (View) findViewById(R.id.component_card_root_rl);
        mCardLayout = (View) findViewById(R.id.component_card_ll);
        mCardTop = (View) findViewById(R.id.component_card_top_ll);
        mCardDataView = (View) findViewById(R.id.component_card_data_rl);
        mShowCvvTextView = (TextView) findViewById(R.id.component_card_show_cvv_title);
        mShowCvvLayout = (View) findViewById(R.id.component_card_show_cvv_layout);
        mFooter = (View) findViewById(R.id.component_card_footer_ll);
        mFooterEdit = (View) findViewById(R.id.component_card_footer_edit_iv);
        mFooterEditLayout = (View) findViewById(R.id.component_card_footer_edit_layout);

        mCardNumberTextView = (TextView) findViewById(R.id.component_card_data_number_tv);
        mCardExpirationLabel = (TextView) findViewById(R.id.component_card_data_expiration_date_label);
        mCardExpirationDate = (TextView) findViewById(R.id.component_card_data_expiration_date_tv);
        mCardDataType = (ImageView) findViewById(R.id.component_card_data_type_iv);
        mCardName = (TextView) findViewById(R.id.component_card_data_name_tv);
        mCardCvvLabel = (TextView) findViewById(R.id.component_card_data_cvv_label_tv);
        mCardCvv = (TextView) findViewById(R.id.component_card_data_cvv_value_tv);
        mTopIcon1 = (ImageView) findViewById(R.id.component_card_top_icon_1_iv);
        mTopIcon2 = (ImageView) findViewById(R.id.component_card_top_icon_2_iv);
        mTopIcon3 = (ImageView) findViewById(R.id.component_card_top_icon_3_iv);
        mTopIcon4 = (ImageView) findViewById(R.id.component_card_top_icon_4_iv);

        mSticker = (ImageView) findViewById(R.id.component_card_sticker);
        mCardNumberTextViewSticker = (TextView) findViewById(R.id.component_card_data_number_tv_sticker);
        mInactiveLayer = (LinearLayout) findViewById(R.id.component_card_frame_inactive_layer);
        mStickerExpirationDate = (LinearLayout) findViewById(R.id.component_card_data_midd_ll_sticker);
        mCardStickerExpirationLabel = (TextView) findViewById(R.id.component_card_sticker_data_expiration_date_label_tv);
        mCardStickerExpirationDate = (TextView) findViewById(R.id.component_card_sticker_data_expiration_date_tv);

        mLeftArrow = (View) findViewById(R.id.component_card_left_arrow_iv);
        mRightArrow = (View) findViewById(R.id.component_card_right_arrow_iv);
        mRightText = (TextView) findViewById(R.id.component_card_footer_text_right_tv);
        mLeftText = (TextView) findViewById(R.id.component_card_footer_text_left_tv);

        mCardExpirationDateBelowNameLayout = (LinearLayout) findViewById(R.id.component_card_data_expiration_date_below_name);
        mCardExpirationDateBelowNameLabel = (TextView) findViewById(R.id.component_card_data_expiration_date_below_name_label);
        mCardExpirationDateBelowNameValue = (TextView) findViewById(R.id.component_card_data_expiration_date_below_name_value);
        mCardCvvBelowNameLayout = (LinearLayout) findViewById(R.id.component_card_data_cvv_below_name);
        mCardCvvBelowNameLabel = (TextView) findViewById(R.id.component_card_data_cvv_below_name_label);
        mCardCvvBelowNameValue = (TextView) findViewById(R.id.component_card_data_cvv_below_name_value);

        mWalletOverlayButton = (IDKCardButtonOverlayComponent) findViewById(R.id.component_card_wallet_overlay);

        // The overlay's visibility is only ever raised here; a non-wallet card keeps whatever
        // visibility the layout gives it.
        if (mIsWalletCard) {
            mWalletOverlayButton.setVisibility(VISIBLE);
        }
        mMasterCardBusinessText = (TextView) findViewById(R.id.component_card_mastercard_business_TV);

        mCardFooterLeftInformation = (RelativeLayout) findViewById(R.id.component_card_footer_left_rl);
        mCardFooterRightInformation = (RelativeLayout) findViewById(R.id.component_card_footer_right_rl);
    }

    public void hideFooterEditLayout() {
        mFooter.setVisibility(GONE);
        mFooterEditLayout.setVisibility(GONE);
    }

    /**
     * Besides revealing the show-CVV row, aligns the name edit layout to the start edge.
     */
    public void showOptionToShowCvvLayout() {

        mShowCvvLayout.setVisibility(VISIBLE);

        RelativeLayout editLayout = (RelativeLayout) findViewById(R.id.component_card_data_name_edit_layout);

        editLayout.setGravity(Gravity.START);
    }

    public void hideOptionToShowCVVLayout() {
        mShowCvvLayout.setVisibility(GONE);

        RelativeLayout editLayout = (RelativeLayout) findViewById(R.id.component_card_data_name_edit_layout);
        editLayout.setGravity(Gravity.START);
    }

    public void setShowCvvText(String showCvvText) {
        // Same view as mShowCvvTextView; Html.fromHtml lets the caller pass simple markup that is
        // rendered as styled text.
        TextView carShowCvvTextview = (TextView) findViewById(R.id.component_card_show_cvv_title);

        carShowCvvTextview.setText(Html.fromHtml(showCvvText));
    }

    public void setCardShowCvvClickListener(OnClickListener onClickListener) {
        mShowCvvTextView.setOnClickListener(onClickListener);
    }

    public void showNavigationLeftArrowWithListener(OnClickListener onClickListener) {
        mLeftArrow.setVisibility(VISIBLE);
        mLeftArrow.setOnClickListener(onClickListener);
    }

    public void showNavigationRightArrowWithListener(OnClickListener onClickListener) {
        mRightArrow.setVisibility(VISIBLE);
        mRightArrow.setOnClickListener(onClickListener);
    }

    public void hideNavigationLeftArrow() {
        mLeftArrow.setVisibility(GONE);
    }

    public void hideNavigationRightArrow() {
        mRightArrow.setVisibility(GONE);
    }

    /**
     * Must be called explicitly after construction; until then the card reacts to no clicks or
     * touches. The top, data and footer views get onClick, while the card layout, top and data
     * views get a touch listener that feeds the gesture detector, so the top and data views have
     * both.
     */
    public void setListeners() {
        mCardTop.setOnClickListener(this);
        mCardDataView.setOnClickListener(this);
        mFooter.setOnClickListener(this);

        // Calling this again replaces the detector and listeners, so repeat calls do not stack
        // handlers.
        mGestureDetector = new GestureDetector(getContext(), new MyGestureDetector());

        TouchListener touchListener = new TouchListener();

        mCardLayout.setOnTouchListener(touchListener);
        mCardTop.setOnTouchListener(touchListener);
        mCardDataView.setOnTouchListener(touchListener);
    }

    public void setCardBackground(int drawable) {
        mCardLayout.setBackgroundResource(drawable);
    }

    public void setCardFooterBackground(int drawable) {
        mFooter.setBackgroundResource(drawable);
    }


    public void setCardOverlayButtonBackground(int res) {
        mWalletOverlayButton.setBackground(res);
    }

    public void setCardNumberTextView(String cardNumber) {
        mCardNumber = cardNumber;
        fillCardNumber();
    }

    public void setStickerCardNumberTextView(String number) {
        mCardNumberTextViewSticker.setText(number);
    }

    public void setStickerCardExpirationLabel(String label) {
        mCardStickerExpirationLabel.setText(label);
    }

    public void setStickerCardExpirationDate(String date) {
        mCardStickerExpirationDate.setText(date);
    }

    private void fillCardNumber() {
        mCardNumberTextView.setText(mCardNumber);
    }

    public void setCardNumberObfuscated(String cardNumber){
        mCardNumberObfuscated = cardNumber;
        fillCardNumberObfuscated();
    }

    private void fillCardNumberObfuscated() {
        mCardNumberTextView.setText(mCardNumberObfuscated);
    }

    public void setCardExpirationLabel(String expirationLabel) {
        mCardExpirationLabel.setText(expirationLabel);
    }

    public void setCardExpirationDate(String expirationDate) {
        mCardExpirationDate.setText(expirationDate);
    }

    /**
     * INVISIBLE keeps the label's and date's space, so the surrounding card text does not move.
     */
    public void hideCardExpirationDate() {
        mCardExpirationDate.setVisibility(INVISIBLE);
        mCardExpirationLabel.setVisibility(INVISIBLE);
    }

    public void hideStickerCardExpirationDate() {
        mCardStickerExpirationDate.setVisibility(INVISIBLE);
        mCardStickerExpirationLabel.setVisibility(INVISIBLE);
    }

    public void hideStickerCardExpirationDateNumber() {
        mCardStickerExpirationDate.setVisibility(INVISIBLE);
    }

    public void hideCardExpirationDateNumber() {
        mCardExpirationDate.setVisibility(INVISIBLE);
    }

    public void setCardDataTypeIcon(int drawable) {
        mCardDataType.setImageResource(drawable);
    }

    public void setCardName(String name) {
        mCardName.setText(name);
    }

    public void setCardCVVLabel(String label) {
        mCardCvvLabel.setText(label);
    }

    public void setCardCVV(String cvv) {
        mCardCvv.setText(cvv);
    }

    public void hideCardCVV() {
        mCardCvv.setVisibility(INVISIBLE);
        mCardCvvLabel.setVisibility(INVISIBLE);
    }

    public void setCardFooterTitle(String title) {
        TextView footerTitle = (TextView) findViewById(R.id.component_card_footer_title_tv);
        footerTitle.setText(title);
    }

    @Override
    public void setInfoIconDrawable(Drawable drawable) {
        // A null drawable is ignored, leaving the current footer icon in place.
        if (drawable != null) {
            ((ImageView) mFooterEdit).setImageDrawable(drawable);
        }
    }

    public void setCardFooterEditClickListener(OnClickListener onClickListener) {
        mFooterEdit.setOnClickListener(onClickListener);
    }

    public void setCardFooterLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setCardFooterRightText(String text) {
        mRightText.setText(text);
    }

    public void setMasterCardBusinessText(String text) {
        mMasterCardBusinessText.setText(text);
    }

    public void hideMasterCardBusinessText() {
        mMasterCardBusinessText.setVisibility(INVISIBLE);
    }

    public void showMasterCardBusinessText() {
        mMasterCardBusinessText.setVisibility(VISIBLE);
    }

    public void setCardFooterRightIconText(String text) {
        TextView iconFooterRight = (TextView) findViewById(R.id.component_card_footer_icon_right_tv);
        iconFooterRight.setText(text);
    }

    public void setCardFooterLeftIconText(String text) {
        TextView iconFooterLeft = (TextView) findViewById(R.id.component_card_footer_icon_left_tv);
        iconFooterLeft.setText(text);
    }

    public void hideCardFooterInformation() {
        mCardFooterLeftInformation.setVisibility(View.INVISIBLE);
        mCardFooterRightInformation.setVisibility(View.INVISIBLE);
    }

    public void showCardFooterInformation() {
        mCardFooterLeftInformation.setVisibility(View.VISIBLE);
        mCardFooterRightInformation.setVisibility(View.VISIBLE);
    }

    public void hideSpentInformation() {
        // Looks up the same view held in mCardFooterRightInformation; showCardFooterInformation
        // makes it visible again.
        findViewById(R.id.component_card_footer_right_rl).setVisibility(INVISIBLE);
    }

    public void showCardData() {
        // The below-name expiry and CVV rows use GONE when hidden, so other content closes up
        // around them, unlike the INVISIBLE used by the other hide methods.
        mCardExpirationDateBelowNameLayout.setVisibility(VISIBLE);
        mCardCvvBelowNameLayout.setVisibility(VISIBLE);
    }

    public void hideCardData() {
        mCardExpirationDateBelowNameLayout.setVisibility(GONE);
        mCardCvvBelowNameLayout.setVisibility(GONE);
    }

    public void setCardExpirationDateBelowNameLabel(String text) {
        mCardExpirationDateBelowNameLabel.setText(text);
    }

    public void setCardExpirationDateBelowNameValue(String text) {
        mCardExpirationDateBelowNameValue.setText(text);
    }

    public void setCardCvvBelowNameLabel(String text) {
        mCardCvvBelowNameLabel.setText(text);
    }

    public void setCardCvvBelowNameValue(String text) {
        mCardCvvBelowNameValue.setText(text);
    }

    /* Utility methods */
    public void setCardTextColor(int resColor) {
        mCardNumberTextView.setTextColor(resColor);
        mCardExpirationLabel.setTextColor(resColor);
        mCardExpirationDate.setTextColor(resColor);
        mCardName.setTextColor(resColor);
        mCardCvvLabel.setTextColor(resColor);
        mCardCvv.setTextColor(resColor);
        mCardNumberTextViewSticker.setTextColor(resColor);
        mCardStickerExpirationDate.setTextColor(resColor);
        mCardStickerExpirationLabel.setTextColor(resColor);
        mMasterCardBusinessText.setTextColor(resColor);
        mCardExpirationDateBelowNameLabel.setTextColor(resColor);
        mCardExpirationDateBelowNameValue.setTextColor(resColor);
        mCardCvvBelowNameLabel.setTextColor(resColor);
        mCardCvvBelowNameValue.setTextColor(resColor);
    }

    public boolean isSetListeners() {
        return setListeners;
    }

    public void setListeners(boolean setListeners) {
        this.setListeners = setListeners;
    }

    public void setTopIconsColor(int type) {
        if (type == TOP_ICONS_WHITE) {
            mTopIcon1.setImageResource(R.drawable.ic_card_world_white);
            mTopIcon2.setImageResource(R.drawable.ic_card_contactless_white);
            mTopIcon3.setImageResource(R.drawable.ic_card_internet_shopping_white);
            mTopIcon4.setImageResource(R.drawable.ic_card_nfc_white);
        } else {
            mTopIcon1.setImageResource(R.drawable.ic_card_world_black);
            mTopIcon2.setImageResource(R.drawable.ic_card_contactless_black);
            mTopIcon3.setImageResource(R.drawable.ic_card_internet_shopping_black);
            mTopIcon4.setImageResource(R.drawable.ic_card_nfc_black);
        }
    }

    /**
     * Expects at least four flags, one for each top icon in order; a shorter array throws
     * ArrayIndexOutOfBoundsException. If any flag is true, the unset icons become GONE so the
     * shown ones close up; if all are false, all four become INVISIBLE and keep their space.
     * Example: {true,false,true,false} shows icons 1 and 3 and collapses 2 and 4, while
     * {false,false,false,false} leaves four empty slots.
     */
    public void loadCardIcons(boolean[] array) {
        boolean hide = array[0] || array[1] || array[2] || array[3];
        mTopIcon1.setVisibility(array[0] ? View.VISIBLE : hide ? View.GONE : View.INVISIBLE);
        mTopIcon2.setVisibility(array[1] ? View.VISIBLE : hide ? View.GONE : View.INVISIBLE);
        mTopIcon3.setVisibility(array[2] ? View.VISIBLE : hide ? View.GONE : View.INVISIBLE);
        mTopIcon4.setVisibility(array[3] ? View.VISIBLE : hide ? View.GONE : View.INVISIBLE);
    }

    public void moveCardIcon() {
        // INVISIBLE rather than GONE, so icon 4 keeps its slot while no longer drawn.
        mTopIcon4.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Standalone cards ignore all clicks; only list items report selection.
        if (!mStandalone) {
            handleOnClickForList(view);
        }
    }

    private void handleOnClickForList(View view) {
        // Footer clicks also arrive here but are ignored, and so is the component itself, which
        // onSingleTapConfirmed passes in; only the top and data views notify the listener.
        if (view == mCardTop || view == mCardDataView) {
            if (mOnCardSelectedListener != null) {
                mOnCardSelectedListener.onCardClick(this);
            }
        }
    }

    public void setOnCardSelectedListener(OnCardSelectedListener listener) {
        mOnCardSelectedListener = listener;
    }

    public boolean isStandalone() {
        return mStandalone;
    }

    @Override
    public String getText() {
        return null;
    }

    public int getCardPosition() {
        return mCardPosition;
    }

    public void setCardPosition(int position) {
        mCardPosition = position;
    }

    /**
     * Showing puts the inactive layer over the card along with the sticker. Hiding makes the
     * sticker INVISIBLE but removes the layer with GONE.
     */
    public void setStickerVisible(boolean visivilty) {
        if (visivilty) {
            mSticker.setVisibility(VISIBLE);
            mInactiveLayer.setVisibility(VISIBLE);
        } else {
            mSticker.setVisibility(INVISIBLE);
            mInactiveLayer.setVisibility(GONE);
        }
    }

    /**
     * Switches the face to sticker mode: only the sticker number view stays visible, and the
     * sticker expiry row is hidden too.
     */
    public void setStickerCard() {
        mCardExpirationLabel.setVisibility(INVISIBLE);
        mCardExpirationDate.setVisibility(INVISIBLE);
        mCardName.setVisibility(INVISIBLE);
        mCardCvvLabel.setVisibility(INVISIBLE);
        mCardCvv.setVisibility(INVISIBLE);
        mCardNumberTextView.setVisibility(INVISIBLE);
        mCardNumberTextViewSticker.setVisibility(VISIBLE);
        mStickerExpirationDate.setVisibility(INVISIBLE);
    }

    /**
     * Switches the face to a layout with name, CVV and number showing and the expiry and every
     * sticker view hidden.
     */
    public void setCustomCard() {
        mCardExpirationLabel.setVisibility(INVISIBLE);
        mCardExpirationDate.setVisibility(INVISIBLE);
        mCardName.setVisibility(VISIBLE);
        mCardCvvLabel.setVisibility(VISIBLE);
        mCardCvv.setVisibility(VISIBLE);
        mCardNumberTextView.setVisibility(VISIBLE);
        mCardNumberTextViewSticker.setVisibility(INVISIBLE);
        mStickerExpirationDate.setVisibility(INVISIBLE);
    }

    /**
     * Hides the number, the middle and bottom data rows, all four top icons and both footer
     * blocks; sticker views and the below-name rows are not touched.
     */
    public void hideSensitiveData() {
        mCardNumberTextView.setVisibility(INVISIBLE);
        findViewById(R.id.component_card_data_midd_ll).setVisibility(INVISIBLE);
        findViewById(R.id.component_card_data_bottom_ll).setVisibility(INVISIBLE);
        mTopIcon1.setVisibility(INVISIBLE);
        mTopIcon2.setVisibility(INVISIBLE);
        mTopIcon3.setVisibility(INVISIBLE);
        mTopIcon4.setVisibility(INVISIBLE);
        findViewById(R.id.component_card_footer_left_rl).setVisibility(INVISIBLE);
        findViewById(R.id.component_card_footer_right_rl).setVisibility(INVISIBLE);
    }

    public IDKCardButtonOverlayComponent getButtonOverlay() {
        return mWalletOverlayButton;
    }

    public final class TouchListener implements View.OnTouchListener {
        private TouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Returns the detector's result, so a touch the detector does not consume still
            // reaches the view's own click handling.
            return mGestureDetector.onTouchEvent(motionEvent);
        }
    }

    public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Each scroll callback in list mode starts a drag of the whole card layout with empty
            // plain-text clip data; API level N and above use startDragAndDrop, and earlier
            // versions use startDrag.
            if (!mStandalone) {
                final ClipData data = ClipData.newPlainText("", "");
                final CardsDragShadowBuilder shadowBuilder = new CardsDragShadowBuilder();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mCardLayout.startDragAndDrop(data, shadowBuilder, null, 0);
                } else {
                    mCardLayout.startDrag(data, shadowBuilder, null, 0);
                }
            }

            // Returning false leaves the scroll reported as unconsumed.
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Passes the component itself rather than a child view.
            onClick(IDKCardComponent.this);
            return false;
        }
    }

    public interface OnCardSelectedListener {
        void onCardClick(IDKCardComponent idkCardComponent);
    }
}
