/*
 * Shows a mixed list in which each item's view type is the id of its BSMViewModel, and
 * BSMRecyclerViewHolder.getInstance builds holders from that type. Items that are not BSMViewModel
 * instances get R.id.bsm_loading as their type. Only VerticalStepGuideViewModel items are bound,
 * through VerticalStepGuideViewHolder.bindModel.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders.VerticalStepGuideViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.VerticalStepGuideViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;

public class VerticalStepsGuideViewRecyclerAdapter extends BSMRecyclerAdapter {

    public VerticalStepsGuideViewRecyclerAdapter(List<Object> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BSMRecyclerViewHolder.getInstance(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // A failed cast falls back to the loading type instead of throwing, so any non-model
        // object in mItems gets the loading row.
        try {
            return ((BSMViewModel)mItems.get(position)).getId();
        } catch (ClassCastException ex) {
            return R.id.bsm_loading;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder is cast only after the item is known to be a VerticalStepGuideViewModel; the
        // cast assumes that this model's id made getInstance return a VerticalStepGuideViewHolder.
        // Holders for other items stay unbound.
        if (getItem(position) instanceof VerticalStepGuideViewModel) {
            final VerticalStepGuideViewModel verticalStepGuideViewModel = (VerticalStepGuideViewModel) getItem(position);
            ((VerticalStepGuideViewHolder) holder).bindModel(verticalStepGuideViewModel);
        }
    }

}
