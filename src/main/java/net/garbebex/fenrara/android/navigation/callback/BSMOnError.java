package net.garbebex.fenrara.android.navigation.callback;

import com.nornedor.api.client.model.ErrorResponse;

/**
 * Receives the error of a call.
 */
public interface BSMOnError {
    void run(ErrorResponse error);
}
