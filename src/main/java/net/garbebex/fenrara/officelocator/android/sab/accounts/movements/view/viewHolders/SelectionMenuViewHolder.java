/*
 * View holder for one row of a selection menu list. It looks up the row's text view and its top
 * divider line once, when the holder is built, so an adapter can restyle or hide them on each bind
 * without searching the layout again.
 */
package net.garbebex.fenrara.officelocator.android.sab.accounts.movements.view.viewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.garbebex.fenrara.officelocator.android.sab.R;

public class SelectionMenuViewHolder extends RecyclerView.ViewHolder {


    private View dividerLine;

    private TextView textView;

    public SelectionMenuViewHolder(View itemView) {
        super(itemView);
        dividerLine = itemView.findViewById(R.id.selection_menu_top_divider_line);
        textView = (TextView) itemView.findViewById(R.id.selection_menu_item_textView);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public View getDividerLine() {
        return dividerLine;
    }

    public void setDividerLine(View dividerLine) {
        this.dividerLine = dividerLine;
    }
}
