package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import androidx.recyclerview.widget.RecyclerView;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces.BSMOnItemClickListener;

/**
 * A two-column row: its adapter, an optional tap listener, whether it shows a coach mark and a
 * fixed height in pixels (-1 for none).
 */
public class BSMTwoColumnCoachMarkViewModel extends BSMViewModel {

    private final RecyclerView.Adapter<?> mTwoColumnAdapter;
    private final BSMOnItemClickListener mOnItemClick;
    private final boolean mHasCoachMark;
    private final int mFixedHeight;

    public BSMTwoColumnCoachMarkViewModel(RecyclerView.Adapter<?> twoColumnAdapter, BSMOnItemClickListener onItemClick,
                                          boolean hasCoachMark, int fixedHeight) {
        mTwoColumnAdapter = twoColumnAdapter;
        mOnItemClick = onItemClick;
        mHasCoachMark = hasCoachMark;
        mFixedHeight = fixedHeight;
    }

    @Override
    public int getId() {
        return R.id.bsm_recyclerview_two_column_coach_mark;
    }

    public RecyclerView.Adapter<?> getTwoColumnAdapter() {
        return mTwoColumnAdapter;
    }

    public BSMOnItemClickListener getOnItemClick() {
        return mOnItemClick;
    }

    public boolean hasCoachMark() {
        return mHasCoachMark;
    }

    public int getFixedHeight() {
        return mFixedHeight;
    }
}
