package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.MobileTopUpChoiceModel;

/**
 * Rows of the items offered for a mobile top-up, operators or amounts.
 * A tap chooses one and clears the others. Once the continue button has been validated with none
 * chosen, every row shows the error colour until one is chosen.
 */
public class MobileTopUpChoiceAdapter<M extends MobileTopUpChoiceModel> extends RecyclerView.Adapter<MobileTopUpChoiceAdapter.ChoiceViewHolder> {

    final List<M> mItems;
    private boolean mHasItemSelected;
    private boolean mButtonValidatorClicked;

    MobileTopUpChoiceAdapter(List<M> items) {
        mItems = items;
    }

    public void hasItemSelected(boolean hasItemSelected) {
        mHasItemSelected = hasItemSelected;
    }

    public void setButtonValidatorClicked(boolean buttonValidatorClicked) {
        mButtonValidatorClicked = buttonValidatorClicked;
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mobile_top_up_item, viewGroup, false);
        return new ChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChoiceViewHolder holder, int position) {
        final M model = mItems.get(position);
        holder.mItem.setChecked(model.isChecked());
        holder.mItem.setBackgroundColor(mButtonValidatorClicked && !mHasItemSelected
                ? ContextCompat.getColor(holder.mItem.getContext(), R.color.idk_red_error) : Color.TRANSPARENT);
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (M item : mItems) {
                    item.setChecked(item == model);
                }
                hasItemSelected(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {

        private final CheckedTextView mItem;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            mItem = itemView.findViewById(R.id.mobile_top_up_item_ctv);
        }
    }
}
