/*
 * Base holder for a detail row with a title, a right title and a subtitle. The constructor finds
 * the component once and stores it in a public field. bindModel copies the model's texts and
 * subtitle visibility into that component. The amount subclass reuses the same field and calls
 * this bindModel before making its own changes.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items.BSMInfoDetailWithSubtitleComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMInfoDetailWithSubtitleViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;

public class BSMInfoDetailWithSubtitleViewHolder extends BSMRecyclerViewHolder{

    public BSMInfoDetailWithSubtitleComponent infoAccountsComponent;

    public BSMInfoDetailWithSubtitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        infoAccountsComponent = itemView.findViewById(R.id.bsm_recyclerview_info_detail_with_subtitle_item_component);
    }

    @Override
    public void bindModel(Object pModel) {
        BSMInfoDetailWithSubtitleViewModel model = (BSMInfoDetailWithSubtitleViewModel) pModel;
        infoAccountsComponent.setTitle(model.getTitleLeft());
        infoAccountsComponent.setTitleRight(model.getTitleRight());
        infoAccountsComponent.setSubtitle(model.getSubtitleLeft());
        infoAccountsComponent.setSubtitleVisibility(model.isSubtitleVisible());
        // The right icon is hidden on every bind, whatever the model holds.
        infoAccountsComponent.setIconRightVisibility(false);

    }

    @Override
    public View getComponent() {
        // Subclasses inherit this method, so it returns the same component they modify.
        return infoAccountsComponent;
    }

}
