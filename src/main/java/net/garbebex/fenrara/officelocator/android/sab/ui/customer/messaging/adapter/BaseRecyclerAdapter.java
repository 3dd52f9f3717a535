/*
 * Gives RecyclerView adapters a shared item list, a count read from it and one click path. A
 * subclass such as AlertItemsAdapter tags each row with its item and registers the adapter as the
 * row's click listener, and onClick then hands that item to the OnRecyclerViewItemClickListener.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.listener.OnRecyclerViewItemClickListener;

/**
 * Base adapter to generate recyclerviews
 */
public abstract class BaseRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements View.OnClickListener {


    public List<T> objects;
    public OnRecyclerViewItemClickListener<T> itemClickListener;
    public Context context;
    public int layout;

    public BaseRecyclerAdapter(final Context context, int layout, final List<T> objects) {
        this.context = context;
        this.layout = layout;
        this.objects = objects;
    }

    /**
     * Swaps in the given list by reference and redraws every row; getItemCount reads the list
     * directly, so a null list fails on the next count.
     */
    public final void updateObjects(final List<T> objectsList) {
        this.objects = objectsList;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return objects.size();
    }

    /**
     * Sets the listener to detect a click on the view
     * @param itemClickListener listener to be set
     * @see OnRecyclerViewItemClickListener
     */
    public final void setOnItemClickListener(final OnRecyclerViewItemClickListener itemClickListener) {
        // The raw-typed parameter is stored unchecked, so the listener's item type must match T.
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens when no listener is set or when the clicked view carries no tag.
        if (itemClickListener != null) {
            final Object object = view.getTag();
            if (object != null) {
                itemClickListener.onItemClick(view, (T) object);
            }
        }
    }
}
