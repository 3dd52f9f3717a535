package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders;

import android.view.View;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMInfoDetailViewModel;

/**
 * Shows a label and its value.
 */
public class BSMInfoDetailViewHolder extends BSMRecyclerViewHolder {

    private final TextView mTitle;
    private final TextView mDetail;

    public BSMInfoDetailViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.bsm_info_detail_title);
        mDetail = itemView.findViewById(R.id.bsm_info_detail_detail);
    }

    @Override
    public void bindModel(Object model) {
        BSMInfoDetailViewModel row = (BSMInfoDetailViewModel) model;
        mTitle.setText(row.getTitle());
        mDetail.setText(row.getDetail());
    }

    @Override
    public View getComponent() {
        return itemView;
    }
}
