package net.garbebex.fenrara.android.navigation.callback;

/**
 * Receives the result of a call; sender is the object that answers.
 */
public interface BSMOnResult<T> {
    void run(Object sender, T result);
}
