package net.garbebex.fenrara.officelocator.android.sab.ui.customer.alias;

import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;

/**
 * The data of an alias change: the base of the product models whose alias the user edits.
 */
public class DetailAliasOperativeModel extends OperativeBaseModel {
}
