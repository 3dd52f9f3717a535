/*
 * Binds a two-column coach-mark row: it sets the column adapter, the click listener and the
 * coach-mark visibility, and applies an optional fixed height. Because the height is changed on a
 * recycled view, the first height seen before any override is remembered in mNaturalHeight so that
 * it can be put back.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMTwoColumnCoachMarkComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMTwoColumnCoachMarkViewModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;

public class BSMTwoColumnCoachMarkViewHolder extends BSMRecyclerViewHolder {

    public BSMTwoColumnCoachMarkComponent mTwoColumnCoachMarkComponent;

    /**
     * Null until a fixed height is first applied. For example, a layout height of WRAP_CONTENT
     * (-2) is saved, a fixed 200 replaces it, and a later model with -1 restores -2.
     */
    private Integer mNaturalHeight;

    public BSMTwoColumnCoachMarkViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        mTwoColumnCoachMarkComponent = (BSMTwoColumnCoachMarkComponent) itemView.findViewById(R.id.bsm_recyclerview_two_column_coach_mark);
    }

    @Override
    public void bindModel(Object viewModel) {
        final BSMTwoColumnCoachMarkViewModel model = (BSMTwoColumnCoachMarkViewModel) viewModel;

        mTwoColumnCoachMarkComponent.setAdapter(model.getTwoColumnAdapter());

        // The listener is only set when the model has one; otherwise any listener the recycled
        // view had before is cleared.
        if (model.getOnItemClick() != null ) {
            // The click handler looks up getOnItemClick again at click time and passes the
            // holder's current adapter position.
            mTwoColumnCoachMarkComponent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model != null && model.getOnItemClick() != null) {
                        model.getOnItemClick().onItemClicked(getAdapterPosition());
                    }
                }

            });
        } else {
            mTwoColumnCoachMarkComponent.setOnClickListener(null);
        }

        // Visibility is set on every bind, so a recycled row does not keep the previous coach-mark
        // state.
        if(model.hasCoachMark()){
            mTwoColumnCoachMarkComponent.showCoachMark();
        }
        else{
            mTwoColumnCoachMarkComponent.hideCoachMark();
        }

        // -1 means no fixed height. Any other value replaces the layout height, and the original
        // height is restored when a later model gives -1. The cast needs a RelativeLayout parent.
        if (model.getFixedHeight() != -1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTwoColumnCoachMarkComponent.getLayoutParams();
            if (mNaturalHeight == null) {
                mNaturalHeight = layoutParams.height;
            }
            layoutParams.height = model.getFixedHeight();
            mTwoColumnCoachMarkComponent.setLayoutParams(layoutParams);
        } else if (mNaturalHeight != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTwoColumnCoachMarkComponent.getLayoutParams();
            layoutParams.height = mNaturalHeight;
            mTwoColumnCoachMarkComponent.setLayoutParams(layoutParams);
        }
    }

    @Override
    public View getComponent() {
        return mTwoColumnCoachMarkComponent;
    }
}
