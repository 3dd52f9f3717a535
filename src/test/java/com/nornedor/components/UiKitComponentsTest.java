package com.nornedor.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiKitComponentsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** An adapter that keeps the list state, as the mailbox adapters do. */
    static class StateAdapter extends ArrayAdapter<String> implements IDKStateListView.StateAdapterListener {
        Parcelable state;

        StateAdapter(Activity activity) {
            super(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"});
        }

        @Override public int onChangeSwipeMode(int position) { return -1; }
        @Override public void onSaveState(Parcelable s) { state = s; }
        @Override public Parcelable getSavedState() { return state; }
    }

    @Test
    public void flipImageSwapsItsDrawablesOnTap() {
        IDKFlipImageView flip = new IDKFlipImageView(activity);
        ColorDrawable front = new ColorDrawable(0xff0000ff);
        ColorDrawable back = new ColorDrawable(0xffff0000);
        flip.setDrawable(front);
        flip.setFlippedDrawable(back);
        flip.setAnimated(false);
        flip.performClick();
        assertTrue(flip.isFlipped());
        assertSame(back, flip.getDrawable());
        flip.performClick();
        assertFalse(flip.isFlipped());
        assertSame(front, flip.getDrawable());
    }

    @Test
    public void parallaxListKeepsItsStateInTheAdapterAcrossAStop() {
        IDKParallaxStateListView list = new IDKParallaxStateListView(activity, null);
        View header = new View(activity);
        list.addParallaxHeaderView(header);
        assertTrue(list.hasHeaderView());
        StateAdapter adapter = new StateAdapter(activity);
        list.setAdapter(adapter);
        list.onStop();
        assertNotNull("onStop saves the list state into the wrapped adapter", adapter.getSavedState());
    }

    @Test
    public void detailRowsShowTheirTextAndImage() {
        IDKTextViewWithImageViewComponent row = new IDKTextViewWithImageViewComponent(activity);
        ColorDrawable icon = new ColorDrawable(0xff00ff00);
        row.setData("IBAN", icon);
        assertEquals("IBAN", row.getText());
        assertSame(icon, ((ImageView) row.findViewById(R.id.component_input_icon_iv)).getDrawable());

        IDKTextWithLeftImageComponent left = new IDKTextWithLeftImageComponent(activity);
        left.setHeaderData("Holder");
        left.setFooterData("Ana");
        assertEquals("Holder", left.getText());
        TextView footer = left.findViewById(R.id.component_text_with_left_tv);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("Ana", footer.getText().toString());
    }
}
