package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A list row with a label, its value and a bubble with a note.
 */
public class BSMGenericInfoDetailIconWithBubbleViewModel extends BSMViewModel {

    private final String title;
    private final String detail;
    private final String bubble;

    public BSMGenericInfoDetailIconWithBubbleViewModel(String title, String detail, String bubble) {
        this.title = title;
        this.detail = detail;
        this.bubble = bubble;
    }

    @Override
    public int getId() {
        return R.id.bsm_recyclerview_info_detail_icon_bubble_item;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getBubble() {
        return bubble;
    }
}
