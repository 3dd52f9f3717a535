package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.TransferOperativeModel;

/** Stands for the national transfer's operative model of the larger app that this source doesn't hold: a transfer operative's data. */
public class TransferNationalOperativeModel extends TransferOperativeModel {
}
