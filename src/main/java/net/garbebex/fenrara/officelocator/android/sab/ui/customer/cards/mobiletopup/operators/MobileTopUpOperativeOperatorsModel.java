package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.operators;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.MobileTopUpChoiceModel;

/**
 * A mobile operator offered for a top-up.
 */
public class MobileTopUpOperativeOperatorsModel extends MobileTopUpChoiceModel {
}
