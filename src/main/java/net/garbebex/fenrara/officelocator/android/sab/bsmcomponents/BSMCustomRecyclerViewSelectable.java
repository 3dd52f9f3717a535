package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.ItemForCustomRecyclerViewSelectable;

/**
 * A list whose items are toggled on tap, up to a maximum, through CustomRecyclerViewSelectableAdapter.
 */
public class BSMCustomRecyclerViewSelectable extends RecyclerView {

    public BSMCustomRecyclerViewSelectable(Context context) {
        super(context);
    }

    public BSMCustomRecyclerViewSelectable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told the selected items, in list order, after each tap on a row. */
    public interface OnSelectItemsListener {
        void onItemSelected(List<ItemForCustomRecyclerViewSelectable> selectedItems, int id);
    }
}
