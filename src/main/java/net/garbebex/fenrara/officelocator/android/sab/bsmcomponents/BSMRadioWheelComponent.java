/*
 * A horizontal number picker. It fills a RecyclerView with the integers from initValue up to, but
 * not including, endValue, tracks how far the list has been scrolled in pixels, and snaps the
 * nearest item to the centre when scrolling stops. The layout is inflated and its views found at
 * construction, but widths, the layout manager and the adapter are set up in a one-shot pre-draw
 * callback, once the screen width can be read. The running scroll offset allPixelsRadioWheel is
 * shared by the scroll callbacks and the snapping code. Every change of value is shown in
 * tvSelected and passed, with the caller's id, to the registered OnScrollRadioWheelListener.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import integrity.CountSource;
import app.integrity.KeySchedule;
import integrity.NameTable;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.BSMRadioWheelComponentAdapter;

public class BSMRadioWheelComponent extends RelativeLayout {

    public static final int POSITION_NEGATIVE = -1;
    public static final int FIRST_POSITION = 0;
    public static final int DIV_2 = 2;

    public static final int FIRST_VALUE_ALL_PIXELS = 0;

    public static final int VALUE_NO_MOVEMENT = 0;
    public static final int SCROLL_Y_0 = 0;


    public static final int INIT_VALUE_DEFAULT = 0;
    public static final int END_VALUE_DEFAULT = 100;

    private RecyclerView recyclerViewRadioComponent;
    private BSMRadioWheelComponentAdapter recyclerViewAdapter;
    private TextView tvSelected;
    private View viewSelectedLine;
    private TextView tvValueType;
    private OnScrollRadioWheelListener onScrollRadioWheelListener;
    private ArrayList<Integer> datos;

    private float finalWidthRadioWheel;
    private float itemWidthRadioWheel;
    private float paddingRadioWheel;
    private float firstItemWidthRadioWheel;
    /**
     * Total horizontal scroll in pixels since the adapter was attached, summed from each
     * onScrolled dx. The selected index is derived from it rather than from the layout manager.
     */
    private float allPixelsRadioWheel;

    /**
     * Index, not value, to scroll to when the list is first laid out. It has effect only if set
     * before the first pre-draw pass.
     */
    private int mPositionSelected;
    private int initValue = INIT_VALUE_DEFAULT;
    private int endValue = END_VALUE_DEFAULT;
    private int idListener;
    private String colorSelectedLine = "";
    private String valueText;

    public BSMRadioWheelComponent(Context context) {
        super(context);
        setup();
    }

    public BSMRadioWheelComponent(Context context, AttributeSet attrs) {
        // init runs before setup, so the range, line colour and unit text from the layout
        // attributes are in place when setup builds the list and configViewFromAttrs applies them.
        super(context, attrs);
        init(attrs);
        setup();
    }

    public BSMRadioWheelComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
        setup();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BSMRadioWheelComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
        init(attrs);
    }

    //********************************************************************************************************************************
    //* LISTENER
    //********************************************************************************************************************************

    public interface OnScrollRadioWheelListener {
        void onScroll(int data, int id);
    }

    //********************************************************************************************************************************
    //* INIT
    //********************************************************************************************************************************

    private void setup() {
        // Inflated without a root and then added as the single child of this layout.
        final View view = inflate(getContext(), R.layout.component_radio_wheel, null);
        configRadioWheel(view);
        addView(view);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BSMRadioWheelComponent, 0, 0);
            // Attribute indexes 2, 1, 0 and 3 of the BSMRadioWheelComponent styleable give the
            // start, the exclusive end, the line colour string and the unit text.
            initValue = typedArray.getInt(2, INIT_VALUE_DEFAULT);
            endValue = typedArray.getInt(1, END_VALUE_DEFAULT);
            colorSelectedLine = typedArray.getString(0);
            valueText = typedArray.getString(3);
            typedArray.recycle();
        }
    }

    private void configRadioWheel(View inflateLayout) {
        recyclerViewRadioComponent = inflateLayout.findViewById(R.id.rv_radio_component);
        tvSelected = inflateLayout.findViewById(R.id.tv_selected);
        viewSelectedLine = inflateLayout.findViewById(R.id.view_selected_line);
        tvValueType = inflateLayout.findViewById(R.id.tv_value_type);

        datos = getData();
        getRecyclerviewDate(datos);
        configViewFromAttrs();
    }

    private void configViewFromAttrs() {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the colour
        // attribute must be a colour string such as #RRGGBB.
        if (colorSelectedLine != null && !colorSelectedLine.isEmpty()) {
            viewSelectedLine.setBackgroundColor(Color.parseColor(colorSelectedLine));
        }

        if (valueText != null && !"".equals(valueText)) {
            // The unit label becomes a prefix from NameTable.decodeText followed by valueText.
            // setTextViewCurrency later replaces the whole label, without that prefix.
            tvValueType.setText(NameTable.decodeText("q", (short) (CountSource.nextCachedInt() ^ 0x6b32)) + valueText);
        }
    }

    //********************************************************************************************************************************
    //* LOAD DATA
    //********************************************************************************************************************************

    @NonNull
    private ArrayList<Integer> getData() {
        ArrayList<Integer> result = new ArrayList<>();
        // Half-open range: the defaults 0 and 100 give the 100 values 0 to 99, and an end not
        // above the start gives an empty list.
        for (int i = initValue; i < endValue; i++) {
            result.add(i);
        }
        return result;
    }

    public void getRecyclerviewDate(final ArrayList<Integer> datos) {
        recyclerViewRadioComponent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first, so the measuring and adapter setup below run only once, on the
                // first draw after attachment.
                recyclerViewRadioComponent.getViewTreeObserver().removeOnPreDrawListener(this);

                finalWidthRadioWheel = getScreenWidth();
                itemWidthRadioWheel = getResources().getDimension(R.dimen.width_radio_item);
                // Side space that centres one item on screen; with a 1080px screen and 200px items
                // it is 440px. firstItemWidthRadioWheel is set to the same value, so padding minus
                // first-item width cancels in every position formula, and an index is simply the
                // scroll offset divided by the item width.
                paddingRadioWheel = (finalWidthRadioWheel - itemWidthRadioWheel) / 2.0F;
                firstItemWidthRadioWheel = paddingRadioWheel;
                allPixelsRadioWheel = FIRST_VALUE_ALL_PIXELS;

                recyclerViewRadioComponent.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        synchronized (this) {
                            // Snapping happens only when scrolling comes to rest. The smooth
                            // scroll that the snap starts also ends in this state, and that repeat
                            // pass recomputes the same index.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                calculatePositionAndScrollDate(recyclerView);
                            }
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The index is computed from the offset before this event's dx is added,
                        // so the label lags one callback behind. For example, 200px items with
                        // 450px scrolled give round(2.25) = 2, so the label shows initValue + 2.
                        // The listener is called on every scroll callback, not only when the value
                        // changes.
                        int selectedItem = Math.round((allPixelsRadioWheel + paddingRadioWheel - firstItemWidthRadioWheel) / itemWidthRadioWheel);
                        tvSelected.setText((initValue + selectedItem) + "");
                        callListener(initValue + selectedItem);
                        allPixelsRadioWheel = allPixelsRadioWheel + (float) (dx);
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerViewRadioComponent.setLayoutManager(layoutManager);

                // The adapter receives half the screen width in pixels, rounded down by integer
                // division.
                int calculateSpaceLeft = getScreenWidth() / DIV_2;
                recyclerViewAdapter = new BSMRadioWheelComponentAdapter(datos, calculateSpaceLeft);

                recyclerViewRadioComponent.setAdapter(recyclerViewAdapter);
                // Applies the index given to setPositionSelected, 0 by default, now that the
                // adapter exists. Returning true lets this frame draw.
                scrollListToPositionDate(recyclerViewRadioComponent, mPositionSelected);
                return true;
            }
        });
    }

    //********************************************************************************************************************************
    //* MANAGE
    //********************************************************************************************************************************

    private int getScreenWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the whole display's width in pixels through the WindowManager system service,
        // whose name comes from NameTable.decodeLabel. The wheel's own width is not used.
        WindowManager window = (WindowManager) getContext().getSystemService(NameTable.decodeLabel("fY_Vbk", (short) (KeySchedule.nextKey() ^ 0xffffa89e)));
        window.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    private void calculatePositionAndScrollDate(RecyclerView recyclerView) {
        // Nearest item to the current offset; for example, 520px scrolled over 200px items rounds
        // 2.6 to 3.
        int expectedPosition = Math.round(
                (allPixelsRadioWheel + paddingRadioWheel - firstItemWidthRadioWheel) / itemWidthRadioWheel);

        // A slight scroll left of the first item rounds to -1 and is treated as index 0. An index
        // at or past the item count is moved back by one, so with 100 items, 100 becomes 99.
        if (expectedPosition == POSITION_NEGATIVE) {
            //Cuñao que le regalamos como que no se ha movido de la posición
            expectedPosition = FIRST_POSITION;
        } else if (expectedPosition >= recyclerView.getAdapter().getItemCount()) {
            expectedPosition--;
        }

        scrollListToPositionDate(recyclerView, expectedPosition);
    }

    private void scrollListToPositionDate(RecyclerView recyclerView, int expectedPosition) {
        // Pixel offset at which expectedPosition is centred, which is the index times the item
        // width. Index 3 with 200px items gives 600px, so from an offset of 520px the list is
        // scrolled by 80px. The float difference is truncated to int for smoothScrollBy.
        float targetScrollPosition = expectedPosition * itemWidthRadioWheel + firstItemWidthRadioWheel - paddingRadioWheel;
        float missingPx = targetScrollPosition - allPixelsRadioWheel;
        // A scroll of zero is skipped, but the label, adapter selection and listener are still
        // updated, so the listener hears the snapped value even when nothing moves.
        if (missingPx != VALUE_NO_MOVEMENT) {
            recyclerView.smoothScrollBy((int) missingPx, SCROLL_Y_0);
        }
        tvSelected.setText((initValue + expectedPosition) + "");
        recyclerViewAdapter.setSelectedItem(expectedPosition);
        // The adapter takes the list index; the label and listener get the value at it, the index
        // offset by initValue.
        callListener(initValue + expectedPosition);
    }

    private void callListener(int selectedItem) {
        // Passes the value together with the id given in setOnScrollRadioWheelListener, so one
        // listener can tell several wheels apart.
        if (onScrollRadioWheelListener != null)
            onScrollRadioWheelListener.onScroll(selectedItem, idListener);
    }

    public int getSelectedValue() {
        // Returns a value, not an index. recyclerViewAdapter is created in the first pre-draw
        // callback, so this needs the wheel to have been laid out at least once.
        return initValue + recyclerViewAdapter.getSelectedItem();
    }

    public void setOnScrollRadioWheelListener(OnScrollRadioWheelListener onScrollRadioWheelListener, int listenerId) {
        this.onScrollRadioWheelListener = onScrollRadioWheelListener;
        this.idListener = listenerId;
    }

    public void setPositionSelected(int mPositionSelected) {
        this.mPositionSelected = mPositionSelected;
    }

    /**
     * Replaces the unit label text as given, with none of the prefix that configViewFromAttrs
     * adds.
     */
    public void setTextViewCurrency(String currency) {
        tvValueType.setText(currency);
    }

}
