package net.garbebex.fenrara.officelocator.android.sab.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and marks: what the launcher and the side menu read and write between runs.
 */
public final class SabPreferences {

    private static final String FILE = "sab_preferences";
    private static final String IS_FROM_DEEPLINK = "isFromDeeplink";
    private static final String SEED_ENCRYPTED_STATE = "seedEncryptedState";
    private static final String VTPC_INSCRIPTION_KEY_SEED = "vtpcInscriptionKeySeed";
    private static final String STATE_FINGERPRINT_IMAGE = "stateFingerprintImage";
    private static final String SECOND_LOGIN = "secondLogin";
    private static final String TIMES_WIZARD_BIZUM_FROM_LOGIN = "timesWizardBizumFromLogin";
    private static final String LAST_ACCESS_WITH_FINGERPRINT = "lastAccessWithFingerprint";
    private static final String LAST_TIME_ENABLE_NOTIFICATIONS = "lastTimeEnableNotificationsLaunched";
    private static final String LAST_USER = "lastUser";
    private static final String USER_NIF = "userNif";
    private static final String LAST_TIME_WIZARD_GA = "lastTimeWizardGALaunched";
    private static final String MESSAGING_ENROLLMENT_PERSON_NUMBER = "messagingEnrollmentPersonNumber";
    private static final String PERSON_NUMBER = "personNumber";
    private static final String MESSAGING_ENROLLMENT_ID = "messagingEnrollmentId";
    private static final String HAS_AUTO_RENTING = "hasAutoRenting";

    private SabPreferences() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getIsFromDeeplink(Context context) {
        return preferences(context).getBoolean(IS_FROM_DEEPLINK, false);
    }

    /** Whether the VTPC seed's encryption state has not been recorded yet. */
    public static boolean isSeedUndefined(Context context) {
        return !preferences(context).contains(SEED_ENCRYPTED_STATE);
    }

    public static void setSeedEncryptedState(Context context, int state) {
        preferences(context).edit().putInt(SEED_ENCRYPTED_STATE, state).apply();
    }

    public static String getStringGeneric(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void saveVTPCInscriptionKeySeed(Context context, String seed) {
        preferences(context).edit().putString(VTPC_INSCRIPTION_KEY_SEED, seed).apply();
    }

    public static boolean getStateFingerprintImage(Context context) {
        return preferences(context).getBoolean(STATE_FINGERPRINT_IMAGE, false);
    }

    public static boolean getSecondLogin(Context context) {
        return preferences(context).getBoolean(SECOND_LOGIN, false);
    }

    public static void saveTimesWizardBizumFromLogin(Context context, int times) {
        preferences(context).edit().putInt(TIMES_WIZARD_BIZUM_FROM_LOGIN, times).apply();
    }

    public static boolean getLastAccessWithFingerprint(Context context) {
        return preferences(context).getBoolean(LAST_ACCESS_WITH_FINGERPRINT, false);
    }

    public static void saveLastAccessWithFingerprintFalse(Context context) {
        preferences(context).edit().putBoolean(LAST_ACCESS_WITH_FINGERPRINT, false).apply();
    }

    public static long getLastTimeEnableNotificationsLaunched(Context context) {
        return preferences(context).getLong(LAST_TIME_ENABLE_NOTIFICATIONS, 0);
    }

    public static void setLastTimeEnableNotificationsLaunched(Context context) {
        preferences(context).edit().putLong(LAST_TIME_ENABLE_NOTIFICATIONS, System.currentTimeMillis()).apply();
    }

    public static void lastUser(Context context, String user) {
        preferences(context).edit().putString(LAST_USER, user).apply();
    }

    public static String getUserNif(Context context) {
        return preferences(context).getString(USER_NIF, null);
    }

    public static long getLastTimeWizardGALaunched(Context context) {
        return preferences(context).getLong(LAST_TIME_WIZARD_GA, 0);
    }

    public static void updateLastTimeWizardGALaunched(Context context) {
        preferences(context).edit().putLong(LAST_TIME_WIZARD_GA, System.currentTimeMillis()).apply();
    }

    public static String getMessagingEnrollmentPersonNumber(Context context) {
        return preferences(context).getString(MESSAGING_ENROLLMENT_PERSON_NUMBER, null);
    }

    public static String getPersonNumber(Context context) {
        return preferences(context).getString(PERSON_NUMBER, null);
    }

    public static String getMessagingEnrollmentId(Context context) {
        return preferences(context).getString(MESSAGING_ENROLLMENT_ID, null);
    }

    public static boolean getHasAutoRenting(Context context) {
        return preferences(context).getBoolean(HAS_AUTO_RENTING, false);
    }
}
