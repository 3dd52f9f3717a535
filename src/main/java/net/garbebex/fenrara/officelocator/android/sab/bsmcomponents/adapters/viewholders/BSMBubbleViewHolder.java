/*
 * Binds a BSMBubbleViewModel to the bubble info component in a recycler row. The constructor looks
 * the component up once, and each bindModel call pushes the title and subtitle, hides the
 * component's triangles and may show a coach mark.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMBubbleInfoComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMBubbleViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;

public class BSMBubbleViewHolder extends BSMRecyclerViewHolder{

    private BSMBubbleInfoComponent mBSMBubbleInfoComponent;

    public BSMBubbleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        mBSMBubbleInfoComponent = itemView.findViewById(R.id.bsm_recyclerview_bubble_component);
    }

    @Override
    public void bindModel(Object pModel) {
        // The cast throws ClassCastException if the adapter passes any other model type.
        BSMBubbleViewModel model = (BSMBubbleViewModel)pModel;
        mBSMBubbleInfoComponent.setTextTitle(model.getTitle());
        mBSMBubbleInfoComponent.setTextDescription(model.getSubTitle());
        mBSMBubbleInfoComponent.hideTriangles();

        //Check if component has a coach mark
        if (model.isHasMark())
            mBSMBubbleInfoComponent.showCoachMark();

    }

    @Override
    public View getComponent() {
        // Returns the bubble component itself rather than the row view, so callers of getComponent
        // act on it directly.
        return mBSMBubbleInfoComponent;
    }
}
