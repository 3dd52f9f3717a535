package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces;

import android.view.View;

/**
 * A view that shows the options of a data source, styled by a configurator.
 */
public interface BSMOptionsSelectorDataSourceOptionsView {

    void setupWith(BSMOptionsSelectorDataSource datasource);

    void setStyleConfigurator(BSMOptionsSelectorDataSourceOptionViewStyleConfigurator configurator);

    /** The view the configurator styles. */
    View getStylableView();
}
