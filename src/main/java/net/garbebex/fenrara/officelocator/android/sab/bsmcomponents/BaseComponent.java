/*
 * Base FrameLayout for composite components. Each constructor inflates the layout named by
 * mLayoutId into this view, binds injected views with ButterKnife, then calls the loadResources
 * hook with the constructor's attributes. setSeparators shows or hides up to three optional
 * divider views from boolean attributes whose indexes subclasses supply.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class BaseComponent extends FrameLayout {
    private static final int EMPTY_STYLE_DEF = 0;

    /**
     * Read by loadView while this superclass constructor is still running, before any subclass
     * field initializer or constructor body. A subclass therefore has to supply it from an
     * override of init or loadView.
     */
    public int mLayoutId;

    public View mSeparatorTop;
    private boolean hasTopDivider = false;

    public View mSeparatorMid;
    private boolean hasMiddleDivider = false;

    public View mSeparatorBot;
    private boolean hasBottomDivider = false;

    public int mStyleableTop = EMPTY_STYLE_DEF;
    public int mStyleableMid = EMPTY_STYLE_DEF;
    public int mStyleableBot = EMPTY_STYLE_DEF;

    public BaseComponent(Context context) {
        super(context);
        init(null);
    }

    public BaseComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Views are inflated and bound first, so loadResources can work on them.
     */
    public void init(AttributeSet attrs) {
        loadView();
        loadResources(attrs);
    }

    public void loadView() {
        inflate(getContext(), mLayoutId, this);
        // Binds this component's annotated fields to views in the layout just inflated.
        ButterKnife.inject(this);
    }

    /**
     * Empty hooks for subclasses; loadData is never called from this class.
     */
    public void loadResources(AttributeSet attrs) {

    }

    public void loadData() {

    }

    //********************************************************************************************************************************
    //* PUBLIC METHODS
    //********************************************************************************************************************************

    public void setSeparators(AttributeSet attrs, int[] styledAttrs) {
        // The three style indexes default to 0, so unless a subclass sets them, all three flags
        // read the same first attribute of styledAttrs. Each flag is false when its attribute is
        // absent.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, styledAttrs, 0, 0);

        try {
            hasTopDivider = a.getBoolean(mStyleableTop, false);
            hasMiddleDivider = a.getBoolean(mStyleableMid, false);
            hasBottomDivider = a.getBoolean(mStyleableBot, false);
        } finally {
            a.recycle();
        }

        // A separator left null is skipped. Otherwise it is VISIBLE when its flag is true and
        // GONE, taking no space, when false.
        if (hasTopDivider && mSeparatorTop != null) {
            mSeparatorTop.setVisibility(View.VISIBLE);
        } else if (mSeparatorTop != null) {
            mSeparatorTop.setVisibility(View.GONE);
        }

        if (hasMiddleDivider && mSeparatorMid != null) {
            mSeparatorMid.setVisibility(View.VISIBLE);
        } else if (mSeparatorMid != null) {
            mSeparatorMid.setVisibility(View.GONE);
        }

        if (hasBottomDivider && mSeparatorBot != null) {
            mSeparatorBot.setVisibility(View.VISIBLE);
        } else if (mSeparatorBot != null) {
            mSeparatorBot.setVisibility(View.GONE);
        }
    }
}
