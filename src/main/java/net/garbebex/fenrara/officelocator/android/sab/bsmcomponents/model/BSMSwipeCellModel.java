package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMSwipeCellComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces.BSMOnItemClickListener;

/**
 * A swipeable row: the model of its main view and of up to two options, a listener for each, and
 * whether it can be dragged.
 */
public class BSMSwipeCellModel extends BSMViewModel {

    private final BSMViewModel mViewModelMain;
    private final BSMViewModel mViewModelFirstOption;
    private final BSMViewModel mViewModelSecondOption;
    private boolean mEnableDrag = true;
    private BSMSwipeCellComponent.SwipeActionsInterface mSwipeActionsInterface;
    private BSMOnItemClickListener mListenerUniqueOption;
    private BSMOnItemClickListener mListenerFirstOption;
    private BSMOnItemClickListener mListenerSecondOption;

    public BSMSwipeCellModel(BSMViewModel main, BSMViewModel firstOption, BSMViewModel secondOption) {
        mViewModelMain = main;
        mViewModelFirstOption = firstOption;
        mViewModelSecondOption = secondOption;
    }

    @Override
    public int getId() {
        return net.garbebex.fenrara.officelocator.android.sab.R.id.bsm_recyclerview_swipe_item_cell;
    }

    public BSMViewModel getViewModelMain() {
        return mViewModelMain;
    }

    public BSMViewModel getViewModeFirstOption() {
        return mViewModelFirstOption;
    }

    public BSMViewModel getViewModelSecondOption() {
        return mViewModelSecondOption;
    }

    public boolean isEnableDrag() {
        return mEnableDrag;
    }

    public void setEnableDrag(boolean enableDrag) {
        mEnableDrag = enableDrag;
    }

    public BSMSwipeCellComponent.SwipeActionsInterface getSwipeActionsInterface() {
        return mSwipeActionsInterface;
    }

    public void setSwipeActionsInterface(BSMSwipeCellComponent.SwipeActionsInterface swipeActionsInterface) {
        mSwipeActionsInterface = swipeActionsInterface;
    }

    public BSMOnItemClickListener getListenerUniqueOption() {
        return mListenerUniqueOption;
    }

    public BSMOnItemClickListener getListenerFirstOption() {
        return mListenerFirstOption;
    }

    public BSMOnItemClickListener getListenerSecondOption() {
        return mListenerSecondOption;
    }

    /** Sets the listeners of the main view and of the two options; any may be null. */
    public void setListeners(BSMOnItemClickListener main, BSMOnItemClickListener first, BSMOnItemClickListener second) {
        mListenerUniqueOption = main;
        mListenerFirstOption = first;
        mListenerSecondOption = second;
    }
}
