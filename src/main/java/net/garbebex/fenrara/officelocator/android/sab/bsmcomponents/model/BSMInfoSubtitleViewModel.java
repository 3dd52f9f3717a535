package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMAmount;

/**
 * A list row with a title, a subtitle and an amount, shown in red when it is a charge.
 */
public class BSMInfoSubtitleViewModel {

    private String title;
    private String subtitle;
    private BSMAmount amount;
    private boolean red;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public BSMAmount getAmount() {
        return amount;
    }

    public void setAmount(BSMAmount amount) {
        this.amount = amount;
    }

    public boolean isRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
    }
}
