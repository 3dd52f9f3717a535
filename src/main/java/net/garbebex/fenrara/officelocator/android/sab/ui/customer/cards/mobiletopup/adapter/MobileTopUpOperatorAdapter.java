package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.adapter;

import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.operators.MobileTopUpOperativeOperatorsModel;

/**
 * Rows of the mobile operators offered for a top-up.
 */
public class MobileTopUpOperatorAdapter extends MobileTopUpChoiceAdapter<MobileTopUpOperativeOperatorsModel> {

    public MobileTopUpOperatorAdapter(List<MobileTopUpOperativeOperatorsModel> listOperators) {
        super(listOperators);
    }

    public List<MobileTopUpOperativeOperatorsModel> getListOperators() {
        return mItems;
    }
}
