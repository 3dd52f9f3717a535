// Stand-in for Apache Cordova's CallbackContext (the web container isn't served): the answer to one call
// from a page's JavaScript. It keeps the result that the native side sends, for the page to take.
package org.apache.cordova;

import org.json.JSONObject;

public class CallbackContext {

    private final String callbackId;
    private JSONObject result;
    private boolean finished;

    public CallbackContext(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getCallbackId() {
        return callbackId;
    }

    /** Sends the call's result to the page; a call is answered once. */
    public synchronized void success(JSONObject message) {
        if (!finished) {
            result = message;
            finished = true;
        }
    }

    public synchronized boolean isFinished() {
        return finished;
    }

    public synchronized JSONObject getResult() {
        return result;
    }
}
