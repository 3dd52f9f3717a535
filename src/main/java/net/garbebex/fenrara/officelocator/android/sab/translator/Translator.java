package net.garbebex.fenrara.officelocator.android.sab.translator;

import app.integrity.AppContextHolder;

/**
 * The texts of the app by string resource id, in the language of the app's context
 * (AppContextHolder.appContext, set when the app starts).
 */
public final class Translator {

    private Translator() {
    }

    public static String t(int stringId) {
        return AppContextHolder.appContext.getString(stringId);
    }
}
