/*
 * Binds a two-level expandable list in which each parent row shows a BSMPPPInfoViewModel header
 * with an icon, a title and a rotating arrow. Each child row shows a BSMPPPInfoDetailViewModel
 * with a title and subtitle, plus either a tap callback or an info tooltip. The constructor seeds
 * per-group expand, arrow-visibility and loading flags from the list, and binding a parent
 * refreshes that group's expand flag. Expansion is also written back into the model list by the
 * parent holder's setExpanded, and getNumPosicionesVisibles reads those model flags to find the
 * last visible row, which gets extra bottom margin. A parent holder must be created before any
 * child is bound, because mContext is only set in onCreateParentViewHolder.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMBubbleInfoComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMLoadingComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items.BSMPPPInfoComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items.BSMPPPInfoDetailComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoDetailViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMPPPInfoViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.ChildViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.ExpandableRecyclerAdapter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.ParentViewHolder;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.model.ParentListItem;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.factory.InsuranceFactory;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.model.BaseInsurance;

/**
 * The base adapter receives the same list reference that is kept in mExpandableGroup, so model
 * changes made through either one are seen by both.
 */
public class BSMExpandableRecyclerAdapterForPPP extends ExpandableRecyclerAdapter<BSMExpandableRecyclerAdapterForPPP.BSMInfoViewHolder, BSMExpandableRecyclerAdapterForPPP.BSMInfoDetailViewHolder> {

    /**
     * Duration, in milliseconds, of the arrow rotation started in onExpansionToggled.
     */
    public final static int ANIMATION_TIME = 400;
    /**
     * Pivot fraction for RotateAnimation: half of the arrow's own width and height, so the arrow
     * turns around its centre.
     */
    public final static float ZERO_POINT_FIVE = .5f;
    /**
     * Bottom margin, in pixels, given to every child row except the one at the last visible
     * position.
     */
    public final static int NO_MARGIN = 0;

    /**
     * Group index i in this list is the key used for group i in the SparseBooleanArray fields.
     */
    private ArrayList<BSMPPPInfoViewModel> mExpandableGroup;
    private LayoutInflater mInflater;
    /**
     * Null until the first parent holder is created; setLeftIconHeader and the last-row margin
     * lookup in onBindChildViewHolder both read it.
     */
    private Context mContext = null;

    /** Grupo expandido * */
    private SparseBooleanArray mExpandState = new SparseBooleanArray();

    /**
     * Per-group arrow flag seeded in the constructor: true when the adapter is built visible or
     * when the group has a null title.
     */
    private SparseBooleanArray mVisibilityState = new SparseBooleanArray();

    /**
     * Per-group loading flag; the constructor sets it to false for every group.
     */
    private SparseBooleanArray mLoadingState = new SparseBooleanArray();

    /**
     * Static, so it is shared by every instance of this adapter; it is reset to 0 each time a
     * parent holder is created.
     */
    private static int mChildPosition;
    /**
     * Called directly from active child rows' click handlers, so it must be non-null whenever any
     * child model is active.
     */
    private OnItemClickListener mClickListener;

    /** Indica si se esta tratando la lista de clientes potenciales. */
    private boolean mIsPotential;

    /**
     * Reports a tap on an active child row with that row's string id and insurance type.
     */
    public interface OnItemClickListener {
        void itemClicked(String optionId, int detailInsuranceType);
    }

    public BSMExpandableRecyclerAdapterForPPP(final ArrayList<BSMPPPInfoViewModel> list,
                                              final boolean visible, OnItemClickListener listener) {
        super(list);
        mClickListener = listener;
        mExpandableGroup = list;
        // For group i, the expand flag comes from the model and the loading flag is false.
        // Example: with visible false and groups titled "A" and null, the arrow flags become false
        // and true.
        for (int i = 0; i < mExpandableGroup.size(); i++) {

            setExpandState(i, list.get(i).isExpanded());
            mVisibilityState.append(i, (visible || mExpandableGroup.get(i).getTitle() == null));
            mLoadingState.append(i, false);
        }
    }

    /**
     * SparseBooleanArray.append falls back to put when the key is not above every existing key, so
     * calling it again for the same group replaces the stored value.
     */
    public void setExpandState(final int group, final boolean expanded) {
        mExpandState.append(group, expanded);
    }

    /**
     * Indicamos si se esta mostrando el listado de clientes potenciales.
     *
     * @param isPotential true si es el listado de clientes potenciales.
     */
    public void setPotential(final boolean isPotential) {
        this.mIsPotential = isPotential;
    }

