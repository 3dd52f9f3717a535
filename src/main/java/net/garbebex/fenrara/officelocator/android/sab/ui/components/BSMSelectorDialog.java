package net.garbebex.fenrara.officelocator.android.sab.ui.components;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.BSMRecyclerAdapter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMCustomTextViewViewModel;

/**
 * The state of a single-choice selector shown in a dialog: the option texts, the chosen position
 * (-1 for none) and the list that shows the options as styled text rows.
 */
public class BSMSelectorDialog {

    private int mPositionItemSelected = -1;
    private List<String> mSelectableItems = new ArrayList<>();

    public RecyclerView createRecyclerView(Context context, List<Object> rows) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new BSMRecyclerAdapter(rows) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(text) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                BSMCustomTextViewViewModel row = (BSMCustomTextViewViewModel) getItem(position);
                TextView text = (TextView) holder.itemView;
                text.setText(row.getText());
                text.setTextColor(text.getResources().getColor(row.getTextColor()));
                if (row.getTextSize() != 0) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getResources().getDimension(row.getTextSize()));
                }
            }
        });
        return recyclerView;
    }

    public int getPositionItemSelected() {
        return mPositionItemSelected;
    }

    public void setPositionItemSelected(int position) {
        mPositionItemSelected = position;
    }

    public void setSelectableItems(List<String> selectableItems) {
        mSelectableItems = selectableItems;
    }
}
