package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.ticketSplit.models;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Highlights a ticket tile with a rectangular band: its colour, an icon, and a text in the given style,
 * above the amount or (atBottom) below it.
 */
public class BSMRectangularHighlightedDecoratorModel implements BSMTicketSplitDecoratorModelInterface {

    private final int colorRes;
    private final int iconRes;
    private final int styleRes;
    private final String text;
    private final boolean atBottom;

    public BSMRectangularHighlightedDecoratorModel(int colorRes, int iconRes, int styleRes, String text, boolean atBottom) {
        this.colorRes = colorRes;
        this.iconRes = iconRes;
        this.styleRes = styleRes;
        this.text = text;
        this.atBottom = atBottom;
    }

    @Override
    public void decorate(LinearLayout tile) {
        TextView band = new TextView(tile.getContext());
        band.setTextAppearance(styleRes);
        band.setText(text);
        band.setBackgroundColor(tile.getContext().getColor(colorRes));
        band.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        tile.addView(band, atBottom ? tile.getChildCount() : 0);
    }
}
