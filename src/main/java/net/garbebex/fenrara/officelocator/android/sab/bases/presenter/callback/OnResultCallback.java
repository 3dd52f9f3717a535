package net.garbebex.fenrara.officelocator.android.sab.bases.presenter.callback;

/**
 * Receives the outcome of a call.
 */
public interface OnResultCallback<T> {
    void onResult(T result);
}
