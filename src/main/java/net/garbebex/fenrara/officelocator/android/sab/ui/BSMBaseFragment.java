package net.garbebex.fenrara.officelocator.android.sab.ui;

/**
 * Base of the screens that the operations hand to their activity.
 */
public class BSMBaseFragment extends BaseFragment {
}
