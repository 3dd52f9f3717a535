package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.amount;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.MobileTopUpChoiceModel;

/**
 * An amount offered for a mobile top-up.
 */
public class MobileTopUpOperativeAmountModel extends MobileTopUpChoiceModel {
}
