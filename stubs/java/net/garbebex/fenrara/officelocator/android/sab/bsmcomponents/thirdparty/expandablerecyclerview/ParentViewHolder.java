package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.model.ParentListItem;

/**
 * Stand-in for the expandable-list library that the app carries (the served one is built on the
 * old support RecyclerView, not on androidx): only what the app's adapters call.
 *
 * The holder of a group row of an expandable list: a tap expands or collapses the group through
 * its listener, which the adapter sets; a null listener makes the row inert.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Told when the user expands or collapses the group at a flat adapter position. */
    public interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }

    private ParentListItemExpandCollapseListener mListener;
    private ExpandableRecyclerAdapter<?, ?> mAdapter;
    private ParentListItem mParentListItem;
    private boolean mExpanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mListener = listener;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /** Called before a tap changes the state; expanded is the state before the tap. */
    public void onExpansionToggled(boolean expanded) {
    }

    public ParentListItem getParentListItem() {
        return mParentListItem;
    }

    /** The index of the group among the groups, whatever rows are open above it. */
    public int getParentAdapterPosition() {
        return mAdapter == null ? RecyclerView.NO_POSITION : mAdapter.getParentPosition(getAdapterPosition());
    }

    public ExpandableRecyclerAdapter<?, ?> getExpandableAdapter() {
        return mAdapter;
    }

    void attach(ExpandableRecyclerAdapter<?, ?> adapter, ParentListItem item) {
        mAdapter = adapter;
        mParentListItem = item;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        onExpansionToggled(mExpanded);
        setExpanded(!mExpanded);
        if (mExpanded) {
            mListener.onParentListItemExpanded(getAdapterPosition());
        } else {
            mListener.onParentListItemCollapsed(getAdapterPosition());
        }
    }
}
