package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders;

import android.view.View;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMCircleInitials;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMCircleInitialsWithTitleSubtitleViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMInitialsHoldersFormatter;

/**
 * Shows a person: the initials of the name in a circle, the name and a subtitle.
 */
public class BSMCircleInitialsWithTitleSubtitleViewHolder extends BSMRecyclerViewHolder {

    private final BSMCircleInitials mInitials;
    private final TextView mTitle;
    private final TextView mSubtitle;

    public BSMCircleInitialsWithTitleSubtitleViewHolder(View itemView) {
        super(itemView);
        mInitials = itemView.findViewById(R.id.bsm_circle_initials);
        mTitle = itemView.findViewById(R.id.bsm_info_detail_title);
        mSubtitle = itemView.findViewById(R.id.bsm_info_detail_detail);
    }

    @Override
    public void bindModel(Object model) {
        BSMCircleInitialsWithTitleSubtitleViewModel row = (BSMCircleInitialsWithTitleSubtitleViewModel) model;
        mInitials.setInitials(BSMInitialsHoldersFormatter.getInitialsHolder(row.getTitle().toUpperCase()));
        mTitle.setText(row.getTitle());
        mSubtitle.setText(row.getSubtitle());
    }

    @Override
    public View getComponent() {
        return itemView;
    }
}
