/*
 * Shows a list of titled items that the user selects and deselects by tapping, with size, text
 * size and colours taken from a BSMAttributesForRecyclerView. Selection state lives on the item
 * objects in mItemList, so that list, read through getmItemList or getSelectedItems, reflects
 * every tap. Each bind styles the row from that state and installs a click handler. The handler
 * enforces the maximum selection count, restyles the row in place and reports the current
 * selection to the listener together with its id.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMCustomRecyclerViewSelectable;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMAttributesForRecyclerView;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.ItemForCustomRecyclerViewSelectable;

public class CustomRecyclerViewSelectableAdapter extends RecyclerView.Adapter<CustomRecyclerViewSelectableAdapter.ItemViewHolder> {

    private BSMAttributesForRecyclerView mAttributesForRecyclerView;
    public List<ItemForCustomRecyclerViewSelectable> mItemList;
    public Context mContext;

    private BSMCustomRecyclerViewSelectable.OnSelectItemsListener mOnSelectItemsListener;
    /**
     * Sent unchanged with every callback, alongside the selected items.
     */
    private int mIdOnSelectItemsListener;

    /**
     * Constructor de la clase CustomRecyclerViewSelectableAdapter
     *
     * @param itemList
     * @param context
     * @param onSelectItemsListener
     */
    public CustomRecyclerViewSelectableAdapter( BSMAttributesForRecyclerView attributesForRecyclerView,
            List<ItemForCustomRecyclerViewSelectable> itemList,
                                                Context context,
                                                BSMCustomRecyclerViewSelectable.OnSelectItemsListener onSelectItemsListener,
                                                int idOnSelectItemsListener) {
        mAttributesForRecyclerView = attributesForRecyclerView;
        mItemList = itemList;
        mContext = context;
        mOnSelectItemsListener = onSelectItemsListener;
        mIdOnSelectItemsListener = idOnSelectItemsListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_recycler_view, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final ItemForCustomRecyclerViewSelectable currentItem = mItemList.get(position);
        // Binding on every call replaces the click listener, so a recycled holder acts on the item
        // it now shows rather than on the one it showed before.
        holder.bind(currentItem, holder);

        // For WRAP_CONTENT height, the params are replaced with fresh wrap-both params before the
        // attribute sizes are written over them; otherwise the params from inflation are edited in
        // place.
        if(mAttributesForRecyclerView.getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT){
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        holder.itemView.getLayoutParams().height = mAttributesForRecyclerView.getHeight();
        holder.itemView.getLayoutParams().width = mAttributesForRecyclerView.getWidth();

        holder.mTitle.setTextSize(mAttributesForRecyclerView.getTextSize());
        holder.mTitle.setText(currentItem.getTitle());
        //colored cells for checking
        if (currentItem.isSelected()) {
            holder.mTitle.setTypeface(null, Typeface.BOLD);
            holder.itemView.setBackgroundColor(Color.parseColor(mAttributesForRecyclerView.getColorForSelectedItem()));
        } else {
            holder.mTitle.setTypeface(null, Typeface.NORMAL);
            holder.itemView.setBackgroundColor(Color.parseColor(mAttributesForRecyclerView.getColorForUnselectedItem()));
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Declared as an inner class, not a static one, so its click handler can read the adapter's
     * attributes, listener and item list.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_item_custom_recycler_view_selectable);
        }

        public void bind(final ItemForCustomRecyclerViewSelectable currentItem, final ItemViewHolder holder) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // IsClearingItem is true when the item is currently unselected, meaning the
                    // tap asks to select it. With a maximum of 3: if 2 items are selected, the
                    // count check passes and the item turns selected; if 3 are selected, nothing
                    // changes. Deselecting is never limited.
                    boolean IsClearingItem = !currentItem.isSelected();
                    boolean isSelectableByNumber = getSelectedItems().size() < mAttributesForRecyclerView.getMaxSelectedItems();
                    if ( IsClearingItem ) { //you want to SELECT item
                        if (isSelectableByNumber) {
                            //you clicked selected
                            currentItem.setSelected(IsClearingItem);
                            // The row is restyled directly rather than through a notify call, so
                            // only this row redraws; onBindViewHolder gives the same look on a
                            // later bind.
                            itemView.setBackgroundColor(Color.parseColor(mAttributesForRecyclerView.getColorForSelectedItem()));
                            holder.mTitle.setTypeface(null, Typeface.BOLD);
                        }
                    } else { //you want to DESELECT item
                        //you clicked unselect
                        currentItem.setSelected(IsClearingItem);
                        itemView.setBackgroundColor(Color.parseColor(mAttributesForRecyclerView.getColorForUnselectedItem()));
                        holder.mTitle.setTypeface(null, Typeface.NORMAL);
                    }
                    // Runs after every tap, even one refused by the limit, and passes a newly
                    // built list; a null listener skips the callback.
                    if(mOnSelectItemsListener != null){
                        mOnSelectItemsListener.onItemSelected(getItemsSelected(), mIdOnSelectItemsListener);
                    }
                }
            });
        }
    }

    /**
     * Scans the whole list on each call, so the limit check on a tap takes time linear in the item
     * count.
     */
    public List<ItemForCustomRecyclerViewSelectable> getSelectedItems() {
        List<ItemForCustomRecyclerViewSelectable> selectedItems = new ArrayList<>();
        for (ItemForCustomRecyclerViewSelectable item : mItemList) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Devuelve el color correspondiente a la celda pintada dependiendo si esta seleccionada o no
     *
     * @param item
     * @return int (color)
     */
    private int coloredCells(ItemForCustomRecyclerViewSelectable item) {
        // Turns the item's state into the parsed selected or unselected colour, the same choice
        // onBindViewHolder makes for the background.
        int color = 0;
        if (item.isSelected()) {
            color = Color.parseColor(mAttributesForRecyclerView.getColorForSelectedItem());
        } else {
            color = Color.parseColor(mAttributesForRecyclerView.getColorForUnselectedItem());
        }
        return color;
    }

    /**
     * Devuelve la lista compartida de items
     *
     * @return List of ItemForCustomRecyclerViewSelectable
     */
    public List<ItemForCustomRecyclerViewSelectable> getmItemList() {
        return mItemList;
    }

    /**
     * Devuelve una lista con los items seleccionados
     *
     * @return List of ItemForCustomRecyclerViewSelectable
     */
    private List<ItemForCustomRecyclerViewSelectable> getItemsSelected() {
        // Builds a new list, in list order, of the items whose selected flag is set; the returned
        // list is separate from mItemList but holds the same item objects.
        List<ItemForCustomRecyclerViewSelectable> itemsSelectedFromList = new ArrayList<>();
        for (int i=0; i < mItemList.size(); i++) {
            ItemForCustomRecyclerViewSelectable currentItem = mItemList.get(i);
            if (currentItem.isSelected()) {
                itemsSelectedFromList.add(currentItem);
            }
        }
        return itemsSelectedFromList;
    }

    /**
     * Set the listener and id of the listener.
     *
     * @param onSelectItemsListener
     * @param idOnSelectItemsListener
     */
    public void setmOnSelectItemsListener(BSMCustomRecyclerViewSelectable.OnSelectItemsListener onSelectItemsListener,
                                          int idOnSelectItemsListener) {
        // Takes effect on the next tap, because the click handler reads these fields when it runs;
        // passing null stops callbacks.
        this.mOnSelectItemsListener = onSelectItemsListener;
        this.mIdOnSelectItemsListener = idOnSelectItemsListener;
    }
}
