package net.garbebex.fenrara.officelocator.android.sab.menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The side menu: the main section waits for the broker to say whether its operation is blocked; the
 * products section then stops at the hidden class name of the session's getter.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationMenuDefaultTest {

    @Test(timeout = 20000, expected = ClassNotFoundException.class)
    public void menuWaitsForTheBlockedCheckThenStopsAtTheHiddenSessionClass() {
        NavigationMenuDefault.getDefaultMenuModel(false);
    }
}
