package net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards;

import com.nornedor.api.client.model.CardModel;

import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/**
 * The header of a card operative's screens: the card that the operative's model carries.
 */
public class CardHeaderFragment extends BaseFragment {

    /** An operative model that carries the card its header shows. */
    public interface CardHeaderContract {
        CardModel getCardModel();
    }
}