    /**
     * Returns the field itself, so changes a caller makes to the array change this adapter's
     * state.
     */
    public SparseBooleanArray getExpandState() {
        return (mExpandState);
    }

    @Override
    public BSMInfoViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        mChildPosition = 0;
        // The Context captured here is later used for insurance icons and dimension lookups while
        // children are bound.
        mContext = parentViewGroup.getContext();
        mInflater = LayoutInflater.from(mContext);

        final View view = mInflater.inflate(R.layout.bsm_ppp_recyclerview_info_item, parentViewGroup,
                false);

        return new BSMInfoViewHolder(view);
    }

    @Override
    public BSMInfoDetailViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        mInflater = LayoutInflater.from(childViewGroup.getContext());

        View view = mInflater.inflate(R.layout.bsm_ppp_recyclerview_info_detail_item, childViewGroup,
                false);
        // An empty listener makes the row clickable from creation. Binding later replaces it with
        // the callback or with null, and View.setOnClickListener(null) still leaves the view
        // clickable.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return new BSMInfoDetailViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(BSMInfoViewHolder parentViewHolder, int position,
                                       ParentListItem parentListItem) {
        final BSMPPPInfoViewModel model = (BSMPPPInfoViewModel) parentListItem;
        // Keeps the model on the row under R.id.bsm_info so code holding only the view can get it
        // back.
        parentViewHolder.itemView.setTag(R.id.bsm_info, model);
        setLeftIconHeader(parentViewHolder, model.getIcon());

        parentViewHolder.infoComponent.setTitle(model.getTitle());
        // The value is keyed by adapter position, but the next statement sets arrow visibility
        // again from the child count, so the arrow ends up shown only for groups with more than
        // one child.
        parentViewHolder.infoComponent.setArrowDownVisible(mVisibilityState.get(parentViewHolder.getParentAdapterPosition()));

        //Solo queremos poner la flecha de desplegable si hay mas de un mensaje en cada pregunta
        parentViewHolder.infoComponent.setArrowDownVisible(parentViewHolder.getParentListItem().getChildItemList().size() > 1 );

        // The spinner is reset and hidden on every bind, so a recycled holder never keeps a
        // previous group's loading state.
        parentViewHolder.loadingComponent.setIndeterminate(true);
        parentViewHolder.loadingComponent.setClickable(false);
        parentViewHolder.loadingComponent.setEnabled(false);
        parentViewHolder.loadingComponent.setVisibility(View.GONE);

        // Groups with fewer than two children lose every click path, so they cannot be expanded
        // from the header; a recycled holder bound to a larger group gets its expand listener back,
        // and its arrow, made clickable by the null listener, passes taps to the header again.
        if (parentViewHolder.getParentListItem().getChildItemList().size() < 2) {
            parentViewHolder.setParentListItemExpandCollapseListener(null);
            parentViewHolder.infoComponent.setOnClickListener(null);
            parentViewHolder.infoComponent.setArrowDownOnclickListener(null);
            parentViewHolder.infoComponent.setClickable(false);
        } else {
            parentViewHolder.setParentListItemExpandCollapseListener(this);
            parentViewHolder.infoComponent.getArrowDownView().setClickable(false);
        }
        // Records this holder's current expansion under its adapter position, replacing the value
        // seeded in the constructor.
        setExpandState(parentViewHolder.getParentAdapterPosition(), parentViewHolder.isExpanded());
    }

    @Override
    public void onBindChildViewHolder(final BSMInfoDetailViewHolder childViewHolder,
                                      int position, final Object childListItem) {
        final BSMPPPInfoDetailViewModel model = (BSMPPPInfoDetailViewModel) childListItem;
        // The left icon depends on percent and mIsPotential; see setLeftIconChild.
        setLeftIconChild(childViewHolder,
                model.getPercent(),
                model.getSuceptible());

        childViewHolder.itemView.setTag(R.id.bsm_detail, model);

        childViewHolder.infoDetailComponent.setTitle(model.getTitle());
        childViewHolder.infoDetailComponent.setSubtitle(model.getSubtitle());

        // Active rows report taps on the whole row and hide the right icon and tooltip; inactive
        // rows drop the row click and use the right icon to toggle the tooltip.
        if (model.isActive()) {
            childViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.itemClicked(((BSMPPPInfoDetailViewModel) childListItem).getStrId(), ((BSMPPPInfoDetailViewModel) childListItem).getInsuranceType());
                }
            });
            // Clears any tooltip toggle left on the icon by an earlier bind of this holder to an
            // inactive row.
            childViewHolder.infoDetailComponent.getIconRight().setOnClickListener(null);
            childViewHolder.infoDetailComponent.getIconRight().setVisibility(View.GONE);
            childViewHolder.toolTipInfo.setVisibility(View.GONE);
        } else {
            childViewHolder.itemView.setOnClickListener(null);

            childViewHolder.infoDetailComponent.setIconRight(R.xml.ic_info_black_circle_medium);
            childViewHolder.infoDetailComponent.getIconRight().setVisibility(View.VISIBLE);

            childViewHolder.toolTipInfo.isTopTriangleVisible(true);
            // Points the tooltip's triangle at the right icon that opens it.
            childViewHolder.toolTipInfo.setTrianglePosition(childViewHolder.infoDetailComponent.getIconRight());
            childViewHolder.toolTipInfo.setTextTitle(model.getTooltipText());

            childViewHolder.infoDetailComponent.getIconRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // View.isShown is false when the tooltip or any of its ancestors is not
                    // visible, and in that case this makes the tooltip VISIBLE.
                    if (childViewHolder.toolTipInfo.isShown()) {
                        childViewHolder.toolTipInfo.setVisibility(View.GONE);
                    } else {
                        childViewHolder.toolTipInfo.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Example: group A collapsed and group B expanded with 2 children give a count of 2 + 2 =
        // 4; flat positions are A=0, B=1 and children 2 and 3, so only the child at 3 gets the
        // margin.
        if (position == getNumPosicionesVisibles()-1) {
            // getDimension returns pixels as a float, and the cast truncates it.
            int margin = (int) mContext.getResources().getDimension(R.dimen.button_height_fullWidth);
            setMarginBottom(childViewHolder, margin);
        } else {
            setMarginBottom(childViewHolder, BSMExpandableRecyclerAdapterForPPP.NO_MARGIN);
        }
    }

    /**
     * Each call builds fresh params (match_parent width, wrap_content height, only a bottom
     * margin), replacing whatever params the inflated layout gave the child's LinearLayout.
     */
    private void setMarginBottom(BSMInfoDetailViewHolder childViewHolder, int marginBottom) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, marginBottom);
        childViewHolder.layoutInfoDetailComponent.setLayoutParams(layoutParams);
    }

    /**
     * Counts one row per group plus every child of each group whose model is expanded; the
     * expanded flags are kept current by BSMInfoViewHolder.setExpanded.
     */
    private int getNumPosicionesVisibles() {
        int numChilds = this.mExpandableGroup.size();
        for (int j = 0; j < this.mExpandableGroup.size(); j++) {
            if (this.mExpandableGroup.get(j).isExpanded()) {
                numChilds += this.mExpandableGroup.get(j).getChildItemList().size();
            }
        }
        return numChilds;
    }

    /**
     * Obtenemos el icono de la lista de cabeceras.
     *
     * @param parentViewHolder {@link BSMInfoViewHolder} Holder del padre.
     * @param icon             Int icono.
     */
    private void setLeftIconHeader(BSMInfoViewHolder parentViewHolder, int icon) {

        // When the factory returns null for the icon value, the header gets a null left icon.
        BaseInsurance insurance = new InsuranceFactory().createInsurance(icon);

        parentViewHolder.infoComponent.setLeftIcon(insurance != null ? insurance.getLeftIconf(mContext) : null);
    }

    /**
     * Obtenemos el icono del listado de detalle.
     *
     * @param childViewHolder {@link BSMInfoDetailViewHolder} Holder del hijo.
     * @param percent         Porcentaje.
     * @param suceptible      Texto asociado al icono.
     */
    private void setLeftIconChild(final BSMInfoDetailViewHolder childViewHolder,
                                  final float percent, final String suceptible) {

        // Only the potential list uses the percent. A non-negative percent is passed through, and
        // a negative one, for example -0.3, becomes -1. Outside the potential list the icon gets
        // -1 and the label built below.
        if (percent >= 0 && mIsPotential) {
            childViewHolder.infoDetailComponent.setLeftIcon(percent, suceptible);
        } else if (percent < 0 && mIsPotential) {
            childViewHolder.infoDetailComponent.setLeftIcon(-1, suceptible);
        } else {
            BSMPPPInfoDetailComponent infoDetailComponent = childViewHolder.infoDetailComponent;
            // Decode the protected label text
            short keyLow = (short) (KeySchedule.seed() ^ 0xffffa697);
            short keyHigh = (short) (KeySchedule.seed() ^ 0xfffffc19);
            // The buffer is sized to the source string, and index counts the code points written,
            // so the String is built from exactly those entries.
            int[] codePoints = new int["%%".length()];
            CharCursor cursor = new CharCursor("%%");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Codec codec = Codec.forCodePoint(codePoint);
                // Each output code point comes from the codec at the input's index, offset by both
                // key values and by its position in the string.
                codePoints[index] = codec.toChar(keyLow + index + codec.toIndex(codePoint) + keyHigh);
                index++;
            }
            infoDetailComponent.setLeftIcon(-1, new String(codePoints, 0, index));
        }
    }

    /**
     * Header holder whose arrow angle follows the group's expansion.
     */
    public static class BSMInfoViewHolder extends ParentViewHolder {
        private final static float INITIAL_POSITION = 0.0f;
        private final static float ROTATED_POSITION = 180.0f;

        public BSMPPPInfoComponent infoComponent;
        public BSMLoadingComponent loadingComponent;

        /**
         * Default ViewHolder constructor.
         *
         * @param itemView The {@link View} being hosted in this ViewHolder
         */
        public BSMInfoViewHolder(View itemView) {
            super(itemView);
            // Views are also looked up by id after injection, so these fields are set by
            // findViewById.
            ButterKnife.inject(this, itemView);
            infoComponent = (BSMPPPInfoComponent) itemView
                    .findViewById(R.id.bsm_ppp_recyclerview_info_item_info_component_ic);
            loadingComponent = (BSMLoadingComponent) itemView
                    .findViewById(R.id.bsm_recyclerview_info_item_loading_component_lc);
        }

        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
            // The cast assumes the holder belongs to this adapter class; a different expandable
            // adapter would throw ClassCastException.
            final BSMExpandableRecyclerAdapterForPPP bsmAdapter = ((BSMExpandableRecyclerAdapterForPPP) getExpandableAdapter());
            // Writes the expansion into the model at this holder's position, so
            // getNumPosicionesVisibles counts this group's children.
            bsmAdapter.mExpandableGroup.get(getParentAdapterPosition()).setExpanded(expanded);
            infoComponent.setArrowDownRotation(expanded ? ROTATED_POSITION : INITIAL_POSITION);
        }

        /**
         * Expanding animates the arrow from 180 to 0 degrees, and collapsing animates it from -180
         * to 0. Both last ANIMATION_TIME, and fillAfter keeps the end angle after the animation
         * finishes.
         */
        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);

            RotateAnimation rotateAnimation;
            if (expanded) {
                rotateAnimation = new RotateAnimation(ROTATED_POSITION, INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, ZERO_POINT_FIVE, RotateAnimation.RELATIVE_TO_SELF,
                        ZERO_POINT_FIVE);
            } else {
                rotateAnimation = new RotateAnimation(-ROTATED_POSITION, INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, ZERO_POINT_FIVE, RotateAnimation.RELATIVE_TO_SELF,
                        ZERO_POINT_FIVE);
            }

            rotateAnimation.setDuration(ANIMATION_TIME);
            rotateAnimation.setFillAfter(true);

            infoComponent.getArrowDownView().startAnimation(rotateAnimation);
        }
    }

    /**
     * Child holder; layoutInfoDetailComponent is the view whose bottom margin setMarginBottom
     * changes.
     */
    public static class BSMInfoDetailViewHolder extends ChildViewHolder {
        public BSMPPPInfoDetailComponent infoDetailComponent;
        public BSMBubbleInfoComponent toolTipInfo;
        public LinearLayout layoutInfoDetailComponent;

        public BSMInfoDetailViewHolder(View itemView) {
            super(itemView);
            infoDetailComponent = (BSMPPPInfoDetailComponent) itemView
                    .findViewById(R.id.bsm_recyclerview_info_detail_item_info_detail_component_idc);
            layoutInfoDetailComponent = (LinearLayout) itemView
                    .findViewById(R.id.bsm_ppp_recyclerview_info_item_info_component_layout);
            toolTipInfo = (BSMBubbleInfoComponent) itemView.findViewById(R.id.bsm_recyclerview_info_detail_item__bubble_component);
        }
    }
}
