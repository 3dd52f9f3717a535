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
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.amount.MobileTopUpOperativeAmountModel;

/**
 * Rows of the amounts offered for a mobile top-up.
 * A tap chooses one and clears the others. Once the continue button has been validated with none
 * chosen, every row shows the error colour until one is chosen.
 */
public class MobileTopUpAmountAdapter extends RecyclerView.Adapter<MobileTopUpAmountAdapter.AmountViewHolder> {

    private final List<MobileTopUpOperativeAmountModel> mListAmount;
    private boolean mHasItemSelected;
    private boolean mButtonValidatorClicked;

    public MobileTopUpAmountAdapter(List<MobileTopUpOperativeAmountModel> listAmount) {
        mListAmount = listAmount;
    }

    public List<MobileTopUpOperativeAmountModel> getListAmount() {
        return mListAmount;
    }

    public void hasItemSelected(boolean hasItemSelected) {
        mHasItemSelected = hasItemSelected;
    }

    public void setButtonValidatorClicked(boolean buttonValidatorClicked) {
        mButtonValidatorClicked = buttonValidatorClicked;
    }

    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mobile_top_up_item, viewGroup, false);
        return new AmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AmountViewHolder holder, int position) {
        final MobileTopUpOperativeAmountModel model = mListAmount.get(position);
        holder.mItem.setChecked(model.isChecked());
        holder.mItem.setBackgroundColor(mButtonValidatorClicked && !mHasItemSelected
                ? ContextCompat.getColor(holder.mItem.getContext(), R.color.idk_red_error) : Color.TRANSPARENT);
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (MobileTopUpOperativeAmountModel item : mListAmount) {
                    item.setChecked(item == model);
                }
                hasItemSelected(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListAmount.size();
    }

    public static class AmountViewHolder extends RecyclerView.ViewHolder {

        private final CheckedTextView mItem;

        public AmountViewHolder(View itemView) {
            super(itemView);
            mItem = itemView.findViewById(R.id.mobile_top_up_item_ctv);
        }
    }
}
