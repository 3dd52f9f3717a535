package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces;

/**
 * An option that a BSMOptionsSelectorDataSource offers to its view.
 */
public interface BSMOptionsSelectorDataSourceOption {
}
