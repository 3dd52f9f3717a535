/*
 * Binds AlertFamilyItemModel entries to RecyclerView rows built from the layout id given at
 * construction, each with a title and a checkbox. Clicks are taken on the whole row: the base
 * class's onClick reads the model stored in the row's tag and passes it to the registered item
 * listener, while the checkbox only shows state.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.wizard.AlertFamilyItemModel;

/**
 * Adapter which generates views for BSM alert items
 */
public class AlertItemsAdapter extends BaseRecyclerAdapter<AlertFamilyItemModel, AlertItemsAdapter.ViewHolder> {

    /**
     * These fields hide the base class's context and layout fields; they hold the same constructor
     * values, and this class reads its own copies.
     */
    public Context context;
    public int layoutId;

    public AlertItemsAdapter(final Context context, final int layoutId, List<AlertFamilyItemModel> objects) {
        super(context, layoutId, objects);
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The adapter itself is the click listener, and the tag set in onBindViewHolder tells
        // onClick which item was touched.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Tagging the row with its model on every bind keeps a recycled row pointing at the item
        // it now shows.
        holder.itemView.setTag(objects.get(position));
        holder.alertTitle.setText(objects.get(position).getTitle());
        holder.checkBox.setChecked(objects.get(position).isChecked());
        // With the checkbox not clickable, touches reach the row's click listener, and the box
        // changes only when the model changes and the row is bound again.
        holder.checkBox.setClickable(false);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView alertTitle;
        public AppCompatCheckBox checkBox;


        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder; the layout must contain these ids, or the
            // fields stay null.
            this.alertTitle = (TextView) itemView.findViewById(R.id.alert_item_tv);
            this.checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.alert_checkbox);



        }
    }
}
