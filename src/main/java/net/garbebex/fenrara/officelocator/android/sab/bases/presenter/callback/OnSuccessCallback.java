package net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback;

/**
 * Receives the answer of a successful call.
 */
public interface OnSuccessCallback<T> {
    void onSuccess(T result);
}
