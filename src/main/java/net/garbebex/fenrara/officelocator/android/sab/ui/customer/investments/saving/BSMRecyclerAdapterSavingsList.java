/*
 * Adapts a mixed list for a RecyclerView. Each row's view type is the id of the item's model,
 * BSMRecyclerViewHolder.getInstance builds a holder for that type, and info-detail or
 * icon-with-bubble holders are then filled from the item at that position.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.BSMRecyclerAdapter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMGenericInfoDetailIconWithBubbleViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMInfoDetailViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;

public class BSMRecyclerAdapterSavingsList extends BSMRecyclerAdapter {

    private ArrayList<Object> mList;

    public BSMRecyclerAdapterSavingsList(List<Object> mItems) {
        super(mItems);
        this.mItems = mItems;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Items that are not a BSMViewModel fail this cast and get the loading view type
            // instead, so a placeholder object in the list shows as a loading row.
            BSMViewModel model = (BSMViewModel) mItems.get(position);
            return model.getId();
        } catch (ClassCastException e) {
            return R.id.bsm_loading;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BSMRecyclerViewHolder.getInstance(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Other holder types, such as loading rows, get no data. A ClassCastException thrown
            // while binding is caught, and the row stays as it was created.
            if (holder instanceof BSMInfoDetailViewHolder){
                ((BSMInfoDetailViewHolder) holder).bindModel(getItem(position));
            } else if (holder instanceof BSMGenericInfoDetailIconWithBubbleViewHolder) {
                ((BSMGenericInfoDetailIconWithBubbleViewHolder) holder).bindModel(getItem(position));
            }
        } catch (ClassCastException e) {

        }
    }


}
