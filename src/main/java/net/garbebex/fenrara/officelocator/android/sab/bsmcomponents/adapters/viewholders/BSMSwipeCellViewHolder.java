/*
 * Binds a swipe cell made of up to three nested holders: a main view and two optional action
 * views. Each nested holder is created through getInstance(mViewGroup, viewType), using the nested
 * model's getId() as the view type, and its component is added to the swipe component's matching
 * slot. The three view-type fields remember which type each current holder was built for, and that
 * is what decides reuse on later binds. Click listeners on the nested views report this outer
 * holder's adapter position, not any position of the nested holders.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMSwipeCellComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMSwipeCellModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;

public class BSMSwipeCellViewHolder extends BSMRecyclerViewHolder {

    /**
     * Parent passed to getInstance when nested holders are created.
     */
    private ViewGroup mViewGroup;

    public BSMSwipeCellComponent mSwipeCellComponent;
    private BSMRecyclerViewHolder mMainViewHolder;
    /**
     * Null until the first model with a first option is bound.
     */
    private BSMRecyclerViewHolder mFirstOpcionViewHolder;
    private BSMRecyclerViewHolder mSecondOptionViewHolder;
    /**
     * Each view-type field records the getId() that the matching nested holder was built for. It
     * is only compared once that holder is non-null, so its initial zero is never used alone.
     */
    private int mMainViewType;
    private int mFirstOptionViewType;
    private int mSecondOptionViewType;

    private int position;

    public BSMSwipeCellViewHolder(View itemView, ViewGroup viewGroup) {
        super(itemView);
        this.mViewGroup = viewGroup;
        ButterKnife.inject(this, itemView);
        mSwipeCellComponent = (BSMSwipeCellComponent) itemView.findViewById(R.id.bsm_recyclerview_swipe_item_cell);
    }

    @Override
    public void bindModel(Object viewModel) {
        final BSMSwipeCellModel viewModelSwipeCell = (BSMSwipeCellModel)viewModel;
        // Drag enabling and the swipe actions callback are reset from the model on every bind.
        mSwipeCellComponent.setDraggeble(viewModelSwipeCell.isEnableDrag());
        mSwipeCellComponent.setSwipeActionsInterface(viewModelSwipeCell.getSwipeActionsInterface());

        // Nested holders are created and attached on the first bind, and made again when a later
        // model's view type for the slot differs; otherwise later binds just rebind them. The click
        // listeners are set from the current model on every bind.
        if (mMainViewHolder == null || mMainViewType != viewModelSwipeCell.getViewModelMain().getId()) {
            // On the first bind the holder is null and removeComponent does nothing.
            removeComponent(mMainViewHolder);
            mMainViewType = viewModelSwipeCell.getViewModelMain().getId();
            // The result of getInstance is cast to BSMRecyclerViewHolder, so any view type used
            // here must produce one.
            mMainViewHolder = (BSMRecyclerViewHolder) getInstance(mViewGroup, mMainViewType);
            mSwipeCellComponent.addMainOption(mMainViewHolder.getComponent());
        }
        View mainView = mMainViewHolder.getComponent();
        if (viewModelSwipeCell.getListenerUniqueOption() != null) {
            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read when the click happens, so the reported position
                    // is the cell's current one even after items have moved.
                    viewModelSwipeCell.getListenerUniqueOption().onItemClicked(getAdapterPosition());
                }
            });
        } else {
            // Clearing the listener stops a recycled view from firing the previous model's
            // callback.
            mainView.setOnClickListener(null);
        }
        // Binding runs after creation or reuse, so the nested holder always shows the current
        // model.
        mMainViewHolder.bindModel(viewModelSwipeCell.getViewModelMain());

        // When a later model has no first option, an existing option view stays attached but is
        // hidden.
        if (viewModelSwipeCell.getViewModeFirstOption() != null) {
            if (mFirstOpcionViewHolder == null || mFirstOptionViewType != viewModelSwipeCell.getViewModeFirstOption().getId()) {
                removeComponent(mFirstOpcionViewHolder);
                mFirstOptionViewType = viewModelSwipeCell.getViewModeFirstOption().getId();
                mFirstOpcionViewHolder = (BSMRecyclerViewHolder) getInstance(mViewGroup, mFirstOptionViewType);
                mSwipeCellComponent.addFirstOption(mFirstOpcionViewHolder.getComponent());
            }
            View firstOptionView = mFirstOpcionViewHolder.getComponent();
            if (viewModelSwipeCell.getListenerFirstOption() != null) {
                firstOptionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModelSwipeCell.getListenerFirstOption().onItemClicked(getAdapterPosition());
                    }
                });
            } else {
                firstOptionView.setOnClickListener(null);
            }
            // Set back to VISIBLE because an earlier bind without a first option may have hidden
            // it.
            mFirstOpcionViewHolder.getComponent().setVisibility(View.VISIBLE);
            mFirstOpcionViewHolder.bindModel(viewModelSwipeCell.getViewModeFirstOption());
        } else if (mFirstOpcionViewHolder != null) {
            mFirstOpcionViewHolder.getComponent().setVisibility(View.GONE);
        }

        // The second option follows the same rules as the first.
        if (viewModelSwipeCell.getViewModelSecondOption() != null) {
            if (mSecondOptionViewHolder == null || mSecondOptionViewType != viewModelSwipeCell.getViewModelSecondOption().getId()) {
                removeComponent(mSecondOptionViewHolder);
                mSecondOptionViewType = viewModelSwipeCell.getViewModelSecondOption().getId();
                mSecondOptionViewHolder = (BSMRecyclerViewHolder) getInstance(mViewGroup, mSecondOptionViewType);
                mSwipeCellComponent.addSecondOption(mSecondOptionViewHolder.getComponent());
            }
            View secondOptionView = mSecondOptionViewHolder.getComponent();
            if (viewModelSwipeCell.getListenerSecondOption() != null) {
                secondOptionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModelSwipeCell.getListenerSecondOption().onItemClicked(getAdapterPosition());
                    }
                });
            } else {
                secondOptionView.setOnClickListener(null);
            }
            mSecondOptionViewHolder.getComponent().setVisibility(View.VISIBLE);
            mSecondOptionViewHolder.bindModel(viewModelSwipeCell.getViewModelSecondOption());
        } else if (mSecondOptionViewHolder != null) {
            mSecondOptionViewHolder.getComponent().setVisibility(View.GONE);
        }
    }

    /** Takes a nested holder's view, if there is one, out of the cell before another replaces it. */
    private void removeComponent(BSMRecyclerViewHolder holder) {
        if (holder != null) {
            ((ViewGroup) holder.getComponent().getParent()).removeView(holder.getComponent());
        }
    }

    @Override
    public View getComponent() {
        // Returns null; the nested holders' components are the views placed inside the swipe
        // component.
        return null;
    }

}
