/*
 * Displays one list row built from an IDKMovementItem: left and right titles, two subtitle rows,
 * an optional image and a swipe back-view container. init inflates the layout returned by
 * getViewId, reads idk_amount_negative_red when XML attributes exist, binds the views and, if an
 * item was passed to the constructor, fills them through loadItemData. loadItemData hides each
 * empty text, collapses a left row container when both sides of that row are empty, and, when
 * mAmountNegativeRed is set, picks a red style for right-hand values that start with a given
 * prefix. Other public methods change typefaces, the image, checkbox visibility and back-view
 * content after construction.
 */
package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedor.lib.StringUtils;
import com.nornedor.model.IDKMovementItem;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.KeySchedule;
import app.integrity.XorShiftRandom;

/**
 * Componente para instanciar un elemento de una lista con bloques título/subtítulos
 */

@SuppressWarnings({"UnusedDeclaration", "UnnecessaryLocalVariable"})
public class IDKMovementItemComponent extends IDKComponent {
    
    // An instance field read through getViewId; field initializers run before the constructor
    // body, so it is set by the time init calls getViewId.
    public int VIEW_ID = R.layout.component_item_list;

    private IDKMovementItem mMovementItem;

    private TextView mTitleLeft;
    private TextView mSubtitleLeft1;
    private TextView mSubtitleLeft2;
    private TextView mTitleRight;
    private TextView mSubtitleRight1;
    private TextView mSubtitleRight2;
    private TextView mSubtitleCenter1;
    private TextView mSubtitleCenter2;
    private ImageView mImage;
    private LinearLayout mContentInfo;
    // Defaults to true only when XML attributes are present; components created in code start with
    // false.
    private boolean mAmountNegativeRed;
    // Set only by setImage; loadItemData shows the item's image without updating it.
    private int mImageID;
    private boolean mChecked = false;
    private boolean mHasBackView;

    public IDKMovementItemComponent(Context context) {
        super(context);
        init(context, null);
    }

