package net.garbebex.fenrara.officelocator.android.sab.ui;

import com.nornedor.api.ui.ImageLoader;

/**
 * An activity that hands its screens the image loader.
 */
public interface ImageLoaderProvider {

    ImageLoader getImageLoaderInstance();
}
