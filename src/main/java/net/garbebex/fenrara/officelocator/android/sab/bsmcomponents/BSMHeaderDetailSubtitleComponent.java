package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The subtitle of a detail screen's header.
 */
public class BSMHeaderDetailSubtitleComponent extends AppCompatTextView {

    public BSMHeaderDetailSubtitleComponent(Context context) {
        super(context);
    }

    public void setTextSubtitle(String subtitle) {
        setText(subtitle);
    }
}
