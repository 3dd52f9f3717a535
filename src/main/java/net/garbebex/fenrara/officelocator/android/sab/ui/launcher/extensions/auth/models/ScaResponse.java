package net.garbebex.fenrara.officelocator.android.sab.ui.launcher.extensions.auth.models;

import java.util.HashMap;

/**
 * What an SCA step hands on: the strategy to run (its action identifier) and the data it runs with.
 */
public class ScaResponse {

    private String actionIdentifier;
    private HashMap<String, Object> payload;

    public String getActionIdentifier() {
        return actionIdentifier;
    }

    public void setActionIdentifier(String actionIdentifier) {
        this.actionIdentifier = actionIdentifier;
    }

    public HashMap<String, Object> getPayload() {
        return payload;
    }

    public void setPayload(HashMap<String, Object> payload) {
        this.payload = payload;
    }
}