    public IDKMovementItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IDKMovementItemComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    // The item is stored before init so that init's loadData call fills the views.
    public IDKMovementItemComponent(Context context, IDKMovementItem movement) {
        super(context);
        mMovementItem = movement;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        loadView(context, getViewId());
        if (attrs != null) {
            TypedArray attributesArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IDKComponent, 0, 0);
            try {
                mAmountNegativeRed = attributesArray.getBoolean(R.styleable.IDKComponent_idk_amount_negative_red, true);
            } finally {
                attributesArray.recycle();
            }
        }
        loadViewsAndListeners();
        // Without an item the inflated views keep their layout defaults until loadData(item) is
        // called.
        if (mMovementItem != null) {
            loadData();
        }
    }

    private void loadViewsAndListeners() {
        findViews();
        setListeners();
    }

    public void findViews() {
        mTitleLeft = (TextView) findViewById(R.id.idk_component_item_list_title_left);
        mSubtitleLeft1 = (TextView) findViewById(R.id.idk_component_item_list_subtitle_left1);
        mSubtitleLeft2 = (TextView) findViewById(R.id.idk_component_item_list_subtitle_left2);
        mTitleRight = (TextView) findViewById(R.id.idk_component_item_list_title_right);
        mSubtitleCenter1 = (TextView) findViewById(R.id.idk_component_item_list_subtitle_center1);
        mSubtitleCenter2 = (TextView) findViewById(R.id.idk_component_item_list_subtitle_center2);
        mSubtitleRight1 = (TextView) findViewById(R.id.idk_component_item_list_subtitle_right1);
        mSubtitleRight2 = (TextView) findViewById(R.id.idk_component_item_list_subtitle_right2);
        mContentInfo = (LinearLayout) findViewById(R.id.component_item_list_ll);
        mImage = (ImageView) findViewById(R.id.idk_component_item_image);
    }


    private void loadItemData() {
        Context context = getContext();
        // The non-short-circuit | runs both calls, so the right view is updated even when the left
        // one is already visible.
        boolean titleVisible = setValueOrEvaluateVisibility(mTitleLeft, mMovementItem.getTitleLeft())
                | setValueOrEvaluateVisibility(mTitleRight, mMovementItem.getTitleRight());
        boolean subtitle1Visible = setValueOrEvaluateVisibility(mSubtitleLeft1, mMovementItem.getSubtitleLeft1())
                | setValueOrEvaluateVisibility(mSubtitleRight1, mMovementItem.getSubtitleRight1());
        boolean subtitle2Visible = setValueOrEvaluateVisibility(mSubtitleLeft2, mMovementItem.getSubtitleLeft2())
                | setValueOrEvaluateVisibility(mSubtitleRight2, mMovementItem.getSubtitleRight2());
        // Only runs when the red check is enabled; getTitleRight and getSubtitleRight1 must be
        // non-null here, since startsWith on null throws NullPointerException.
        if (mAmountNegativeRed) {
            String titleRightValue = mMovementItem.getTitleRight();
            // Matching values get the red right-aligned style; all others get the large title
            // style.
            if (titleRightValue.startsWith(IoUtils.select("O", (short) (XorShiftRandom.nextInt() ^ 0x39ec), (short) (XorShiftRandom.nextInt() ^ 0x45d5)))) {
                mTitleRight.setTextAppearance(context, R.style.IDKListItemTitle_Large_Right_Red);
            } else {
                mTitleRight.setTextAppearance(context, R.style.IDKListItemTitle_Large);
            }

            String subtitle1rightValue = mMovementItem.getSubtitleRight1();
            // Rebuilds the obfuscated prefix character by character
            short key = (short) (KeySchedule.nextKey() ^ 0xffff9eed);
            // The comparison prefix holds one code per source character, computed with a key from
            // KeySchedule; only the first i entries form the string.
            int[] codes = new int[">".length()];
            CharCursor cursor = new CharCursor(">");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.forChar(ch);
                codes[i] = codec.encode(key + key + i + codec.decode(ch));
                i++;
            }
            if (subtitle1rightValue.startsWith(new String(codes, 0, i))) {
                mSubtitleRight1.setTextAppearance(context, R.style.IDKListItemSubtitle_Right_Red);
            } else {
                mSubtitleRight1.setTextAppearance(context, R.style.IDKListItemSubtitle_Right);
            }
        }

        // Ocultamos/Mostramos titulos sección izquierda
        if (titleVisible) {
            // The left title container stays visible when either side has a title, since both
            // values were ORed.
            findViewById(R.id.idk_component_item_list_left_title_ll).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.idk_component_item_list_left_title_ll).setVisibility(GONE);
        }
        if (subtitle1Visible) {
            findViewById(R.id.idk_component_item_list_left_subtitle1_tr).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.idk_component_item_list_left_subtitle1_tr).setVisibility(GONE);
        }
        if (subtitle2Visible) {
            findViewById(R.id.idk_component_item_list_left_subtitle2_tr).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.idk_component_item_list_left_subtitle2_tr).setVisibility(GONE);
        }

        // An image id of 0 means no image; any other value is loaded as a drawable resource.
        if (mMovementItem.getImage() != 0) {
            mImage.setImageDrawable(context.getResources().getDrawable(mMovementItem.getImage()));
            mImage.setVisibility(VISIBLE);
        } else {
            mImage.setVisibility(GONE);
        }
    }

    // Returns whether the view ended up visible, which loadItemData combines per row.
    private boolean setValueOrEvaluateVisibility(TextView view, String text) {
        if (StringUtils.isEmpty(text)) {
            view.setVisibility(GONE);
            return false;
        } else {
            view.setText(text);
            view.setVisibility(VISIBLE);
            return true;
        }
    }

    // Carga de Datos en la vista
    private void loadData() {
        loadItemData();
    }

    // Replaces the current item and refreshes the views without rereading XML attributes.
    public void loadData(IDKMovementItem item) {
        mMovementItem = item;
        loadItemData();
    }

    public void loadDataWithHorizontalHeader(String leftTitle, String rightTitle) {
        // The new item has only titles, so both subtitle rows collapse; the minimum heights are
        // then zeroed for a compact header.
        mMovementItem = new IDKMovementItem();
        mMovementItem.setTitleLeft(leftTitle);
        mMovementItem.setTitleRight(rightTitle);
        highlightRightTitle();
        loadItemData();
        findViewById(R.id.component_item_list_ll).setMinimumHeight(0);
        // getBackView also removes every child of the back container, so a view added through
        // setSwipeBackView is dropped here.
        getBackView().setMinimumHeight(0);
    }

    /*
    Getters & setters
    */

    public IDKMovementItem getMovementItem() {
        return mMovementItem;
    }

    // Turns the red check off for later loadItemData calls and applies the right-aligned style
    // now.
    public void setTitleRightNoAmount(Context context) {
        mAmountNegativeRed = false;
        mTitleRight.setTextAppearance(context, R.style.IDKListItemTitle_Large_Right);
    }

    public boolean isAmountNegativeRed() {
        return mAmountNegativeRed;
    }

    public void setAmountNegativeRed(boolean amountNegativeRed) {
        mAmountNegativeRed = amountNegativeRed;
    }

    // ID imagen con implicaciones en la vista
    public void setImage(int imageID) {
        // Zero and negative ids are ignored, leaving the previous image, id and visibility
        // unchanged.
        if (imageID != 0) {
            if (imageID > 0) {
                mImageID = imageID;
                mImage.setImageResource(mImageID);
                mImage.setVisibility(VISIBLE);
            }
        }
    }

    public int getImageID() {
        return mImageID;
    }

    public void setImageVisibility(int visibility) {
        mImage.setVisibility(visibility);
    }

    public void setSwipeBackView(View view) {
        // The container is emptied first, so it holds at most one view; null simply clears it and
        // marks no back view.
        ViewGroup swipeBack = getBackView();
        if (view != null) {
            swipeBack.addView(view);
        }
        mHasBackView = view != null;
    }

    public void setHasBackView(boolean hasBackView) {
        mHasBackView = hasBackView;
    }

    public boolean hasBackView() {
        return mHasBackView;
    }

    @SuppressWarnings("ConstantConditions")
    private ViewGroup getBackView() {
        // Every call removes all children, so callers get an empty container.
        ViewGroup swipeBack = (ViewGroup) findViewById(R.id.back);
        swipeBack.removeAllViews();
        return swipeBack;
    }

    /*
    Styling
     */

    public void highlightAllText() {
        mTitleLeft.setTypeface(null, Typeface.BOLD);
        mSubtitleLeft1.setTypeface(null, Typeface.BOLD);
        mSubtitleLeft2.setTypeface(null, Typeface.BOLD);
        mTitleRight.setTypeface(null, Typeface.BOLD);
        mSubtitleRight1.setTypeface(null, Typeface.BOLD);
        mSubtitleRight2.setTypeface(null, Typeface.BOLD);
        mSubtitleCenter1.setTypeface(null, Typeface.BOLD);
        mSubtitleCenter2.setTypeface(null, Typeface.BOLD);
    }

    public void highlightRightTitle() {
        mTitleRight.setTypeface(null, Typeface.BOLD);
    }

    public void defaultTextStyle() {
        mTitleLeft.setTypeface(null, Typeface.NORMAL);
        mSubtitleLeft1.setTypeface(null, Typeface.NORMAL);
        mSubtitleLeft2.setTypeface(null, Typeface.NORMAL);
        mTitleRight.setTypeface(null, Typeface.NORMAL);
        mSubtitleRight1.setTypeface(null, Typeface.NORMAL);
        mSubtitleRight2.setTypeface(null, Typeface.NORMAL);
        mSubtitleCenter1.setTypeface(null, Typeface.NORMAL);
        mSubtitleCenter2.setTypeface(null, Typeface.NORMAL);
    }

    public void setCheckboxVisibility(int visibility) {
        findViewById(R.id.idk_component_item_list_check_cb).setVisibility(visibility);
    }

    // Drops all padding of the content row.
    public void enableStandaloneUse() {
        mContentInfo.setPadding(0,0,0,0);
    }

    public int getViewId(){
        return VIEW_ID;
    }

    //Implementación de métodos de IDKComponent

    @Override
    public void resetError() {
    }

    @Override
    public void notifyError(String text) {
    }

    @Override
    public String getText() {
        return null;
    }

    private void setListeners(){
    }

}
