/*
 * Lets an outside listener decide whether this linear layout takes a touch gesture away from its
 * children. onInterceptTouchEvent forwards each event to the listener set by
 * setTouchEventInterceptListener and returns its answer.
 */
package com.nornedor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class IDKTouchEventInterceptLinearLayout extends LinearLayout {

    private TouchEventInterceptListener mListener;

    public IDKTouchEventInterceptLinearLayout(Context context) {
        super(context);
    }

    public IDKTouchEventInterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEventInterceptListener(TouchEventInterceptListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With no listener this returns false, so every event reaches the children.
        if (mListener != null) {
            // A true answer routes the rest of the gesture to this layout's onTouchEvent and
            // cancels it for the child.
            return mListener.onInterceptTouchEvent(event);
        }
        return false;
    }

    public interface TouchEventInterceptListener {
        boolean onInterceptTouchEvent(MotionEvent event);
    }
}
