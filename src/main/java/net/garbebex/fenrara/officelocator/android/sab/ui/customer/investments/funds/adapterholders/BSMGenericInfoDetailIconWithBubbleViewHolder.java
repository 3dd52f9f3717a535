package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders;

import android.view.View;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMGenericInfoDetailIconWithBubbleViewModel;

/**
 * Shows a label, its value and a bubble with a note; the bubble hides when there is no note.
 */
public class BSMGenericInfoDetailIconWithBubbleViewHolder extends BSMRecyclerViewHolder {

    private final TextView mTitle;
    private final TextView mDetail;
    private final TextView mBubble;

    public BSMGenericInfoDetailIconWithBubbleViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.bsm_info_detail_title);
        mDetail = itemView.findViewById(R.id.bsm_info_detail_detail);
        mBubble = itemView.findViewById(R.id.bsm_info_detail_bubble);
    }

    @Override
    public void bindModel(Object model) {
        BSMGenericInfoDetailIconWithBubbleViewModel row = (BSMGenericInfoDetailIconWithBubbleViewModel) model;
        mTitle.setText(row.getTitle());
        mDetail.setText(row.getDetail());
        mBubble.setText(row.getBubble());
        mBubble.setVisibility(row.getBubble() == null || row.getBubble().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public View getComponent() {
        return itemView;
    }
}
