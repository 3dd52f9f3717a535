package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.model;

import java.util.List;

/**
 * Stand-in for the expandable-list library that the app carries (the served one is built on the
 * old support RecyclerView, not on androidx): only what the app's adapters call.
 *
 * A group of an expandable list: the rows it shows under itself when expanded.
 */
public interface ParentListItem {

    List<?> getChildItemList();
}
