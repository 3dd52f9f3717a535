package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.adapter;

import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.amount.MobileTopUpOperativeAmountModel;

/**
 * Rows of the amounts offered for a mobile top-up.
 */
public class MobileTopUpAmountAdapter extends MobileTopUpChoiceAdapter<MobileTopUpOperativeAmountModel> {

    public MobileTopUpAmountAdapter(List<MobileTopUpOperativeAmountModel> listAmount) {
        super(listAmount);
    }

    public List<MobileTopUpOperativeAmountModel> getListAmount() {
        return mItems;
    }
}
