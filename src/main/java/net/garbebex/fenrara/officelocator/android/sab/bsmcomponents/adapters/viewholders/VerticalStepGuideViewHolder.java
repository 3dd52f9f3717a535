package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.VerticalStepGuideViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;

/**
 * A step row of the vertical step guide: number, title and description.
 */
public class VerticalStepGuideViewHolder extends BSMRecyclerViewHolder {

    private final TextView mStep;
    private final TextView mTitle;
    private final TextView mDescription;

    public VerticalStepGuideViewHolder(View itemView) {
        super(itemView);
        mStep = itemView.findViewById(R.id.bsm_vertical_step_guide_step_tv);
        mTitle = itemView.findViewById(R.id.bsm_vertical_step_guide_title_tv);
        mDescription = itemView.findViewById(R.id.bsm_vertical_step_guide_description_tv);
    }

    @Override
    public void bindModel(Object model) {
        VerticalStepGuideViewModel step = (VerticalStepGuideViewModel) model;
        mStep.setText(String.valueOf(step.getStep()));
        mTitle.setText(step.getTitle());
        mDescription.setText(step.getDescription());
    }

    @Override
    public View getComponent() {
        return itemView;
    }
}
