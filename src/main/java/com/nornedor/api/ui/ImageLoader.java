package com.nornedor.api.ui;

import android.widget.ImageView;

/**
 * Loads the image at a URL into an image view; the screen that shows remote images hands one in.
 */
public interface ImageLoader {

    void get(String url, ImageView imageView);
}
