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
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.operators.MobileTopUpOperativeOperatorsModel;

/**
 * Rows of the mobile operators offered for a top-up.
 * A tap chooses one and clears the others. Once the continue button has been validated with none
 * chosen, every row shows the error colour until one is chosen.
 */
public class MobileTopUpOperatorAdapter extends RecyclerView.Adapter<MobileTopUpOperatorAdapter.OperatorViewHolder> {

    private final List<MobileTopUpOperativeOperatorsModel> mListOperators;
    private boolean mHasItemSelected;
    private boolean mButtonValidatorClicked;

    public MobileTopUpOperatorAdapter(List<MobileTopUpOperativeOperatorsModel> listOperators) {
        mListOperators = listOperators;
    }

    public List<MobileTopUpOperativeOperatorsModel> getListOperators() {
        return mListOperators;
    }

    public void hasItemSelected(boolean hasItemSelected) {
        mHasItemSelected = hasItemSelected;
    }

    public void setButtonValidatorClicked(boolean buttonValidatorClicked) {
        mButtonValidatorClicked = buttonValidatorClicked;
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mobile_top_up_item, viewGroup, false);
        return new OperatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OperatorViewHolder holder, int position) {
        final MobileTopUpOperativeOperatorsModel model = mListOperators.get(position);
        holder.mItem.setChecked(model.isChecked());
        holder.mItem.setBackgroundColor(mButtonValidatorClicked && !mHasItemSelected
                ? ContextCompat.getColor(holder.mItem.getContext(), R.color.idk_red_error) : Color.TRANSPARENT);
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (MobileTopUpOperativeOperatorsModel item : mListOperators) {
                    item.setChecked(item == model);
                }
                hasItemSelected(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListOperators.size();
    }

    public static class OperatorViewHolder extends RecyclerView.ViewHolder {

        private final CheckedTextView mItem;

        public OperatorViewHolder(View itemView) {
            super(itemView);
            mItem = itemView.findViewById(R.id.mobile_top_up_item_ctv);
        }
    }
}
