package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.digitalevents;

import android.content.Context;
import android.util.AttributeSet;

import org.apache.cordova.engine.SystemWebView;

/**
 * A Cordova page that can show a digital-event banner; the banner's dismiss control hides on request.
 */
public class BSMCordovaBridgeWebView extends SystemWebView {

    private boolean componentDismissHidden;

    public BSMCordovaBridgeWebView(Context context) {
        super(context);
    }

    public BSMCordovaBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideComponentDismiss(boolean hide) {
        componentDismissHidden = hide;
    }

    public boolean isComponentDismissHidden() {
        return componentDismissHidden;
    }
}
