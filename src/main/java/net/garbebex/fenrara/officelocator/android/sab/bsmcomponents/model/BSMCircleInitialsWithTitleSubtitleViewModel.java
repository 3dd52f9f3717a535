package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A list row for a person: the initials of the title in a circle, the title and a subtitle.
 */
public class BSMCircleInitialsWithTitleSubtitleViewModel extends BSMViewModel {

    private final String title;
    private final String subtitle;

    public BSMCircleInitialsWithTitleSubtitleViewModel(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getId() {
        return R.id.bsm_recyclerview_circle_initials_item;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
