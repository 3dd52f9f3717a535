/*
 * Shows the saving plan's beneficiaries in a RecyclerView. The view type is the id of the item's
 * model, BSMRecyclerViewHolder.getInstance builds a holder for each type, and only circle-initials
 * holders are bound to their item.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.BSMRecyclerAdapter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMCircleInitialsWithTitleSubtitleViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;

/**
 * Recycler view para mostrar los beneficiarios.
 */
public class BSMSavingBeneficiaryAdapterRecyclerView extends BSMRecyclerAdapter {

    public BSMSavingBeneficiaryAdapterRecyclerView(List<Object> mItems) {
        super(mItems);
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // A non-model item fails this cast and maps to the loading view type, so it renders as
            // a loading row instead of crashing the list.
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
            // Holders of any other type are created but left unbound. A ClassCastException thrown
            // during binding is caught and ignored.
            if (holder instanceof BSMCircleInitialsWithTitleSubtitleViewHolder) {
                ((BSMCircleInitialsWithTitleSubtitleViewHolder) holder).bindModel(getItem(position));
            }
        } catch (ClassCastException e) {

        }
    }
}
