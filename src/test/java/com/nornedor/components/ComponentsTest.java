package com.nornedor.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.nornedor.components.card.IDKCircularProgressDrawable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static MotionEvent down() {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
    }

    @Test
    public void tutorialPagerMovesBetweenItsEndsAndIgnoresSwipesWhenLocked() {
        IDKTutorialViewPager pager = new IDKTutorialViewPager(activity);
        pager.next();
        assertEquals("no adapter, no move", 0, pager.getCurrentItem());
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        activity.setContentView(pager);

        pager.previus();
        assertEquals(0, pager.getCurrentItem());
        pager.next();
        pager.next();
        pager.next();
        assertEquals(2, pager.getCurrentItem());
        pager.previus();
        assertEquals(1, pager.getCurrentItem());

        pager.setSwipeEnabled(false);
        assertFalse(pager.onTouchEvent(down()));
        assertFalse(pager.onInterceptTouchEvent(down()));
    }

    @Test
    public void interceptingLayoutLetsItsListenerDecide() {
        IDKTouchEventInterceptLinearLayout layout = new IDKTouchEventInterceptLinearLayout(activity);
        assertFalse(layout.onInterceptTouchEvent(down()));
        List<MotionEvent> seen = new ArrayList<>();
        layout.setTouchEventInterceptListener(event -> seen.add(event));
        assertTrue(layout.onInterceptTouchEvent(down()));
        assertEquals(1, seen.size());
    }

    @Test
    public void parallaxScrollMovesTheFirstHeaderViewAtAFractionOfTheScroll() {
        IDKParallaxScrollView scroll = new IDKParallaxScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        View header = new View(activity);
        content.addView(header);
        content.addView(new View(activity));
        scroll.addView(content);
        scroll.onFinishInflate();

        scroll.onScrollChanged(0, 190, 0, 0);
        assertEquals(100f, header.getTranslationY(), 0.01f);
    }

    @Test
    public void parallaxScrollWithASingleChildMovesNothing() {
        IDKParallaxScrollView scroll = new IDKParallaxScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        View only = new View(activity);
        content.addView(only);
        scroll.addView(content);
        scroll.onFinishInflate();

        scroll.onScrollChanged(0, 190, 0, 0);
        assertEquals(0f, only.getTranslationY(), 0f);
    }

    /** Records the arcs a drawable paints. */
    private static class ArcRecorder extends Canvas {
        final List<float[]> arcs = new ArrayList<>();

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            arcs.add(new float[] {oval.left, oval.top, oval.right, oval.bottom, startAngle, sweepAngle});
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
        }
    }

    @Test
    public void progressRingSweepsFromTwelveOClockAndAClearSkipsOneDraw() {
        IDKCircularProgressDrawable ring = new IDKCircularProgressDrawable(activity, 0, 0xff00ff00, 0, 0xff888888);
        ring.setBounds(0, 0, 200, 100);
        ring.setProgress(0.25f);
        ArcRecorder canvas = new ArcRecorder();
        ring.draw(canvas);
        assertEquals(1, canvas.arcs.size());
        float[] arc = canvas.arcs.get(0);
        assertEquals(50f, arc[0], 0f);
        assertEquals(0f, arc[1], 0f);
        assertEquals(150f, arc[2], 0f);
        assertEquals(-90f, arc[4], 0f);
        assertEquals(90f, arc[5], 0f);

        ring.clearRing();
        ring.draw(canvas);
        assertEquals(1, canvas.arcs.size());
        ring.draw(canvas);
        assertEquals(0f, canvas.arcs.get(1)[5], 0f);
    }
}
