package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.BSMBubbleViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.BSMInfoDetailWithAmountCoachMarkViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.BSMInfoDetailWithSubtitleViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.BSMMovementWithMerchantLogoViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.BSMSwipeCellViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.BSMTwoColumnCoachMarkViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.BSMTwoColumnRadioButtonViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.VerticalStepGuideViewHolder;

/**
 * A row of the BSM lists. The view type of a row is its model's id (BSMViewModel.getId), the id of
 * the component that the row's holder binds; getInstance inflates the row whose root is that
 * component and builds its holder. An unknown view type gives the loading row.
 */
public abstract class BSMRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BSMRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows the model in the row. */
    public abstract void bindModel(Object model);

    /** The component view the row binds. */
    public abstract View getComponent();

    public static RecyclerView.ViewHolder getInstance(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.id.bsm_recyclerview_bubble_component) {
            return new BSMBubbleViewHolder(inflater.inflate(R.layout.bsm_recyclerview_bubble_item, parent, false));
        } else if (viewType == R.id.bsm_recyclerview_info_detail_with_subtitle_item_component) {
            return new BSMInfoDetailWithSubtitleViewHolder(
                    inflater.inflate(R.layout.bsm_recyclerview_info_detail_with_subtitle_item, parent, false));
        } else if (viewType == R.id.bsm_recyclerview_vertical_step_guide_item) {
            return new VerticalStepGuideViewHolder(inflater.inflate(R.layout.bsm_recyclerview_vertical_step_guide_item, parent, false));
        } else if (viewType == R.id.bsm_recyclerview_info_detail_double_line_item_coach_mark_component_idc) {
            return new BSMInfoDetailWithAmountCoachMarkViewHolder(
                    inflater.inflate(R.layout.bsm_recyclerview_info_detail_double_line_coach_mark_item, parent, false));
        } else if (viewType == R.id.bsm_recyclerview_movement_with_merchant_logo_component_idc) {
            return new BSMMovementWithMerchantLogoViewHolder(
                    inflater.inflate(R.layout.bsm_recyclerview_movement_with_merchant_logo_item, parent, false));
        } else if (viewType == R.id.bsm_recyclerview_swipe_item_cell) {
            return new BSMSwipeCellViewHolder(inflater.inflate(R.layout.bsm_recyclerview_swipe_item, parent, false), parent);
        } else if (viewType == R.id.bsm_recyclerview_two_column_coach_mark) {
            return new BSMTwoColumnCoachMarkViewHolder(inflater.inflate(R.layout.bsm_recyclerview_two_column_coach_mark_item, parent, false));
        } else if (viewType == R.id.bsm_recyclerview_two_column_radio_button) {
            return new BSMTwoColumnRadioButtonViewHolder(
                    inflater.inflate(R.layout.bsm_recyclerview_two_column_radio_button_item, parent, false));
        } else if (viewType == R.id.bsm_recyclerview_info_detail_item) {
            return new BSMInfoDetailViewHolder(inflater.inflate(R.layout.bsm_recyclerview_info_detail_item, parent, false));
        } else if (viewType == R.id.bsm_recyclerview_info_detail_icon_bubble_item) {
            return new BSMGenericInfoDetailIconWithBubbleViewHolder(
                    inflater.inflate(R.layout.bsm_recyclerview_info_detail_icon_bubble_item, parent, false));
        } else if (viewType == R.id.bsm_recyclerview_circle_initials_item) {
            return new BSMCircleInitialsWithTitleSubtitleViewHolder(
                    inflater.inflate(R.layout.bsm_recyclerview_circle_initials_item, parent, false));
        }
        return new LoadingViewHolder(inflater.inflate(R.layout.bsm_recyclerview_loading_item, parent, false));
    }

    /** The row shown while more rows load. */
    static class LoadingViewHolder extends BSMRecyclerViewHolder {

        LoadingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindModel(Object model) {
        }

        @Override
        public View getComponent() {
            return itemView;
        }
    }
}
