package com.talbetro.vddocumentcapture.other;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Properties;

/**
 * Bubble above the shutter button with the shutter-button message.
 */
public class BubbleWindow extends PopupWindow {
    public BubbleWindow(Activity activity) {
        super(new TextView(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Properties properties = VDDocumentConfig.getProperties();
        TextView text = (TextView) getContentView();
        text.setText(properties.getProperty("shutterbuttonmessage"));
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.parseColor(properties.getProperty("shutterbuttonmessagebackgroundcolor")));
    }

    public void setVisible(View parent, int x, int y) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.START, x, -y);
    }
}
