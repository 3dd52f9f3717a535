package net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback;

/**
 * Receives the error of a failed call.
 */
public interface OnFailureCallback<T> {
    void error(T error);
}
