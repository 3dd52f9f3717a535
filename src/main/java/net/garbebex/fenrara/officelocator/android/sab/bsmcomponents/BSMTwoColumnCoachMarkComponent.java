package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A grid of two columns filled by an adapter, with a coach mark that can be shown above it.
 */
public class BSMTwoColumnCoachMarkComponent extends LinearLayout {

    private final View mCoachMark;
    private final RecyclerView mColumns;

    public BSMTwoColumnCoachMarkComponent(Context context) {
        this(context, null);
    }

    public BSMTwoColumnCoachMarkComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCoachMark = new View(context);
        mCoachMark.setBackgroundColor(getResources().getColor(R.color.bsm_red_tomato));
        mCoachMark.setVisibility(GONE);
        addView(mCoachMark, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (4 * getResources().getDisplayMetrics().density)));
        mColumns = new RecyclerView(context);
        mColumns.setLayoutManager(new GridLayoutManager(context, 2));
        mColumns.setNestedScrollingEnabled(false);
        addView(mColumns, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mColumns.setAdapter(adapter);
    }

    public void showCoachMark() {
        mCoachMark.setVisibility(VISIBLE);
    }

    public void hideCoachMark() {
        mCoachMark.setVisibility(GONE);
    }
}
