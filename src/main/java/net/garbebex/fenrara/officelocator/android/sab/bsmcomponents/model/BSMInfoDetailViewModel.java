package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A list row with a label and its value.
 */
public class BSMInfoDetailViewModel extends BSMViewModel {

    private final String title;
    private final String detail;

    public BSMInfoDetailViewModel(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    @Override
    public int getId() {
        return R.id.bsm_recyclerview_info_detail_item;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
