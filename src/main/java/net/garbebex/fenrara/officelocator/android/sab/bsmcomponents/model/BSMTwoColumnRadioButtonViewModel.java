package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import androidx.recyclerview.widget.RecyclerView;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces.BSMOnItemClickListener;

/**
 * A two-column row chosen with a radio button: its adapter, tap listener and checked state.
 */
public class BSMTwoColumnRadioButtonViewModel extends BSMViewModel {

    private final RecyclerView.Adapter<?> mTwoColumnAdapter;
    private final BSMOnItemClickListener mOnItemClick;
    private boolean mChecked;

    public BSMTwoColumnRadioButtonViewModel(RecyclerView.Adapter<?> twoColumnAdapter, BSMOnItemClickListener onItemClick) {
        mTwoColumnAdapter = twoColumnAdapter;
        mOnItemClick = onItemClick;
    }

    @Override
    public int getId() {
        return R.id.bsm_recyclerview_two_column_radio_button;
    }

    public RecyclerView.Adapter<?> getTwoColumnAdapter() {
        return mTwoColumnAdapter;
    }

    public BSMOnItemClickListener getOnItemClick() {
        return mOnItemClick;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
