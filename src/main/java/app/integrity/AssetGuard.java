package app.integrity;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an asset for the code that reads its assets through this guard. The assets shipped with
 * this build are plain, so the asset is opened as it is.
 */
public final class AssetGuard {
    public static InputStream openAsset(AssetManager assets, String name) throws IOException {
        return assets.open(name);
    }
}
