/*
 * Shows a circular card button whose text, visibility and background follow a state object, plus a
 * 60-second progress ring with countdown text and a flip animation to a check mark.
 * setTextResources and setIsSticker feed loadText, so they should be called before setButtonState.
 * setButtonState runs loadText, which stores a background id, then loadCircleState, which applies
 * it. showCountDown starts the progress animator and the countdown text, and showCheck cancels
 * them, clears the ring and flips the double-text container over to the check image. Clicks on the
 * circle go to the registered overlay listener.
 */
package com.nornedor.components.card;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedor.components.IDKComponent;
import com.nornedor.components.R;

import java.util.concurrent.TimeUnit;

import app.integrity.KeyProvider;
import app.integrity.StringDecoder;
import app.integrity.SaltProvider;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.MaskProvider;
import app.integrity.OffsetDecoder;
import app.integrity.DualKeyDecoder;

/**
 * Acts as its own click listener, but init registers it only on the circle button, so only taps on
 * the circle reach onClick.
 */
public class IDKCardButtonOverlayComponent extends IDKComponent implements
        View.OnClickListener {
	
	private static final int VIEW_ID = R.layout.component_card_button_overlay;
	
	/**
	 * 60 seconds, that is 60000 ms, used as the length of the progress ring animation.
	 */
	private static final long COUNTDOWN_DURATION = TimeUnit.SECONDS.toMillis(60);
	/**
	 * Total flip time, split in two halves of 250 ms each in flip.
	 */
	private static final int FLIP_DURATION = 500;
	
	private static final String PROPERTY_ROTATIONY = "rotationY";
	private static final String PROPERTY_VISIBILITY = "visibility";
	
	/**
	 * Ring and inner circle widths handed to the IDKCircularProgressDrawable constructor in
	 * findViews.
	 */
	private static final int RING_WIDTH = 3;
	private static final int INNER_CIRCLE_WIDTH = 1;
	
	private View mCircleButton;
	private TextView mSimpleText;
	
	private View mDoubleTextContainer;
	private IDKCountdownTextView mDoubleTextTop;
	private TextView mDoubleTextBottom;
	private ImageView mCircleProgress;
	/**
	 * Owned by this component and shown through mCircleProgress; it is the target of the progress
	 * animator.
	 */
	private IDKCircularProgressDrawable mProgressDrawable;
	private View mCheckImage;
	
	private View mContent;
	
	/**
	 * Stays null until the first showCountDown, which is why showCheck checks for null.
	 */
	private AnimatorSet mProgressAnimation;
	
	private CardButtonOverlayState mCardButtonState;
	
	private OnClickCardButtonOverlayListener mOnClickCardButtonOverlayListener;
	
	private boolean mStopAnimation;
	private boolean mIsSticker;
	
	/**
	 * -1 means no background; loadText writes it and loadCircleState reads it.
	 */
	private int mButtonBackgroundResId;
	
	/**
	 * These texts are read by loadText, so they take effect only on the next setButtonState.
	 */
	private String mActiveText;
	private String mDeactivateText;
	private String mPayText;
	private String mUpdateText;
	
	private int mInnerCircleWidth = INNER_CIRCLE_WIDTH;
	private int mInnerCircleColor;
	private int mRingColor;

	public IDKCardButtonOverlayComponent(Context context) {
		super(context);
		init(context);
	}
	
	public IDKCardButtonOverlayComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * The view must be inflated before findViews, and both colors must be read first because
	 * findViews passes them to the progress drawable constructor.
	 */
	private void init(Context context){
		loadView(context, VIEW_ID);
		mInnerCircleColor = getResources().getColor(R.color.idk_card_button_overlay_inner_circle_color);
		mRingColor = getResources().getColor(R.color.idk_card_button_overlay_countdown_circle_color);
		findViews();
		mCircleButton.setOnClickListener(this);
	}

	private void findViews(){
		mCircleButton = findViewById(R.id.component_card_button_overlay_circle);
		mSimpleText = (TextView)findViewById(R.id.component_card_button_overlay_circle_simple_text);
		mDoubleTextContainer = findViewById(R.id.component_card_button_overlay_circle_double_text_container);
		mDoubleTextTop = (IDKCountdownTextView)findViewById(R.id.component_card_button_overlay_circle_double_text_top);
		mDoubleTextBottom = (TextView)findViewById(R.id.component_card_button_overlay_circle_double_text_bottom);
		mCircleProgress = (ImageView)findViewById(R.id.component_card_button_overlay_circle_progress);
		mProgressDrawable = new IDKCircularProgressDrawable(getContext(), RING_WIDTH, mRingColor, mInnerCircleWidth, mInnerCircleColor);
		mCircleProgress.setImageDrawable(mProgressDrawable);
		mCheckImage = findViewById(R.id.component_card_button_overlay_circle_check);
		mContent = findViewById(R.id.component_card_button_parent);
	}
	
	public void setOnClickCardButtonOverlayListener(OnClickCardButtonOverlayListener onClickCardButtonOverlayListener){
		mOnClickCardButtonOverlayListener = onClickCardButtonOverlayListener;
	}
	
	public void setTextResources(String activeText, String deactivateText, String payText, String upDateText){
		mActiveText = activeText;
		mDeactivateText = deactivateText;
		mPayText = payText;
		mUpdateText = upDateText;
	}
	
	/**
	 * Each call builds a new AnimatorSet and overwrites mProgressAnimation, so showCheck can
	 * cancel only the most recent one.
	 */
	public void showCountDown(){
		startCountdown();
	}

	private void startCountdown(){
		mProgressAnimation = createProgressAnimation();
		mProgressAnimation.start();
		mDoubleTextTop.startCountdown();
	}
	
	/**
	 * The state object is read only here, so flags changed later on it need another call to show
	 * on screen.
	 */
	public void setButtonState(CardButtonOverlayState cardButtonState){
		mCardButtonState = cardButtonState;
		loadButtonState();
	}
	
	public void setBackground(int resId){
		mContent.setBackgroundResource(resId);
	}
	
	private void loadButtonState(){
		loadText();
		loadCircleState();
	}
	
	/**
	 * Branch order matters: in-progress beats active, and active plus updated is tested before
	 * plain active. For example, active and updated on a non-sticker gives the pay text on green,
	 * while inactive on a sticker gives the deactivate text on grey. The last else-if catches
	 * every remaining case.
	 */
	private void loadText(){
		if (mCardButtonState != null){
			if (mCardButtonState.isInProgress()){
				mDoubleTextContainer.setVisibility(View.VISIBLE);
				
				mSimpleText.setVisibility(View.GONE);
				mCircleProgress.setVisibility(View.VISIBLE);
				
				// Clears the circle background so the progress ring shows through. The simple text
				// and check image keep whatever state they had.
				mButtonBackgroundResId = -1;
			} else if (mCardButtonState.isActive() && mCardButtonState.isUpDated()){
				mDoubleTextContainer.setVisibility(View.GONE);
				
				mSimpleText.setVisibility(View.VISIBLE);
				mSimpleText.setText(mPayText);
				
				// Stickers always get the grey background, even when active.
				mButtonBackgroundResId = mIsSticker ? R.drawable.idk_card_button_overlay_bg_grey : R.drawable.idk_card_button_overlay_bg_green;
			} else if (mCardButtonState.isActive()){
				mDoubleTextContainer.setVisibility(View.GONE);
				
				mSimpleText.setVisibility(View.VISIBLE);
				mSimpleText.setText(mActiveText);
				
				mButtonBackgroundResId = mIsSticker ? R.drawable.idk_card_button_overlay_bg_grey : R.drawable.idk_card_button_overlay_bg_green;				
			} else if (!mCardButtonState.isActive()){
				mDoubleTextContainer.setVisibility(View.GONE);
				
				mSimpleText.setVisibility(View.VISIBLE);
				mSimpleText.setText(mIsSticker ? mDeactivateText : mActiveText);
				
				mButtonBackgroundResId = R.drawable.idk_card_button_overlay_bg_grey;
			} 
		}
	}
	
	/**
	 * With a null state nothing changes, and loadText also leaves the stored id untouched.
	 */
	private void loadCircleState() {
		if (mCardButtonState != null){
			if (mButtonBackgroundResId != -1){
				mCircleButton.setBackgroundResource(mButtonBackgroundResId);
			} else {
				mCircleButton.setBackgroundDrawable(null);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if (mOnClickCardButtonOverlayListener != null){
			mOnClickCardButtonOverlayListener.onClickCardButtonOverlay(this);
		}
	}
	
	/**
	 * Builds a set with one float animator on the progress drawable, from 0 to 1 over
	 * COUNTDOWN_DURATION. The property name is built at runtime: each character is shifted down by
	 * three times the key plus its index.
	 */
	@TargetApi(11)
	private AnimatorSet createProgressAnimation(){
		AnimatorSet progressAnimation = new AnimatorSet();
		// decode the obfuscated string
		short key = (short) (KeyProvider.key() ^ 0x4193);
		int[] chars = new int["WZXQ]Q`a".length()];
		CharCursor cursor = new CharCursor("WZXQ]Q`a");
		int count = 0;
		while (cursor.hasNext()) {
			int value = cursor.next();
			Codec codec = Codec.of(value);
			chars[count] = codec.encode(codec.decode(value) - (key + key + key + count));
			count++;
		}
		// ObjectAnimator finds the setter by this name through reflection, so the built name must
		// match a float property setter on the drawable.
		ObjectAnimator rotate = ObjectAnimator.ofFloat(mProgressDrawable, new String(chars, 0, count), 0f, 1f);
		rotate.setDuration(COUNTDOWN_DURATION);
		progressAnimation.play(rotate);
		return progressAnimation;
	}

	/**
	 * The animator is cancelled before the ring is cleared, so it stops updating the drawable
	 * before clearRing runs.
	 */
	public void showCheck() {
		if (mProgressAnimation != null){
			mProgressAnimation.cancel();
		}
		
		stopAndClearRing();
		flip(mDoubleTextContainer, mCheckImage);
	}
	
	/**
	 * One-way switch with no way back. loadText reads it, so it must be set before setButtonState.
	 */
	public void setIsSticker(){
		mIsSticker = true;
	}
	
	/**
	 * Stops the countdown text and the ring together, so the two stay in step.
	 */
	private void stopAndClearRing(){
		mStopAnimation = true;
		
		mDoubleTextTop.stopCountdown();
		
		mProgressDrawable.clearRing();
	}
	
	@Override
	public String getText() {
		return "";
	}
	
	/**
	 * Hides the double text, the ring and the check. It neither changes the background nor stops
	 * running animators.
	 */
	public void showSimpleText(String text) {
		mDoubleTextContainer.setVisibility(View.GONE);
		mCircleProgress.setVisibility(View.GONE);
		mCheckImage.setVisibility(View.GONE);
		mSimpleText.setVisibility(View.VISIBLE);
		mSimpleText.setText(text);
	}
	
	/**
	 * Plays five animators in order: a 250 ms float animation of view1 to -90, an instant int set
	 * on view1 to View.GONE, an instant float set on view2 to 90, an instant int set to
	 * View.VISIBLE, then 250 ms of view2 back to 0. The whole flip takes FLIP_DURATION.
	 */
	@TargetApi(11)
	private void flip(final View view1, final View view2){
		AnimatorSet flip = new AnimatorSet();
		// decode the obfuscated strings
		short salt = (short) (SaltProvider.salt() ^ 0xffff8bd7);
		int[] chars = new int[";7;'9-20\u001a".length()];
		CharCursor cursor = new CharCursor(";7;'9-20\u001a");
		int count = 0;
		while (cursor.hasNext()) {
			int value = cursor.next();
			Codec codec = Codec.of(value);
			// Each character is shifted up by the salt plus its index.
			chars[count] = codec.encode(salt + count + codec.decode(value));
			count++;
		}
		Animator fadeOut1 = ObjectAnimator.ofFloat(view1, new String(chars, 0, count), -90).setDuration(FLIP_DURATION/2);
		Animator fadeOut2 = ObjectAnimator.ofInt(view1, OffsetDecoder.decode("SENC;AC?IM", (short) (MaskProvider.mask() ^ 0x3ca1)), View.GONE).setDuration(0);
		Animator fadeIn1 = ObjectAnimator.ofFloat(view2, DualKeyDecoder.decode("B@F4H>EE1", (short) (MaskProvider.mask() ^ 0x1a1c), (short) (MaskProvider.mask() ^ 0x29b)), 90).setDuration(0);
		short mask = (short) (MaskProvider.mask() ^ 0x5a4f);
		int[] chars2 = new int["`R[PHNPLVZ".length()];
		CharCursor cursor2 = new CharCursor("`R[PHNPLVZ");
		int count2 = 0;
		while (cursor2.hasNext()) {
			int value = cursor2.next();
			Codec codec = Codec.of(value);
			// Each character is shifted up by twice the mask plus its index.
			chars2[count2] = codec.encode(mask + mask + count2 + codec.decode(value));
			count2++;
		}
		Animator fadeIn2 = ObjectAnimator.ofInt(view2, new String(chars2, 0, count2), View.VISIBLE).setDuration(0);
		Animator fadeIn3 = ObjectAnimator.ofFloat(view2, StringDecoder.decode("xv|j~t{{g", (short) (SaltProvider.salt() ^ 0xffffd8ad)), 0).setDuration(FLIP_DURATION/2);
		// Zero-length steps run back to back at the halfway point, so the view swap happens while
		// both views are turned edge-on.
		flip.playSequentially(fadeOut1, fadeOut2, fadeIn1, fadeIn2, fadeIn3);
		flip.start();
	}
	
	public static interface OnClickCardButtonOverlayListener {
		/**
		 * Receives the clicked component itself, so one listener can serve several overlays.
		 */
		public void onClickCardButtonOverlay(IDKCardButtonOverlayComponent componentCircleButtonCountDown);
	}
	
	public static interface OnStateChangedListener {
		public void updated();
		public void activated();
		public void deactivated();
		public void transactionFinished(boolean payment);
	}
	
	/**
	 * Plain flag holder whose three flags are read by loadText in priority order.
	 */
	public static class CardButtonOverlayState {
		private boolean mIsActive;
		private boolean mIsUpDated;
		private boolean mIsInProgress;
		
		public boolean isActive() {
			return mIsActive;
		}
		public void setActive(boolean isActive) {
			this.mIsActive = isActive;
		}
		public boolean isUpDated() {
			return mIsUpDated;
		}
		public void setUpDated(boolean isUpDated) {
			this.mIsUpDated = isUpDated;
		}
		public boolean isInProgress() {
			return mIsInProgress;
		}
		public void setInProgress(boolean isInProgress) {
			this.mIsInProgress = isInProgress;
		}
	}
}
