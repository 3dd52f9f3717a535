package net.garbebex.fenrara.officelocator.android.sab.translator;

import app.integrity.AppContextHolder;

/**
 * The texts of the app by string resource id, in the language of the app's context
 * (AppContextHolder.appContext, set when the app starts).
 */
public final class Translator {

    private static final Translator INSTANCE = new Translator();

    private Translator() {
    }

    public static Translator getInstance() {
        return INSTANCE;
    }

    /** The language of the app's context, as its ISO code. */
    public String getCurrentLanguage() {
        return AppContextHolder.appContext.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    public static String t(int stringId) {
        return AppContextHolder.appContext.getString(stringId);
    }
}
