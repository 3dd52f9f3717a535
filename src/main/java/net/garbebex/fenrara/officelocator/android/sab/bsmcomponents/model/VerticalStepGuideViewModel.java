package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A step of a vertical step guide: its number, title and description.
 */
public class VerticalStepGuideViewModel extends BSMViewModel {

    private final int mStep;
    private final String mTitle;
    private final String mDescription;

    public VerticalStepGuideViewModel(int step, String title, String description) {
        mStep = step;
        mTitle = title;
        mDescription = description;
    }

    @Override
    public int getId() {
        return R.id.bsm_recyclerview_vertical_step_guide_item;
    }

    public int getStep() {
        return mStep;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }
}
