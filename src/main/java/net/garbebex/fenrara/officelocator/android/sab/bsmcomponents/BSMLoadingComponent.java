package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The progress shown while a list loads its rows.
 */
public class BSMLoadingComponent extends ProgressBar {

    public BSMLoadingComponent(Context context) {
        super(context);
    }

    public BSMLoadingComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
