package net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the merchant logos already loaded or drawn, by merchant name, for the app's lifetime.
 */
public final class MerchantLogosCacheManager {

    private static final MerchantLogosCacheManager INSTANCE = new MerchantLogosCacheManager();

    private final Map<String, Drawable> mLogos = new HashMap<>();

    private MerchantLogosCacheManager() {
    }

    public static MerchantLogosCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean logoAlreadyExists(String merchantName) {
        return mLogos.containsKey(merchantName);
    }

    public synchronized Drawable getMerchantLogo(String merchantName) {
        return mLogos.get(merchantName);
    }

    public synchronized void addNewLogo(String merchantName, Drawable logo) {
        mLogos.put(merchantName, logo);
    }
}
