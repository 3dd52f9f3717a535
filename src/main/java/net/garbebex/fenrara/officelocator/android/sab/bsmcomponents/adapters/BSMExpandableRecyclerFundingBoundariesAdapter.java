/*
 * Binds a two-level expandable list of funding-boundary groups and their detail rows. A group can
 * receive its children after construction: showInfoDetailList hides that holder's loading views,
 * replaces the group's child list, and notifies the base adapter of the inserted range. Expand,
 * arrow-visibility and loading flags are seeded per group in the constructor, and only the expand
 * flag is refreshed when a parent is bound. The parent holder changes its arrow angle and header
 * separators in setExpanded, and each child row picks its bottom separator by comparing its title
 * with translated strings.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import app.integrity.KeySchedule;
import app.integrity.KeySource;
import app.integrity.PairDecoder;
import app.integrity.ShiftDecoder;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMLoadingComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items.BSMFundingBoundariesInfoComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items.BSMFundingBoundariesInfoDetailComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMFundingBoundariesInfoDetailViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMFundingBoundariesInfoViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.ChildViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.ExpandableRecyclerAdapter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.ParentViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.model.ParentListItem;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;

public class BSMExpandableRecyclerFundingBoundariesAdapter extends
        ExpandableRecyclerAdapter<BSMExpandableRecyclerFundingBoundariesAdapter.BSMInfoViewHolder, BSMExpandableRecyclerFundingBoundariesAdapter.BSMInfoDetailViewHolder> {

    /**
     * Arrow animation length in milliseconds.
     */
    private static final long DURATION = 400;
    /**
     * Child index at which the range reported by showInfoDetailList starts.
     */
    private static final int ZERO = 0;
    /**
     * Pivot fraction: the arrow rotates around its own centre.
     */
    private static final float PIVOT_VALUE = .5f;
    private static final float FROM_DEGREES = -1.0f;

    /**
     * Same list reference the base adapter was built with; group index i keys group i in the flag
     * arrays.
     */
    private ArrayList<BSMFundingBoundariesInfoViewModel> expandableGroup;

    private LayoutInflater msInflater;

    /** Grupo expandido * */
    private SparseBooleanArray expandState = new SparseBooleanArray();

    /** Visibilidad de la flecha de cada grupo. */
    private SparseBooleanArray visibilityState = new SparseBooleanArray();

    /**
     * Per-group loading flag, seeded false for every group.
     */
    private SparseBooleanArray loadingState = new SparseBooleanArray();

    /**
     * Arrow visibility defaults to hidden for every group.
     */
    public BSMExpandableRecyclerFundingBoundariesAdapter(final ArrayList<BSMFundingBoundariesInfoViewModel> list) {
        this(list, false);
    }

    public BSMExpandableRecyclerFundingBoundariesAdapter(final ArrayList<BSMFundingBoundariesInfoViewModel> list,
                                                         final boolean visibility) {
        super(list);

        expandableGroup = list;
        for (int i = 0; i < expandableGroup.size(); i++) {
            setExpandState(i, list.get(i).isExpanded());
            // Every group gets the same arrow flag; nothing in this class changes it later.
            visibilityState.append(i, visibility);
            loadingState.append(i, false);
        }
    }

    /**
     * append replaces the value when the group key already exists.
     */
    public void setExpandState(final int group, final boolean expanded) {
        expandState.append(group, expanded);
    }

    /**
     * Returns the live array rather than a copy.
     */
    public SparseBooleanArray getExpandState() {
        return (expandState);
    }

    @Override
    public BSMInfoViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {

        msInflater = LayoutInflater.from(parentViewGroup.getContext());
        final View view = msInflater.inflate(R.layout.bsm_fb_recyclerview_info_item, parentViewGroup,
                false);
        return (new BSMInfoViewHolder(view));
    }

    @Override
    public BSMInfoDetailViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        msInflater = LayoutInflater.from(childViewGroup.getContext());
        View view = msInflater.inflate(R.layout.bsm_fb_recyclerview_info_detail_item, childViewGroup,
                false);
        return (new BSMInfoDetailViewHolder(view));
    }

    @Override
    public void onBindParentViewHolder(BSMInfoViewHolder parentViewHolder, int position,
                                       ParentListItem parentListItem) {
        final BSMFundingBoundariesInfoViewModel model = (BSMFundingBoundariesInfoViewModel) parentListItem;

        parentViewHolder.infoComponent.setTitle(model.getTitle());
        // Looks up the flag by adapter position, so it assumes the group's position matches its
        // index from construction.
        parentViewHolder.infoComponent.setArrowDownVisible(visibilityState.get(parentViewHolder.getParentAdapterPosition()));

        // The spinner is hidden on each bind; showInfoDetailList hides it and loadingSpace again
        // once data arrives.
        parentViewHolder.loadingComponent.setIndeterminate(true);
        parentViewHolder.loadingComponent.setClickable(false);
        parentViewHolder.loadingComponent.setEnabled(false);
        parentViewHolder.loadingComponent.setVisibility(View.GONE);

        setExpandState(parentViewHolder.getParentAdapterPosition(), parentViewHolder.isExpanded());
    }

    @Override
    public void onBindChildViewHolder(BSMInfoDetailViewHolder childViewHolder, int position,
                                      Object childListItem) {
        // getTitle must be non-null, because equals is called on it below.
        final BSMFundingBoundariesInfoDetailViewModel model = (BSMFundingBoundariesInfoDetailViewModel) childListItem;

        childViewHolder.infoDetailComponent.setTitle(model.getTitle());
        childViewHolder.infoDetailComponent.setSubtitle(model.getSubTitle());
        // The bottom separator is turned on for the generic holder title, and for the anticipation
        // title followed by a suffix built at runtime from the KeySchedule and KeySource seeds.
        // Every other title turns the separator off.
        if(model.getTitle().equals(Translator.t(R.string.lng_generic_holder)) ||
                model.getTitle().equals(Translator.t(R.string.lng_operations_fundingBoundaries_newContract_anticipationInformation_title)
                        + ShiftDecoder.decode("p", (short) (KeySchedule.seed() ^ 0xffffcdb5))
                        + PairDecoder.decode(" *#", (short) (KeySource.seed() ^ 0x1bae), (short) (KeySource.seed() ^ 0x5feb)))){
            childViewHolder.infoDetailComponent.setBottomSeparatorVisibility(true);
        } else {
            childViewHolder.infoDetailComponent.setBottomSeparatorVisibility(false);
        }
    }

    /**
     * Mostramos la lista de elementos al expandir.
     *
     * @param generic     {@link RecyclerView.ViewHolder} ViewHolder.
     * @param listElement Listado de elementos.
     */
    public void showInfoDetailList(RecyclerView.ViewHolder generic,
                                   ArrayList<BSMFundingBoundariesInfoDetailViewModel> listElement) {
        // The cast runs before the null check, so a holder of any other type throws
        // ClassCastException, while null falls through to the check.
        BSMInfoViewHolder holder = (BSMInfoViewHolder) generic;
        // A null list or holder leaves the group and the adapter unchanged.
        if (listElement != null && holder != null) {
            if (holder.loadingComponent != null) {
                holder.loadingComponent.setVisibility(View.GONE);
            }
            // Either loading view may be missing from the layout, so each one is checked
            // separately.
            if (holder.loadingSpace != null) {
                holder.loadingSpace.setVisibility(View.GONE);
            }

            BSMFundingBoundariesInfoViewModel parentViewModel = (BSMFundingBoundariesInfoViewModel) holder.getParentListItem();
            // Replaces the group's children before notifying, so the base adapter reads the new
            // list when it lays out the inserted rows.
            parentViewModel.setChildItemList(listElement);
            // Example: three elements report child rows 0 to 2 inserted under this holder's group.
            notifyChildItemRangeInserted(holder.getParentAdapterPosition(), ZERO, listElement.size());
        }
    }

    public static class BSMInfoViewHolder extends ParentViewHolder {

        private static final float ROTATED_POSITION = 180f;
        private static final float INITIAL_POSITION = 0f;

        private BSMFundingBoundariesInfoComponent infoComponent;
        private BSMLoadingComponent loadingComponent;
        private View loadingSpace;

        /**
         * Injection runs first, and then each field is set by findViewById.
         */
        public BSMInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            infoComponent = (BSMFundingBoundariesInfoComponent) itemView.findViewById(R.id.bsm_fb_recyclerview_info_item_info_component_ic);
            loadingComponent = (BSMLoadingComponent) itemView.findViewById(R.id.bsm_fb_recyclerview_info_item_loading_component_lc);
            loadingSpace = itemView.findViewById(R.id.bsm_recyclerview_info_item_loading_space);
        }

        /**
         * Expanded groups get a 180-degree arrow, the header's bottom separator turned off and the
         * new-line separator turned on; collapsed groups get the reverse.
         */
        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
            if(expanded) {
                infoComponent.setArrowDownRotation(ROTATED_POSITION);
                infoComponent.setBottomSeparatorVisibility(false);
                infoComponent.setnewLineBottomSeparator(true);
            } else {
                infoComponent.setArrowDownRotation(INITIAL_POSITION);
                infoComponent.setBottomSeparatorVisibility(true);
                infoComponent.setnewLineBottomSeparator(false);
            }
        }

        /**
         * In both directions the arrow animates from 180 to 0 degrees around its centre over
         * DURATION, and fillAfter keeps the final angle.
         */
        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);

            RotateAnimation rotateAnimation;
            if (expanded) {
                rotateAnimation = new RotateAnimation(ROTATED_POSITION, INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, PIVOT_VALUE, RotateAnimation.RELATIVE_TO_SELF,
                        PIVOT_VALUE);
            } else {
                rotateAnimation = new RotateAnimation(ROTATED_POSITION, INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, PIVOT_VALUE, RotateAnimation.RELATIVE_TO_SELF,
                        PIVOT_VALUE);
            }

            rotateAnimation.setDuration(DURATION);
            rotateAnimation.setFillAfter(true);

            infoComponent.getArrowDownView().startAnimation(rotateAnimation);
        }
    }

    /**
     * Child holder that exposes only the detail component, whose title, subtitle and bottom
     * separator are set in onBindChildViewHolder.
     */
    public static class BSMInfoDetailViewHolder extends ChildViewHolder {

        private BSMFundingBoundariesInfoDetailComponent infoDetailComponent;

        public BSMInfoDetailViewHolder(View itemView) {
            super(itemView);
            infoDetailComponent = (BSMFundingBoundariesInfoDetailComponent) itemView.findViewById(R.id.bsm_fb_recyclerview_info_detail_item_info_detail_component_idc);
        }
    }
}
