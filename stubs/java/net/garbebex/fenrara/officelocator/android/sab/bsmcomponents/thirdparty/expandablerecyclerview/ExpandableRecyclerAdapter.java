package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.model.ParentListItem;

/**
 * Stand-in for the expandable-list library that the app carries (the served one is built on the
 * old support RecyclerView, not on androidx): only what the app's adapters call.
 *
 * A list of groups whose rows open under them. The flat list holds the groups, collapsed at
 * first, and the rows of the open groups; a tap on a group opens or closes it.
 */
public abstract class ExpandableRecyclerAdapter<P extends ParentViewHolder, C extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ParentViewHolder.ParentListItemExpandCollapseListener {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /** A group in the flat list, with whether it is open. */
    private static final class Group {
        final ParentListItem item;
        boolean expanded;

        Group(ParentListItem item) {
            this.item = item;
        }
    }

    private final List<Object> mItems = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        for (ParentListItem item : parentItemList) {
            mItems.add(new Group(item));
        }
    }

    public abstract P onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract C onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(P parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(C childViewHolder, int position, Object childListItem);

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position) instanceof Group ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            P holder = onCreateParentViewHolder(viewGroup);
            holder.setParentListItemExpandCollapseListener(this);
            return holder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mItems.get(position);
        if (item instanceof Group) {
            Group group = (Group) item;
            P parentHolder = (P) holder;
            parentHolder.attach(this, group.item);
            parentHolder.setExpanded(group.expanded);
            onBindParentViewHolder(parentHolder, position, group.item);
        } else {
            onBindChildViewHolder((C) holder, position, item);
        }
    }

    /** The index among the groups of the group at a flat position, or of the group above a row. */
    public int getParentPosition(int flatPosition) {
        int parent = -1;
        for (int i = 0; i <= flatPosition && i < mItems.size(); i++) {
            if (mItems.get(i) instanceof Group) {
                parent++;
            }
        }
        return parent;
    }

    private int flatPositionOfParent(int parentPosition) {
        int parent = -1;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof Group && ++parent == parentPosition) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public void onParentListItemExpanded(int position) {
        Group group = (Group) mItems.get(position);
        if (group.expanded) {
            return;
        }
        group.expanded = true;
        List<?> children = group.item.getChildItemList();
        if (children != null && !children.isEmpty()) {
            mItems.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
        }
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        Group group = (Group) mItems.get(position);
        if (!group.expanded) {
            return;
        }
        group.expanded = false;
        int count = 0;
        while (position + 1 < mItems.size() && !(mItems.get(position + 1) instanceof Group)) {
            mItems.remove(position + 1);
            count++;
        }
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
    }

    /**
     * Shows rows added to the child list of the group parentPosition, from childPositionStart on,
     * when the group is open.
     */
    public void notifyChildItemRangeInserted(int parentPosition, int childPositionStart, int itemCount) {
        int flat = flatPositionOfParent(parentPosition);
        if (flat == RecyclerView.NO_POSITION) {
            return;
        }
        Group group = (Group) mItems.get(flat);
        if (!group.expanded) {
            return;
        }
        List<?> children = group.item.getChildItemList();
        int start = flat + 1 + childPositionStart;
        mItems.addAll(start, children.subList(childPositionStart, childPositionStart + itemCount));
        notifyItemRangeInserted(start, itemCount);
    }
}
