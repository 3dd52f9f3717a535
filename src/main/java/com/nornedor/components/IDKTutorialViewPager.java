/*
 * A ViewPager whose page can be stepped one at a time from code and whose swiping can be turned
 * off. next and previus move by one page, bounded by the adapter's page count, while mSwipeEnabled
 * gates both touch handlers.
 */
package com.nornedor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IDKTutorialViewPager extends ViewPager {

    private boolean mSwipeEnabled = true;

    public IDKTutorialViewPager(Context context) {
        super(context);
    }

    public IDKTutorialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void next(){
        int currentItem = getCurrentItem();
        // Stops at the last page: with 3 pages at index 2, the check 2 < 2 fails. With no adapter
        // count() is 0, so nothing moves.
        if(currentItem < (count()-1)){
            setCurrentItem(currentItem+1);
        }
    }

    public void previus(){
        int currentItem = getCurrentItem();
        if(currentItem>0){
            setCurrentItem(currentItem-1);
        }
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        mSwipeEnabled = swipeEnabled;
    }

    private int count(){
        PagerAdapter adapter = getAdapter();
        if(adapter != null){
            return adapter.getCount();
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Blocking touches here and in onInterceptTouchEvent stops dragging, yet next and previus
        // still change pages.
        if (mSwipeEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false keeps touches going to the page's children instead of the pager.
        if (mSwipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }
}
