package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A label of a ticket tile, put right after the tile's view anchorId with a bottom margin (a dimension).
 */
public class BSMTicketSplitViewRightLabelModel implements BSMTicketSplitDecoratorModelInterface {

    private final String text;
    private final int anchorId;
    private final int marginBottomRes;

    public BSMTicketSplitViewRightLabelModel(String text, int anchorId, int marginBottomRes) {
        this.text = text;
        this.anchorId = anchorId;
        this.marginBottomRes = marginBottomRes;
    }

    @Override
    public void decorate(LinearLayout tile) {
        TextView label = new TextView(tile.getContext());
        label.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = tile.getResources().getDimensionPixelSize(marginBottomRes);
        View anchor = tile.findViewById(anchorId);
        tile.addView(label, anchor == null ? tile.getChildCount() : tile.indexOfChild(anchor) + 1, params);
    }
}
