/*
 * Supplies a RecyclerView with one tick per integer in datos, picking one of three tick layouts by
 * the value's divisibility and padding the first and last ticks with marginLeftStart.
 * getItemViewType sorts each value into one of five type codes. RecyclerView hands that code back
 * to onCreateViewHolder, which inflates and sizes the matching view. The selection index is stored
 * apart from the list and changes only through setSelectedItem, which redraws every row.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.garbebex.fenrara.officelocator.android.sab.R;

public class BSMRadioWheelComponentAdapter extends RecyclerView.Adapter<BSMRadioWheelComponentAdapter.RadioComponentViewHolder> {

    public final static int FIRST_POSITION = 0;
    public static final int MOD_5 = 5;
    public static final int MOD_10 = 10;
    /**
     * Type codes returned by getItemViewType; they must stay distinct because onCreateViewHolder
     * branches on them.
     */
    private final int IS_0 = 3;
    private final int IS_LAST = 4;
    private final int IS_MULTIPLO_10 = 2;
    private final int IS_MULTIPLO_5 = 1;
    private final int NOT_IS_MULTIPLO_5 = 0;
    private ArrayList<Integer> datos;
    private int selectedItem = FIRST_POSITION;
    private int marginLeftStart;



    public BSMRadioWheelComponentAdapter(final ArrayList<Integer> datos, final int marginLeftStart) {
        super();
        this.datos = datos;
        this.marginLeftStart = marginLeftStart;
    }

    @Override
    public RadioComponentViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {
        View view;

        // The second argument holds the view type from getItemViewType, not an adapter position.
        // Inflating against viewGroup without attaching gives the view RecyclerView layout params,
        // which lets the cast succeed. The first tick gets marginLeftStart on its left and the
        // last tick gets it on its right.
        if (position == IS_0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_radio_wheel_item_10, viewGroup, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(marginLeftStart, 0, 0, 0);
            view.setLayoutParams(layoutParams);
        } else if (position == IS_LAST) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_radio_wheel_item_10, viewGroup, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, 0, marginLeftStart, 0);
            view.setLayoutParams(layoutParams);
        } else if (position == IS_MULTIPLO_10) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_radio_wheel_item_10, viewGroup, false);
        } else if (position == IS_MULTIPLO_5) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_radio_wheel_item_5, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_radio_wheel_item_1, viewGroup, false);
        }
        return new RadioComponentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RadioComponentViewHolder radioComponentViewHolder, final int position) {
        final Integer value = datos.get(position);
    }

    @Override
    public int getItemCount() {
        return datos.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Checks run in order, so a value caught by an earlier rule never reaches a later one.
        // With datos 0..20 (size 21): 0 gives IS_0, 20 gives IS_LAST rather than IS_MULTIPLO_10,
        // 10 gives IS_MULTIPLO_10, 15 gives IS_MULTIPLO_5 and 7 gives NOT_IS_MULTIPLO_5.
        if (datos.get(position) == FIRST_POSITION) {
            return IS_0;
        } else if (datos.get(position) == datos.size() - 1) {
            return IS_LAST;
        } else if (datos.get(position) % MOD_10 == FIRST_POSITION) {
            return IS_MULTIPLO_10;
        } else if (datos.get(position) % MOD_5 == FIRST_POSITION) {
            return IS_MULTIPLO_5;
        } else {
            return NOT_IS_MULTIPLO_5;
        }
    }

    public void setSelectedItem(final int selectedItem) {
        // notifyDataSetChanged makes RecyclerView rebind every row after the index changes.
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    public int getSelectedItem() {
        return selectedItem;
    }
    public static class RadioComponentViewHolder extends RecyclerView.ViewHolder {

        private View view;

        public RadioComponentViewHolder(View itemView) {
            super(itemView);
            // Keeps the child with id view_radio from whichever tick layout was inflated.
            view = itemView.findViewById(R.id.view_radio);
        }
    }
}
