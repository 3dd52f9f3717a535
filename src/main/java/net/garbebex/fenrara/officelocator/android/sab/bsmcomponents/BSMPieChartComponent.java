/*
 * A custom View that draws an upper half-pie of portions, highlights one portion on tap and
 * reports the selected index to a listener. setInfoPortionPies lays the portions end to end from
 * 180 degrees, onMeasure sizes the view and derives the center and radius from its width, and
 * onDraw paints the portions in layers, then the white center, a bottom line and the titles.
 * onTouchEvent and findPointAt turn a tap into an angle, then into a list index, and toggle the
 * selection. mSelectedIndex drives drawing, while mLastSelectedIndex detects a second tap on the
 * same portion.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bancsabadell.iconfont.FontIconDrawable;

import java.util.ArrayList;

import net.garbebex.fenrara.officelocator.android.sab.R;

public class BSMPieChartComponent extends View {

	public static final int CIRCLE_DEGREES = 360;
	public static final int SEMICIRCLE_DEGREES = 180;
	public static final int QUARTERCIRCLE_DEGREES = 90;
	public static final int NUM_PORTIONS = 5;
	public static final int HALF = 2;

	public static final int STROKE_WIDTH = 5;
	/**
	 * Icons sit at mPieRadius / 1.3 from the center, for example about 77 px when the radius is
	 * 100.
	 */
	public static final double DIVIDE_DRAW_ICON_PORTION_PIE = 1.3;
	/**
	 * Both operands are ints, so the text radius is truncated, for example 100 / 3 = 33 px.
	 */
	public static final int DIVIDE_DRAW_TEXT_PORTION = 3;
	/**
	 * The view width is divided by this to get the side margin, so a 600 px width gives a 20 px
	 * margin.
	 */
	public static final int MARGIN_LATERAL_COMPONENT = 30;
	public static final int DP_MARGIN_TOP_TITLE_1 = 15;
	public static final int SP_TEXT_TITLE_SIZE_BIG = 13;
	public static final int SP_TEXT_TITLE_SIZE_SMALL = 10;
	public static final int DP_MOVE_TEXT = 5;

	/**
	 * Static and rewritten by every instance; each chart draws its title with its own size.
	 */
	public static int SP_TEXT_TITLE_SIZE = SP_TEXT_TITLE_SIZE_BIG;

	private int colorPortionWithDataSelected;
	private int colorPortionWithDataUnselected;
	private int colorPortionNoDataSelected;
	private int colorPortionNoDataUnselected;
	private int colorInternalDataPortion;
	private int colorInternalNoDataPortion;

	public static final int WIDTH_BORDER_EXTERNAL_PORTION = 2;
	public static final int WIDTH_WHITE_SEPARATION_BETWEEN_PORTION_PIES = 4;
	/**
	 * No list index can equal this value, so onDraw highlights nothing while it is selected.
	 */
	public static final int NO_SELECTED_INDEX = -999;
	/**
	 * A top title longer than this many characters is drawn at SP_TEXT_TITLE_SIZE_SMALL.
	 */
	public static final int NUM_CHARS_TO_REDUCE_SIZE = 7;

	public static final int CONSTANT_INTERNAL_SEMICIRCLE = 8;
	public static final int CONSTANT_SEMICIRCLE_GRAY = CONSTANT_INTERNAL_SEMICIRCLE;
	public static final int DP_BORDER_WIDTH_INTERNAL_SEMICIRCLE = WIDTH_BORDER_EXTERNAL_PORTION;

	public static final int PREFERRED = 3;
	public static final int DP_MOVE_ICON = MARGIN_LATERAL_COMPONENT;
	public static final float ZERO_POINT_FIVE = 0.5f;

	private ArrayList<BSMPieChartPortionComponent> infoPortionPieList;
	private Paint mPortionPiePaint;
	private Paint mWhiteLinePaint;
	private Paint mGrayLinePaint;
	private Paint mTextPaint;
	private Point mPieCenterPoint;
	private int mPieRadius;
	private int mPieMargin;
	private RectF mPortionPieRect;
	private RectF mExternalPortionPieRect;
	private int mViewWidth;
	private int mViewHeight;
	/**
	 * The index drawn as selected, or NO_SELECTED_INDEX.
	 */
	private int mSelectedIndex = NO_SELECTED_INDEX;
	/**
	 * The index from the previous tap; onTouchEvent compares against it to tell a repeat tap from
	 * a new one.
	 */
	private int mLastSelectedIndex = NO_SELECTED_INDEX;
	private OnBSMPieChartComponentClickListener mOnBSMPieChartComponentClickListener;

	private String mTitlePieChartUp = "";
	private String mTitlePieChartDown = "";

	private boolean isPortionClickable = true;

	public BSMPieChartComponent(final Context context) {
		this(context, null);
	}

	public BSMPieChartComponent(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);

		// Field initializers have run by this point, so mTitlePieChartUp is still "" and
		// calculateTextSize below returns the big size.
		initAttrs(attrs);

		infoPortionPieList = new ArrayList<BSMPieChartPortionComponent>();
		mPortionPiePaint = new Paint();
		mPortionPiePaint.setAntiAlias(true);
		// Copying the paint carries antialiasing over to the separator paints.
		mWhiteLinePaint = new Paint(mPortionPiePaint);
		mWhiteLinePaint.setColor(Color.WHITE);
		mWhiteLinePaint.setStrokeWidth(dip2px(getContext(),
				WIDTH_WHITE_SEPARATION_BETWEEN_PORTION_PIES));
		mGrayLinePaint = new Paint(mPortionPiePaint);
		mGrayLinePaint.setColor(getResources().getColor(
				R.color.bsm_piechart_gray_component));
		mGrayLinePaint.setStyle(Paint.Style.STROKE);
		// The gray stroke is 6dp wide and the white one 4dp, so a white line drawn over a gray one
		// leaves a 1dp gray edge on each side.
		mGrayLinePaint.setStrokeWidth(dip2px(getContext(), 6));
		mTextPaint = new Paint();
		mTextPaint.setAntiAlias(true);
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		SP_TEXT_TITLE_SIZE = calculateTextSize();
		mTextPaint.setTextSize(sp2px(getContext(), SP_TEXT_TITLE_SIZE));
		mTextPaint.setStrokeWidth(STROKE_WIDTH);
		mTextPaint.setTextAlign(Paint.Align.CENTER);

		mPieCenterPoint = new Point();
		mPortionPieRect = new RectF();
		mExternalPortionPieRect = new RectF();
	}

	/**
	 * A null or short top title gives 13sp; for example, a 12-character title exceeds 7 and gives
	 * 10sp.
	 */
	private int calculateTextSize() {
		if (mTitlePieChartUp != null) {
			return mTitlePieChartUp.length() > NUM_CHARS_TO_REDUCE_SIZE ? SP_TEXT_TITLE_SIZE_SMALL
					: SP_TEXT_TITLE_SIZE_BIG;
		} else {
			return SP_TEXT_TITLE_SIZE_BIG;
		}
	}

	/**
	 * With null attrs (one-argument constructor) all six colors take their defaults. The indices
	 * are read by position in the styleable array.
	 */
	private void initAttrs(final AttributeSet attrs) {
		TypedArray ta = getContext().obtainStyledAttributes(attrs,
				R.styleable.BSMPieChartComponent, 0, 0);

		colorPortionWithDataSelected = ta
				.getColor(
						4,
						getResources().getColor(R.color.idk_theme_color));
		colorPortionWithDataUnselected = ta
				.getColor(
						5,
						getResources().getColor(android.R.color.white));
		colorPortionNoDataSelected = ta
				.getColor(
						2,
						getResources().getColor(
								R.color.bsm_piechart_gray_component));
		colorPortionNoDataUnselected = ta
				.getColor(
						3,
						getResources().getColor(android.R.color.white));
		colorInternalDataPortion = ta
				.getColor(
						0,
						getResources().getColor(R.color.idk_theme_color));
		colorInternalNoDataPortion = ta
				.getColor(
						1,
						getResources().getColor(
								R.color.bsm_piechart_gray_component));
		// The TypedArray has to be recycled once all six colors are read.
		ta.recycle();
	}

	public void setOnBSMPieChartComponentClickListener(
			final OnBSMPieChartComponentClickListener listener) {
		mOnBSMPieChartComponentClickListener = listener;
	}

	/**
	 * The caller's portions get their degrees rewritten first. The list is then rebuilt, and the
	 * selection is cleared, which also tells the listener NO_SELECTED_INDEX.
	 */
	public void setInfoPortionPies(
			final ArrayList<BSMPieChartPortionComponent> values) {

		initPies(values);

		infoPortionPieList.clear();
		removeSelectedPie();

		if (values != null && !values.isEmpty()) {
			for (BSMPieChartPortionComponent portion : values) {
				// Each entry is a new object built from the laid-out start and end degrees
				// together with the source portion.
				infoPortionPieList
						.add(new BSMPieChartPortionComponent(portion
								.getStartDegree(), portion.getEndDegree(),
								portion));

			}
		} else {
			infoPortionPieList.clear();
		}
	}

	/**
	 * Lays portions end to end clockwise from 180 degrees. Sweeps of 60, 90 and 30 give [180,240],
	 * [240,330] and [330,360], which fills the upper half exactly.
	 */
	private void initPies(
			ArrayList<BSMPieChartPortionComponent> infoPortionPieList) {
		if (infoPortionPieList == null) {
			return;
		}
		float count = SEMICIRCLE_DEGREES;
		for (BSMPieChartPortionComponent portion : infoPortionPieList) {
			portion.setDegree(count, portion.getSweep() + count);
			count += portion.getSweep();
		}
	}

	/**
	 * Selects a portion by index and notifies the listener even when that index is already
	 * selected.
	 */
	public void selectedPie(final int index) {
		// mLastSelectedIndex is updated too, so tapping this same portion afterwards clears it.
		mSelectedIndex = index;
		mLastSelectedIndex = index;
		if (mOnBSMPieChartComponentClickListener != null) {
			mOnBSMPieChartComponentClickListener.onClick(mSelectedIndex);
		}
		// postInvalidate schedules the redraw, so this method can be called off the UI thread.
		postInvalidate();
	}

	public void removeSelectedPie() {
		mSelectedIndex = mLastSelectedIndex = NO_SELECTED_INDEX;
		if (mOnBSMPieChartComponentClickListener != null) {
			mOnBSMPieChartComponentClickListener.onClick(mSelectedIndex);
		}
		postInvalidate();
	}

	/**
	 * Order matters. The gray arc uses a rect 2 px larger, so only its rim shows past the portion
	 * arc. Separators cover the portion edges, and the icon and text go on top. The white center,
	 * bottom line and titles are drawn after every portion so that they cover all of them.
	 */
	@Override
	public void onDraw(final Canvas canvas) {
		// With no portions nothing is drawn, not even the titles.
		if (infoPortionPieList.isEmpty()) {
			return;
		}

		boolean isSelected;
		int count = 0;
		for (BSMPieChartPortionComponent portion : infoPortionPieList) {
			// Selection is matched by position in the list.
			isSelected = mSelectedIndex == count;

			drawExternalSemiCircleGray(canvas, portion);
			drawPortionPie(canvas, portion, isSelected);
			drawInternalPortionPie(canvas, portion);
			drawWhiteLineBorder(canvas, portion.getStartDegree());
			drawWhiteLineBorder(canvas, portion.getEndDegree());

			drawIconPortionPie(canvas, portion, isSelected);
			drawTextPortion(canvas, portion);
			count++;
		}
		drawInternalSemiCircle(canvas);
		drawLineBottom(canvas);
		drawTitlePie(canvas, mTitlePieChartUp, mTitlePieChartDown);
	}

	private void drawExternalSemiCircleGray(Canvas canvas,
			BSMPieChartPortionComponent portion) {
		// This rect extends WIDTH_BORDER_EXTERNAL_PORTION raw pixels, not dp, beyond the portion
		// rect.
		RectF rect = mExternalPortionPieRect;
		mPortionPiePaint.setColor(getResources().getColor(
				R.color.bsm_piechart_gray_component));

		canvas.drawArc(rect, portion.getStartDegree(),
				portion.getSweep(), true, mPortionPiePaint);

	}

	private void drawPortionPie(Canvas canvas,
			BSMPieChartPortionComponent portion, boolean isSelected) {
		RectF rect = mPortionPieRect;

		// Four colors cover the combinations of selected or not with data or not.
		if (isSelected && portion.isHasInfo()) {
			mPortionPiePaint.setColor(colorPortionWithDataSelected);
		} else if (isSelected && !portion.isHasInfo()) {
			mPortionPiePaint.setColor(colorPortionNoDataSelected);
		} else if (!portion.isHasInfo()) {
			mPortionPiePaint.setColor(colorPortionNoDataUnselected);
		} else {
			mPortionPiePaint.setColor(colorPortionWithDataUnselected);
		}

		canvas.drawArc(rect, portion.getStartDegree(),
				portion.getSweep(), true, mPortionPiePaint);
	}

	private void drawInternalPortionPie(Canvas canvas,
			BSMPieChartPortionComponent portion) {
		RectF rect = new RectF();
		// The half side is 2R/5, so a radius of 100 gives an 80 px inner square.
		rect.set(mPieCenterPoint.x - (mPortionPieRect.height() /5),
				mPieCenterPoint.y - (mPortionPieRect.height() /5),
				mPieCenterPoint.x + (mPortionPieRect.height() /5),
				mPieCenterPoint.y +  (mPortionPieRect.height() /5));

		if (portion.isHasInfo()) {
			mPortionPiePaint.setColor(colorInternalDataPortion);
		} else if (!portion.isHasInfo()) {
			mPortionPiePaint.setColor(colorInternalNoDataPortion);
		} else {
			mPortionPiePaint.setColor(colorInternalNoDataPortion);
		}

		canvas.drawArc(rect, portion.getStartDegree(),
				portion.getSweep(), true, mPortionPiePaint);
	}

	/**
	 * Draws a separator from the center to radius mPieRadius + 2 at the given angle. mViewWidth /
	 * 2 equals both center coordinates, because the center is mPieRadius + mPieMargin = mViewWidth
	 * / 2.
	 */
	private void drawWhiteLineBorder(final Canvas canvas, final float degrees) {
		int radius = mPieRadius + WIDTH_BORDER_EXTERNAL_PORTION;
		float degree = degrees % 360;
		float yPosition = (float) ((mViewWidth / 2) + radius * Math.abs(Math
				.sin(Math.toRadians(-degrees))));
		// Angles strictly between 180 and 360 point upward on a canvas whose y axis runs down. For
		// example, 270 gives y = center - radius and x = center, which is the top of the pie.
		if (degree > 180 && degree < 360) {
			yPosition = (float) ((mViewWidth / 2) - radius
					* Math.abs(Math.sin(Math.toRadians(-degrees))));
		}

		float xPosition = (float) (mViewWidth / 2 + radius
				* Math.cos(Math.toRadians(-degrees)));
		float endX = xPosition;
		float endY = yPosition;
		// The wider gray line is drawn first and the white line over it, so the white line is
		// framed in gray.
		canvas.drawLine(mPieCenterPoint.x, mPieCenterPoint.y, endX, endY,
				mGrayLinePaint);
		canvas.drawLine(mPieCenterPoint.x, mPieCenterPoint.y, endX, endY,
				mWhiteLinePaint);
	}

	/**
	 * Skips portions without a title, even if they have an icon. The icon is placed on the mid
	 * angle at R / 1.3. For a portion from 180 to 240 with R = 100, the mid angle 210 gives an
	 * offset of about (-67, -38) from the center.
	 */
	private void drawIconPortionPie(Canvas canvas,
			BSMPieChartPortionComponent portion, boolean isSelected) {

		if (portion.getTitle() == null) {
			return;
		}

		final float angle = (portion.getStartDegree() + portion.getEndDegree()) / 2.0f;

		final float degree = angle % 360;
		float yPosition = (float) ((mViewWidth / 2) + (mPieRadius / DIVIDE_DRAW_ICON_PORTION_PIE)
				* Math.abs(Math.sin(Math.toRadians(-angle))));

		if (degree > 180 && degree < 360) {
			yPosition = (float) ((mViewWidth / 2) - (mPieRadius / DIVIDE_DRAW_ICON_PORTION_PIE)
					* Math.abs(Math.sin(Math.toRadians(-angle))));
		}

		final float xPosition = (float) (mViewWidth / 2 + (mPieRadius / DIVIDE_DRAW_ICON_PORTION_PIE) * Math
				.cos(Math.toRadians(-angle)));

		final float endX = xPosition;
		final float endY = yPosition;

		PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
		FontIconDrawable icon = FontIconDrawable.inflate(getContext(),
				portion.getIconIdentifier());
		int color = Color.WHITE;

		// A selected icon is white, an unselected one with data is black, and an unselected one
		// without data is gray.
		if (!isSelected) {
			if (portion.isHasInfo()) {
				color = Color.BLACK;
			} else {
				color = getResources().getColor(
						R.color.bsm_piechart_gray_component);
			}
		}

		icon.setColorFilter(color, mode);
		// Moves the icon down by 30dp, and the code below also offsets it by half its intrinsic
		// size.
		int h = dip2px(getContext(), DP_MOVE_ICON);

		canvas.drawText(icon.getText(), endX - icon.getIntrinsicWidth() / 2,
				endY - icon.getIntrinsicHeight() / 2 + h, icon.getPaint());
	}

	/**
	 * Draws the title on the mid angle at the truncated mPieRadius / 3. mTextPaint centers it
	 * horizontally, and it is moved down by 5dp.
	 */
	private void drawTextPortion(final Canvas canvas,
			final BSMPieChartPortionComponent portion) {
		if (portion.getTitle() == null) {
			return;
		}

		final float angle = (portion.getStartDegree() + portion.getEndDegree()) / 2.0f;

		final float degree = angle % 360;

		float yPosition = (float) ((mViewWidth / 2) + (mPieRadius / DIVIDE_DRAW_TEXT_PORTION)
				* Math.abs(Math.sin(Math.toRadians(-angle))));
		if (degree > 180 && degree < 360) {
			yPosition = (float) ((mViewWidth / 2) - (mPieRadius / DIVIDE_DRAW_TEXT_PORTION)
					* Math.abs(Math.sin(Math.toRadians(-angle))));
		}

		float xPosition = (float) (mViewWidth / 2 + (mPieRadius / DIVIDE_DRAW_TEXT_PORTION)
				* Math.cos(Math.toRadians(-angle)));

		final float endX = xPosition;
		final float endY = yPosition;

		final int h = dip2px(getContext(), DP_MOVE_TEXT);
		canvas.drawText(portion.getTitle(), endX, endY + h, mTextPaint);
	}

	private void drawInternalSemiCircle(final Canvas canvas) {
		final int strokeWidth = dip2px(getContext(),
				DP_BORDER_WIDTH_INTERNAL_SEMICIRCLE);
		// The half side is height / 8 minus the stroke, so a radius of 100 at density 2 gives 200
		// / 8 - 4 = 21 px.
		final RectF rect = new RectF(mPieCenterPoint.x
				- mPortionPieRect.height() / CONSTANT_INTERNAL_SEMICIRCLE
				+ strokeWidth, mPieCenterPoint.y - mPortionPieRect.height()
				/ CONSTANT_INTERNAL_SEMICIRCLE + strokeWidth,
				mPieCenterPoint.x + mPortionPieRect.height()
						/ CONSTANT_INTERNAL_SEMICIRCLE - strokeWidth,
				mPieCenterPoint.y + mPortionPieRect.height()
						/ CONSTANT_INTERNAL_SEMICIRCLE - strokeWidth);

		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);

		// Only the upper half is filled, from 180 with a sweep of 180, and it covers the middle of
		// the inner arcs.
		canvas.drawArc(rect, SEMICIRCLE_DEGREES, SEMICIRCLE_DEGREES, true,
				paint);
	}

	private void drawLineBottom(final Canvas canvas) {
		final Paint whiteLinePaint = new Paint(mPortionPiePaint);
		whiteLinePaint.setColor(Color.WHITE);
		whiteLinePaint.setStrokeWidth(dip2px(getContext(),
				WIDTH_WHITE_SEPARATION_BETWEEN_PORTION_PIES));
		// A 4dp white line across the full width, 4 raw pixels below the center.
		canvas.drawLine(0, mPieCenterPoint.y + 4, mViewWidth, mPieCenterPoint.y
				+ 4, whiteLinePaint);
	}

	/**
	 * Uses its own black paint sized from the current top title. The top title's baseline is 15dp
	 * above the center and the bottom title's is at the center, and a null title is skipped.
	 */
	private void drawTitlePie(final Canvas canvas, final String text1, final String text2) {
		final Paint textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(sp2px(getContext(), calculateTextSize()));
		textPaint.setTextAlign(Paint.Align.CENTER);

		int distance = dip2px(getContext(), DP_MARGIN_TOP_TITLE_1);

		if (text1 != null) {
			canvas.drawText(text1, mPieCenterPoint.x, mPieCenterPoint.y
					- distance, textPaint);
		}

		if (text2 != null) {

			canvas.drawText(text2, mPieCenterPoint.x, mPieCenterPoint.y
					, textPaint);
		}

	}

	private void drawInternalSemiCircleGray(final Canvas canvas,
			final BSMPieChartPortionComponent portion) {

		final RectF rect = new RectF(mPieCenterPoint.x - mPortionPieRect.height()
				/ CONSTANT_SEMICIRCLE_GRAY, mPieCenterPoint.y - mPortionPieRect.height() / CONSTANT_SEMICIRCLE_GRAY,
				mPieCenterPoint.x + mPortionPieRect.height() / CONSTANT_SEMICIRCLE_GRAY,
				mPieCenterPoint.y + mPortionPieRect.height() / CONSTANT_SEMICIRCLE_GRAY);

		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(getResources().getColor(
				R.color.bsm_piechart_gray_component));

		canvas.drawArc(rect, (int) portion.getStartDegree()
				+ WIDTH_BORDER_EXTERNAL_PORTION, (int) portion
				.getSweep() - WIDTH_BORDER_EXTERNAL_PORTION * 2,
				true, paint);
	}

	/**
	 * Only ACTION_UP changes the selection. Returning true on every event, ACTION_DOWN included,
	 * is what keeps the later ACTION_UP coming, and touches are consumed even while portions are
	 * not clickable.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (isPortionClickable) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				mSelectedIndex = findPointAt((int) event.getX(),
						(int) event.getY());
				// A tap on a new portion, or outside the pie after a portion was selected, selects
				// that index, which may be NO_SELECTED_INDEX. A repeat tap goes to
				// removeSelectedPie, which clears the selection and notifies the listener with
				// NO_SELECTED_INDEX.
				if (mSelectedIndex != mLastSelectedIndex) {
					mLastSelectedIndex = mSelectedIndex;
					if (mOnBSMPieChartComponentClickListener != null) {
						mOnBSMPieChartComponentClickListener
								.onClick(mSelectedIndex);
					}
					postInvalidate();
				} else {
					removeSelectedPie();
				}
			}
		}

		return true;
	}

	private int findPointAt(final int x, final int y) {
		// Taps farther than mPieRadius + 2 px from the center select nothing.
		if (Math.hypot(x - mPieCenterPoint.x, y - mPieCenterPoint.y) > mPieRadius
				+ WIDTH_BORDER_EXTERNAL_PORTION) {
			return NO_SELECTED_INDEX;
		}
		// The arguments are swapped to (dx, dy) so the result matches canvas angles. A point left
		// of the center gives 180, one above it gives -90 and then 270, and one to the right gives
		// 0 and then 360. A point below gives 90, which no portion covers.
		double degree = Math.atan2(x - mPieCenterPoint.x, y - mPieCenterPoint.y)
				* (-SEMICIRCLE_DEGREES / Math.PI) + SEMICIRCLE_DEGREES
				- QUARTERCIRCLE_DEGREES;

		if (!(degree > 0)) {
			degree = degree + CIRCLE_DEGREES;
		}

		int count = 0;

		for (BSMPieChartPortionComponent portion : infoPortionPieList) {
			// Both ends are inclusive, so a tap on a shared border goes to the earlier portion.
			if (degree >= portion.getStartDegree()
					&& degree <= portion.getEndDegree()) {
				return count;
			}
			count++;
		}
		return NO_SELECTED_INDEX;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width has to be measured first because measureHeight reads mViewWidth.
		mViewWidth = measureWidth(widthMeasureSpec);
		mViewHeight = measureHeight(heightMeasureSpec);

		// For a 600 px width, the margin is 20, the radius 280 and the center (300, 300). The
		// height is then 300, so the center sits on the bottom edge and only the upper half shows.
		mPieMargin = mViewWidth / MARGIN_LATERAL_COMPONENT;
		mPieRadius = mViewWidth / 2 - mPieMargin;

		mPieCenterPoint.set(mPieRadius + mPieMargin, mPieRadius + mPieMargin);

		mPortionPieRect
				.set(mPieCenterPoint.x - mPieRadius,
						mPieCenterPoint.y - mPieRadius,
						mPieCenterPoint.x + mPieRadius,
						mPieCenterPoint.y + mPieRadius);
		mExternalPortionPieRect.set(mPieCenterPoint.x - mPieRadius
				- WIDTH_BORDER_EXTERNAL_PORTION, mPieCenterPoint.y - mPieRadius
				- WIDTH_BORDER_EXTERNAL_PORTION, mPieCenterPoint.x + mPieRadius
				+ WIDTH_BORDER_EXTERNAL_PORTION, mPieCenterPoint.y + mPieRadius
				+ WIDTH_BORDER_EXTERNAL_PORTION);

		setMeasuredDimension(mViewWidth, mViewHeight);
	}

	/**
	 * AT_MOST takes the whole offered size, while UNSPECIFIED falls back to a width of 3 px.
	 */
	private int measureWidth(int measureSpec) {
		return getMeasurement(measureSpec,
				MeasureSpec.getMode(measureSpec) == MeasureSpec.AT_MOST ? MeasureSpec
						.getSize(measureSpec) : PREFERRED);
	}

	private int measureHeight(int measureSpec) {
		return getMeasurement(measureSpec, mViewWidth / HALF);
	}

	/**
	 * EXACTLY uses the spec size, AT_MOST the smaller of the preferred and spec sizes, and
	 * UNSPECIFIED the preferred size.
	 */
	private int getMeasurement(int measureSpec, int preferred) {
		int specSize = MeasureSpec.getSize(measureSpec);
		int measurement = 0;

		switch (MeasureSpec.getMode(measureSpec)) {
		case MeasureSpec.EXACTLY:
			measurement = specSize;
			break;
		case MeasureSpec.AT_MOST:
			measurement = Math.min(preferred, specSize);
			break;
		default:
			measurement = preferred;
			break;
		}

		return measurement;
	}

	private int dip2px(final Context context, final float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel; for example, 4dp at density
		// 2.625 gives 10.5 + 0.5, which is 11 px.
		return (int) (dpValue * scale + ZERO_POINT_FIVE);
	}

	private int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + ZERO_POINT_FIVE);
	}

	/**
	 * Also rewrites the shared static size, and a null top title gives the big size. invalidate
	 * has to be called on the UI thread.
	 */
	public void setTitlePieChart(String text, final String textDown) {
		mTitlePieChartUp = text;
		mTitlePieChartDown = textDown;
		SP_TEXT_TITLE_SIZE = calculateTextSize();
		mTextPaint.setTextSize(sp2px(getContext(), SP_TEXT_TITLE_SIZE));
		invalidate();
	}

	public int getSelectedIndex() {
		return mSelectedIndex;
	}

	/**
	 * Neither notifies nor redraws, and leaves mLastSelectedIndex unchanged, so the next tap is
	 * compared with the earlier value.
	 */
	public void setSelectedIndex(int selectedIndex) {
		mSelectedIndex = selectedIndex;
	}

	/**
	 * Receives a list index, or NO_SELECTED_INDEX when the selection is cleared.
	 */
	public interface OnBSMPieChartComponentClickListener {
		public abstract void onClick(int position);
	}

	public boolean isPortionClickable() {
		return isPortionClickable;
	}

	/**
	 * When false, taps are ignored but still consumed.
	 */
	public void setPortionClickable(boolean isPortionClickable) {
		this.isPortionClickable = isPortionClickable;
	}

}
