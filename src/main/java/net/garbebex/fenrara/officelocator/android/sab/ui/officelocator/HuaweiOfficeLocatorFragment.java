package net.garbebex.fenrara.officelocator.android.sab.ui.officelocator;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/** The office locator (Huawei maps): here only what the launcher needs (the office-locator work brings the screen). */
public class HuaweiOfficeLocatorFragment extends BaseFragment {

    public static HuaweiOfficeLocatorFragment newInstance() {
        return new HuaweiOfficeLocatorFragment();
    }
}
