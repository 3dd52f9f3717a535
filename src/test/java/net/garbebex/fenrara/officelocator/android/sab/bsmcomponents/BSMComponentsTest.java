package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.integrity.FooterMenuViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.CustomRecyclerViewSelectableAdapter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMAttributesForRecyclerView;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.ItemForCustomRecyclerViewSelectable;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BSMComponentsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static MotionEvent up(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
    }

    @Test
    public void pieChartReportsTheTappedPortionAndClearsOnASecondTap() {
        BSMPieChartComponent pie = new BSMPieChartComponent(activity);
        List<Integer> clicks = new ArrayList<>();
        pie.setOnBSMPieChartComponentClickListener(clicks::add);
        pie.setInfoPortionPies(new ArrayList<>(Arrays.asList(
                new BSMPieChartPortionComponent(60f, "1", true, R.xml.ic_info_black_circle_medium),
                new BSMPieChartPortionComponent(60f, "0", false, R.xml.ic_info_black_circle_medium),
                new BSMPieChartPortionComponent(60f, "2", true, R.xml.ic_info_black_circle_medium))));
        pie.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pie.layout(0, 0, 600, 300);
        pie.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));

        pie.onTouchEvent(up(100, 280));
        assertEquals(0, pie.getSelectedIndex());
        pie.onTouchEvent(up(500, 280));
        assertEquals(2, pie.getSelectedIndex());
        pie.onTouchEvent(up(500, 280));
        assertEquals(BSMPieChartComponent.NO_SELECTED_INDEX, pie.getSelectedIndex());
        assertEquals(Arrays.asList(BSMPieChartComponent.NO_SELECTED_INDEX, 0, 2, BSMPieChartComponent.NO_SELECTED_INDEX), clicks);
    }

    @Test
    public void styledTextAndRadioButtonTakeTheirStyleAndReportClicks() {
        BSMTextView text = new BSMTextView(activity);
        assertEquals(BSMStyle.P1.getColor(), text.getCurrentTextColor());

        BSMRadioButtonComponent radio = new BSMRadioButtonComponent(activity);
        List<View> clicked = new ArrayList<>();
        radio.setClickListenerRadioButton(clicked::add);
        radio.performClick();
        assertEquals(1, clicked.size());
        assertFalse("the check is undone and reported as a click", radio.isChecked());
    }

    @Test
    public void selectableListStopsAtItsMaximum() {
        List<ItemForCustomRecyclerViewSelectable> items = Arrays.asList(new ItemForCustomRecyclerViewSelectable("A"),
                new ItemForCustomRecyclerViewSelectable("B"), new ItemForCustomRecyclerViewSelectable("C"));
        List<Integer> counts = new ArrayList<>();
        CustomRecyclerViewSelectableAdapter adapter = new CustomRecyclerViewSelectableAdapter(
                new BSMAttributesForRecyclerView(80, 200, 14f, "#1565C0", "#FFFFFF", 2), items, activity,
                (selected, id) -> counts.add(selected.size() * 100 + id), 7);
        FrameLayout parent = new FrameLayout(activity);
        for (int i = 0; i < items.size(); i++) {
            CustomRecyclerViewSelectableAdapter.ItemViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            parent.addView(holder.itemView);
            adapter.onBindViewHolder(holder, i);
            holder.itemView.performClick();
        }
        assertEquals(Arrays.asList(107, 207, 207), counts);
        assertFalse(items.get(2).isSelected());
    }

    @Test
    public void footerMenuRowFindsItsViews() {
        View row = LayoutInflater.from(activity).inflate(R.layout.footer_menu_item, null);
        FooterMenuViewHolder holder = new FooterMenuViewHolder(row);
        assertNotNull(holder.getIconView());
        assertNotNull(holder.getTitleView());
        assertEquals(row, holder.getContainer());
    }
}
