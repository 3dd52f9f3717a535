package net.garbebex.fenrara.android.navigation.callback;

/**
 * Receives the end of an operation. Callers take it with or without the operation's result: each form
 * hands on to the other, so a listener writes the one it needs.
 */
public interface BSMOnFinished<T> {

    enum BSMFinishedResultCode {
        PrimaryFinishedOk, Back, SetupError
    }

    default void run(Object sender, BSMFinishedResultCode resultCode) {
        run(sender, resultCode, null);
    }

    default void run(Object sender, BSMFinishedResultCode resultCode, T result) {
        run(sender, resultCode);
    }
}
