package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A row whose main view slides left under a drag to uncover up to two options at its right end.
 * Released past half the options' width, the row stays open; otherwise it closes.
 */
public class BSMSwipeCellComponent extends FrameLayout {

    /** Told when the row opens or closes. */
    public interface SwipeActionsInterface {
        void onSwipeOpened(BSMSwipeCellComponent cell);

        void onSwipeClosed(BSMSwipeCellComponent cell);
    }

    private final LinearLayout mOptions;
    private final FrameLayout mMain;
    private final int mTouchSlop;
    private boolean mDraggable = true;
    private boolean mOpen;
    private SwipeActionsInterface mSwipeActions;
    private float mDownX;
    private boolean mDragging;

    public BSMSwipeCellComponent(Context context) {
        this(context, null);
    }

    public BSMSwipeCellComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mOptions = new LinearLayout(context);
        addView(mOptions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, android.view.Gravity.END));
        mMain = new FrameLayout(context);
        addView(mMain, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDraggeble(boolean draggable) {
        mDraggable = draggable;
    }

    public void setSwipeActionsInterface(SwipeActionsInterface swipeActions) {
        mSwipeActions = swipeActions;
    }

    public void addMainOption(View view) {
        mMain.addView(view);
    }

    public void addFirstOption(View view) {
        mOptions.addView(view, 0);
    }

    public void addSecondOption(View view) {
        mOptions.addView(view);
    }

    /** Opens (true) or closes the row and tells the swipe listener when that changes. */
    private void setOpen(boolean open) {
        mMain.setTranslationX(open ? -mOptions.getWidth() : 0);
        if (open != mOpen) {
            mOpen = open;
            if (mSwipeActions != null) {
                if (open) {
                    mSwipeActions.onSwipeOpened(this);
                } else {
                    mSwipeActions.onSwipeClosed(this);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mDraggable) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDraggable) {
            return super.onTouchEvent(ev);
        }
        float start = mOpen ? -mOptions.getWidth() : 0;
        float offset = Math.max(-mOptions.getWidth(), Math.min(0, start + ev.getX() - mDownX));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                mMain.setTranslationX(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                setOpen(-offset > mOptions.getWidth() / 2f);
                return true;
            default:
                return true;
        }
    }
}
