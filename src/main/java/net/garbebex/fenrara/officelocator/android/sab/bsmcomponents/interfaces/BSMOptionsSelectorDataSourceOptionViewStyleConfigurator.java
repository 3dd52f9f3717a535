package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces;

/**
 * Styles the stylable view of an options view.
 */
public interface BSMOptionsSelectorDataSourceOptionViewStyleConfigurator {

    void configurate(BSMOptionsSelectorDataSourceOptionsView view);
}
