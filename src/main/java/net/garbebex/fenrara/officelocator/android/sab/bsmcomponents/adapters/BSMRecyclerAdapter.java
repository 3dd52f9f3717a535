/*
 * Base adapter over a list of untyped items, to which subclasses add view holder creation and
 * binding; it only keeps the list and answers count and item lookups from it.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BSMRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Object> mItems;

    /**
     * Constructor de la clase BSMRecyclerAdapter.
     */
    public BSMRecyclerAdapter( List<Object> items ){
        setListItems(items);
    }
    /**
     * Stores the given list itself and sends no notification, so callers must tell RecyclerView
     * about the change.
     */
    public void setListItems(List<Object> items){
        mItems = items;
 }

    public List<Object> getItems() {
        return mItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public Object getItem(int position){
        return  mItems.get(position);
    }
}
