package net.garbebex.fenrara.officelocator.android.sab.ui.customer;

import android.app.Activity;

/**
 * Stand-in for the customer area's host activity, whose screens are not part of this code: the
 * activity that the customer operations are opened from and handed to (see OperativeManager).
 */
public class CustomerActivity extends Activity {
}
