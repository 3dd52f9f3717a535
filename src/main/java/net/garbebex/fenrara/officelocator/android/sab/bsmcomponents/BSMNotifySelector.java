package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A row of the notification settings: an icon, lit when some of its alerts are on, a title and
 * an HTML description.
 */
public class BSMNotifySelector extends LinearLayout {

    private static final float ICON_OFF_ALPHA = 0.4f;

    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mText;

    public BSMNotifySelector(Context context) {
        super(context);
        inflate(context, R.layout.bsm_notify_selector, this);
        mIcon = findViewById(R.id.bsm_notify_selector_icon);
        mTitle = findViewById(R.id.bsm_notify_selector_title);
        mText = findViewById(R.id.bsm_notify_selector_text);
    }

    public void setIcon(boolean isOn, int drawable) {
        mIcon.setImageResource(drawable);
        mIcon.setAlpha(isOn ? 1f : ICON_OFF_ALPHA);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setHtmlText(String html) {
        mText.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
