package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces;

import java.util.List;

/**
 * The options a selector view shows.
 */
public class BSMOptionsSelectorDataSource {

    public List<BSMOptionsSelectorDataSourceOption> options;

    public BSMOptionsSelectorDataSource(List<BSMOptionsSelectorDataSourceOption> options) {
        this.options = options;
    }
}
