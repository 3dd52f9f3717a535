package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.FrameLayout;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedor.api.client.model.AccountModel;
import com.nornedor.api.client.model.AmountModel;

import app.integrity.AppContextHolder;
import app.integrity.FooterMenuViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.BSMExpandableRecyclerFundingBoundariesAdapter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.BSMRecyclerAdapter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.CustomRecyclerViewSelectableAdapter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMInfoDetailDoubleLineWithCoachMarkViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.BSMItemViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.genericdialog.BSMGenericDialogComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.genericdialog.BSMGenericDialogDataSourceModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.genericdialog.BSMGenericDialogUtils;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces.BSMOptionsSelectorDataSource;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMItem;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMSwipeCellModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.components.BSMSelectorDialog;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMAmount;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMTwoColumnRadioButtonViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMFundingBoundariesInfoDetailViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMFundingBoundariesInfoViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.VerticalStepsGuideViewRecyclerAdapter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.BSMGenericInfoIconViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items.BSMGenericInfoIconComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items.BSMInfoDetailWithSubtitleComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMBubbleViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMGenericInfoIconViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMInfoDetailWithSubtitleViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.VerticalStepGuideViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMAttributesForRecyclerView;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.ItemForCustomRecyclerViewSelectable;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        List<Integer> arcColors = new ArrayList<>();
        pie.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                arcColors.add(paint.getColor());
                super.drawArc(oval, startAngle, sweepAngle, useCenter, paint);
            }
        });
        assertFalse("a chart made in code draws no transparent arc", arcColors.contains(0));

        pie.onTouchEvent(up(100, 280));
        assertEquals(0, pie.getSelectedIndex());
        pie.onTouchEvent(up(500, 280));
        assertEquals(2, pie.getSelectedIndex());
        pie.onTouchEvent(up(500, 280));
        assertEquals(BSMPieChartComponent.NO_SELECTED_INDEX, pie.getSelectedIndex());
        assertEquals(Arrays.asList(BSMPieChartComponent.NO_SELECTED_INDEX, 0, 2, BSMPieChartComponent.NO_SELECTED_INDEX), clicks);
    }

    @Test
    public void genericDialogRecreatedByTheSystemCloses() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        BSMGenericDialogComponent dialog = new BSMGenericDialogComponent(controller.get());
        dialog.setDataSource(new BSMOptionsSelectorDataSource(Arrays.asList(new BSMGenericDialogDataSourceModel("Title"))));
        dialog.setStyleConfigurator(view -> { });
        dialog.setContain(new TextView(controller.get()));
        dialog.show(controller.get().getFragmentManager(), "generic");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getFragmentManager().findFragmentByTag("generic"));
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void viewHolderRowsAreBuiltFromTheirModelsIds() {
        FrameLayout parent = new FrameLayout(activity);
        VerticalStepsGuideViewRecyclerAdapter steps = new VerticalStepsGuideViewRecyclerAdapter(
                new ArrayList<>(Arrays.asList(new VerticalStepGuideViewModel(1, "Sign", "Sign the contract"), "loading")));
        RecyclerView.ViewHolder step = steps.onCreateViewHolder(parent, steps.getItemViewType(0));
        steps.onBindViewHolder(step, 0);
        assertEquals("Sign", text(step.itemView, R.id.bsm_vertical_step_guide_title_tv));
        assertEquals(R.id.bsm_loading, steps.getItemViewType(1));
        assertNotNull(steps.onCreateViewHolder(parent, R.id.bsm_loading).itemView.findViewById(R.id.bsm_loading));

        BSMInfoDetailWithSubtitleViewModel detail = new BSMInfoDetailWithSubtitleViewModel("Holder", "Ana", null);
        BSMRecyclerViewHolder row = (BSMRecyclerViewHolder) BSMRecyclerViewHolder.getInstance(parent, detail.getId());
        row.bindModel(detail);
        BSMInfoDetailWithSubtitleComponent component = (BSMInfoDetailWithSubtitleComponent) row.getComponent();
        assertEquals("Ana", component.getTitleRight().getText().toString());

        BSMRecyclerViewHolder bubble = (BSMRecyclerViewHolder) BSMRecyclerViewHolder.getInstance(parent, new BSMBubbleViewModel("t", "d", true).getId());
        bubble.bindModel(new BSMBubbleViewModel("Tip", "Swipe to see more", true));
        assertNotNull(bubble.getComponent());

        BSMInfoDetailDoubleLineWithCoachMarkViewModel movement = new BSMInfoDetailDoubleLineWithCoachMarkViewModel("Rent",
                new BSMAmount("-500,00", "EUR"), new BSMAmount("1.200,00", "EUR"));
        BSMRecyclerViewHolder movementRow = (BSMRecyclerViewHolder) BSMRecyclerViewHolder.getInstance(parent, movement.getId());
        movementRow.bindModel(movement);
        assertTrue(movementRow.getComponent() instanceof BSMInfoDetailDoubleLineCoachMarkComponent);

        BSMGenericInfoIconViewHolder icon = new BSMGenericInfoIconViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.bsm_recyclerview_generic_info_icon_item, parent, false));
        BSMTextView label = new BSMTextView(activity);
        label.setText("No movements");
        icon.bindModel(new BSMGenericInfoIconViewModel(new ImageView(activity), label, true, "Retry"));
        assertEquals("No movements", icon.genericInfoIconComponent.getText().getText().toString());
    }

    @Test
    public void fundingListOpensGroupsAndShowsDetailsLoadedLater() {
        AppContextHolder.appContext = activity;
        BSMFundingBoundariesInfoViewModel limits = new BSMFundingBoundariesInfoViewModel("Limits", false);
        limits.setChildItemList(new ArrayList<>(Arrays.asList(new BSMFundingBoundariesInfoDetailViewModel("Holder", "Ana"),
                new BSMFundingBoundariesInfoDetailViewModel("Limit", "3.000,00"))));
        BSMFundingBoundariesInfoViewModel fees = new BSMFundingBoundariesInfoViewModel("Fees", false);
        BSMExpandableRecyclerFundingBoundariesAdapter adapter =
                new BSMExpandableRecyclerFundingBoundariesAdapter(new ArrayList<>(Arrays.asList(limits, fees)), true);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(2, adapter.getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(4, adapter.getItemCount());
        list.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder feesRow = list.findViewHolderForAdapterPosition(3);
        feesRow.itemView.performClick();
        adapter.showInfoDetailList(feesRow, new ArrayList<>(Arrays.asList(new BSMFundingBoundariesInfoDetailViewModel("Fee", "1%"))));
        assertEquals(5, adapter.getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void swipeAndTwoColumnRowsReportTheTappedPosition() {
        List<Integer> taps = new ArrayList<>();
        BSMSwipeCellModel swipe = new BSMSwipeCellModel(new BSMInfoDetailWithSubtitleViewModel("Card", "Blocked", null),
                new BSMBubbleViewModel("Unblock", "", false), null);
        swipe.setListeners(position -> taps.add(position), position -> taps.add(100 + position), null);
        BSMTwoColumnRadioButtonViewModel radio = new BSMTwoColumnRadioButtonViewModel(null, position -> taps.add(200 + position));
        radio.setChecked(true);
        BSMRecyclerAdapter adapter = new BSMRecyclerAdapter(new ArrayList<>(Arrays.asList(swipe, radio))) {
            @Override public int getItemViewType(int position) { return ((BSMViewModel) getItem(position)).getId(); }
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return BSMRecyclerViewHolder.getInstance(parent, viewType);
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((BSMRecyclerViewHolder) holder).bindModel(getItem(position));
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        BSMSwipeCellComponent cell = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bsm_recyclerview_swipe_item_cell);
        ((ViewGroup) cell.getChildAt(1)).getChildAt(0).performClick();
        ((ViewGroup) cell.getChildAt(0)).getChildAt(0).performClick();
        View radioRow = list.findViewHolderForAdapterPosition(1).itemView;
        radioRow.performClick();
        assertEquals(Arrays.asList(0, 100, 201), taps);
        assertTrue(((android.widget.RadioButton) ((ViewGroup) radioRow).getChildAt(0)).isChecked());

        BSMSwipeCellModel other = new BSMSwipeCellModel(new BSMBubbleViewModel("Card", "", false),
                new BSMBubbleViewModel("Delete", "", false), null);
        other.setListeners(position -> taps.add(300 + position), position -> taps.add(400 + position), null);
        ((BSMRecyclerViewHolder) list.findViewHolderForAdapterPosition(0)).bindModel(other);
        assertEquals("the main view is replaced, not added to", 1, ((ViewGroup) cell.getChildAt(1)).getChildCount());
        ((ViewGroup) cell.getChildAt(1)).getChildAt(0).performClick();
        ((ViewGroup) cell.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Arrays.asList(0, 100, 201, 300, 400), taps);
    }

    @Test
    public void accountSelectorHighlightsTheTappedAccount() {
        ArrayList<AccountModel> accounts = new ArrayList<>();
        for (String name : Arrays.asList("Savings", "Payroll")) {
            AccountModel account = new AccountModel();
            account.setDescription(name);
            account.setAmount(new AmountModel("100,00", "EUR"));
            accounts.add(account);
        }
        BSMSelectorDialog selector = new BSMSelectorDialog();
        RecyclerView list = BSMGenericDialogUtils.buildAccountSelectorContentView(activity, selector, accounts);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, selector.getPositionItemSelected());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        TextView chosen = (TextView) list.getChildAt(1);
        assertEquals(activity.getColor(R.color.idk_theme_color), chosen.getCurrentTextColor());
        assertTrue(chosen.getText().toString().startsWith("Payroll"));
    }

    @Test
    public void menuTileShowsItsTitleAndLoadsItsIcon() {
        BSMItemViewHolder tile = new BSMItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.bsm_recyclerview_grid_item_row, null));
        List<String> loaded = new ArrayList<>();
        tile.setImageLoader((url, view) -> loaded.add(url));
        List<View> taps = new ArrayList<>();
        tile.bindModel(new BSMItem("Help", "http://127.0.0.1/help.png", taps::add));
        assertEquals("Help", ((TextView) tile.component.getChildAt(1)).getText().toString());
        assertEquals(Arrays.asList("http://127.0.0.1/help.png"), loaded);
        tile.component.performClick();
        assertEquals(Arrays.asList(tile.component), taps);
    }
}
