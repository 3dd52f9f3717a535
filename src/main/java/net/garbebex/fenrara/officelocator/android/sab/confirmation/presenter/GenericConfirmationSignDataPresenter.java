package net.garbebex.fenrara.officelocator.android.sab.confirmation.presenter;

/**
 * The generic confirm-and-sign screen's presenter, as its view calls it.
 */
public interface GenericConfirmationSignDataPresenter {

    void getData();
}
