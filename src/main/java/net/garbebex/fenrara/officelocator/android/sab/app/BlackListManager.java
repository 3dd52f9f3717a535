package net.garbebex.fenrara.officelocator.android.sab.app;

import java.util.HashSet;
import java.util.Set;

/**
 * The operations that the bank has closed for the session (its black list).
 */
public class BlackListManager {

    private final Set<String> closedOperations = new HashSet<>();

    public boolean getOperationStatusClosed(String operation) {
        return closedOperations.contains(operation);
    }
}
