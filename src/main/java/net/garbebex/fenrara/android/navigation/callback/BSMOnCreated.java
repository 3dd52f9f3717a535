package net.garbebex.fenrara.android.navigation.callback;

/**
 * Receives what an opened operation shows first (its view controller), or that it did not start.
 */
public interface BSMOnCreated<T> {

    enum BSMCreatedResultCode {
        DidStart, AlreadyStarted, NotStarted
    }

    void run(Object sender, T value, BSMCreatedResultCode resultCode);
}
