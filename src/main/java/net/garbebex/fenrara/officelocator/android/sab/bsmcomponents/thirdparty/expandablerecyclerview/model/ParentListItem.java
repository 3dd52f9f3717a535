package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.thirdparty.expandablerecyclerview.model;

import java.util.List;

/**
 * A group of an expandable list: the rows it shows under itself when expanded.
 */
public interface ParentListItem {

    List<?> getChildItemList();
}
