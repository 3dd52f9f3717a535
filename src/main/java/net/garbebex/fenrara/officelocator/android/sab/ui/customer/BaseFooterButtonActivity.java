package net.garbebex.fenrara.officelocator.android.sab.ui.customer;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseActivity;

/**
 * Base of the customer area's activities whose screens end in a footer button; the screens are shown in its
 * frame.
 */
public class BaseFooterButtonActivity extends BaseActivity {
}
