package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMSwipeCellComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMSwipeCellModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.adapterholders.BSMRecyclerViewHolder;

/**
 * Row that hosts a main view and up to two swipe option views. Each comes from a nested holder
 * made by getInstance using the matching view model's id.
 */
public class BSMSwipeCellViewHolder extends BSMRecyclerViewHolder {

    private ViewGroup mViewGroup;

    public BSMSwipeCellComponent mSwipeCellComponent;
    private BSMRecyclerViewHolder mMainViewHolder;
    private BSMRecyclerViewHolder mFirstOpcionViewHolder;
    private BSMRecyclerViewHolder mSecondOptionViewHolder;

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
        mSwipeCellComponent.setDraggeble(viewModelSwipeCell.isEnableDrag());
        mSwipeCellComponent.setSwipeActionsInterface(viewModelSwipeCell.getSwipeActionsInterface());

        // Nested holders are created and attached only on the first bind; later binds just rebind
        // them. The view type of each slot is therefore fixed by the first model, while the main
        // click listener is set from the current model on every bind.
        if (mMainViewHolder == null) {
            mMainViewHolder = (BSMRecyclerViewHolder) getInstance(mViewGroup, viewModelSwipeCell.getViewModelMain().getId());
            mSwipeCellComponent.addMainOption(mMainViewHolder.getComponent());
        }
        View mainView = mMainViewHolder.getComponent();
        if (viewModelSwipeCell.getListenerUniqueOption() != null) {
            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it is current even after the row
                    // has moved.
                    viewModelSwipeCell.getListenerUniqueOption().onItemClicked(getAdapterPosition());
                }
            });
        } else {
            mainView.setOnClickListener(null);
        }
        mMainViewHolder.bindModel(viewModelSwipeCell.getViewModelMain());

        // When a later model has no first option, an existing option view stays attached but is
        // hidden.
        if (viewModelSwipeCell.getViewModeFirstOption() != null) {
            if (mFirstOpcionViewHolder == null) {
                mFirstOpcionViewHolder = (BSMRecyclerViewHolder) getInstance(mViewGroup, viewModelSwipeCell.getViewModeFirstOption().getId());
                View firstOptionView = mFirstOpcionViewHolder.getComponent();
                if (viewModelSwipeCell.getListenerFirstOption() != null) {
                    firstOptionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewModelSwipeCell.getListenerFirstOption().onItemClicked(getAdapterPosition());
                        }
                    });
                }
                mSwipeCellComponent.addFirstOption(mFirstOpcionViewHolder.getComponent());
            }
            mFirstOpcionViewHolder.getComponent().setVisibility(View.VISIBLE);
            mFirstOpcionViewHolder.bindModel(viewModelSwipeCell.getViewModeFirstOption());
        } else if (mFirstOpcionViewHolder != null) {
            mFirstOpcionViewHolder.getComponent().setVisibility(View.GONE);
        }

        // The second option follows the same create-once, rebind-every-time rule as the first.
        if (viewModelSwipeCell.getViewModelSecondOption() != null) {
            if (mSecondOptionViewHolder == null) {
                mSecondOptionViewHolder = (BSMRecyclerViewHolder) getInstance(mViewGroup, viewModelSwipeCell.getViewModelSecondOption().getId());
                View secondOptionView = mSecondOptionViewHolder.getComponent();
                if (viewModelSwipeCell.getListenerSecondOption() != null) {
                    secondOptionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewModelSwipeCell.getListenerSecondOption().onItemClicked(getAdapterPosition());
                        }
                    });
                }
                mSwipeCellComponent.addSecondOption(mSecondOptionViewHolder.getComponent());
            }
            mSecondOptionViewHolder.getComponent().setVisibility(View.VISIBLE);
            mSecondOptionViewHolder.bindModel(viewModelSwipeCell.getViewModelSecondOption());
        } else if (mSecondOptionViewHolder != null) {
            mSecondOptionViewHolder.getComponent().setVisibility(View.GONE);
        }
    }

    @Override
    public View getComponent() {
        // This holder has no single component view, so it returns null.
        return null;
    }

}
