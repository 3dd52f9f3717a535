package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** The office locator (Google maps): here only what the launcher needs (the office-locator work brings the screen). */
public class OfficeLocatorFragment extends BaseFragment {

    public static OfficeLocatorFragment newInstance() {
        return new OfficeLocatorFragment();
    }
}
