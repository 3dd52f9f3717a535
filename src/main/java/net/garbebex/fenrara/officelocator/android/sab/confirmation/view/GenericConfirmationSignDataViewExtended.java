package net.garbebex.fenrara.officelocator.android.sab.confirmation.view;

import net.garbebex.fenrara.officelocator.android.sab.confirmation.model.GenericConfirmationSignDataViewModel;

/**
 * The generic confirm-and-sign screen, as its presenter fills it.
 */
public interface GenericConfirmationSignDataViewExtended {

    void setModelData(GenericConfirmationSignDataViewModel viewModel);
}
