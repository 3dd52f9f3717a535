package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.international;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.TransferOperativeModel;

/** Stands for the international transfer's operative model of the larger app that this source doesn't hold: a transfer operative's data. */
public class TransferInternationalOperativeModel extends TransferOperativeModel {
}
