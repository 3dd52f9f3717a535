package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.grid;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.models.BSMTicketSplitDecoratorModelInterface;

/**
 * A ticket tile of a grid: its base (the amount), its decorations and what a tap on it does.
 */
public class BSMTicketSplitGridViewModel {

    private BSMSimpleDecoratorGridModel baseTicket;
    private List<BSMTicketSplitDecoratorModelInterface> decoratorModelList = new ArrayList<>();
    private View.OnClickListener itemListener;

    public void setBaseTicket(BSMSimpleDecoratorGridModel baseTicket) {
        this.baseTicket = baseTicket;
    }

    public void setDecoratorModelList(List<BSMTicketSplitDecoratorModelInterface> decoratorModelList) {
        this.decoratorModelList = decoratorModelList;
    }

    public void setItemListener(View.OnClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /** The tile: the amount (R.id.simple_ticket_split_grid_amount) with its decorations; a tap runs the item listener. */
    public LinearLayout createView(Context context) {
        LinearLayout tile = new LinearLayout(context);
        tile.setOrientation(LinearLayout.VERTICAL);
        TextView amount = new TextView(context);
        amount.setId(R.id.simple_ticket_split_grid_amount);
        amount.setText(baseTicket.getText());
        tile.addView(amount);
        for (BSMTicketSplitDecoratorModelInterface decorator : decoratorModelList) {
            decorator.decorate(tile);
        }
        tile.setOnClickListener(itemListener);
        return tile;
    }
}
