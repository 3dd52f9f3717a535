/*
 * Keeps the SDK's process-wide capture settings as static string properties, in two layers: a
 * default set built from hard-coded values and localized string resources, and an override layer
 * that callers fill from a key/value map. createConfig stores the Context, rebuilds the defaults
 * and wraps them in a fresh Properties whose lookups fall back to those defaults. It then blocks a
 * fixed list of keys and copies in each passed entry that is a known key, has a valid value and is
 * not blocked. getProperties and getPropertiesKeys read this shared state, so createConfig has to
 * run first.
 */
package com.talbetro.vddocumentcapture.other;

import android.content.Context;

import com.talbetro.vddocumentcapture.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VDDocumentConfig {

    /**
     * Holds only the accepted overrides. getProperty falls through to mSdkDefaultProperties for
     * any key not set here, while keys() and containsKey see only the overrides.
     */
    private static Properties mSdkProperties;
    /**
     * Shared across calls and never cleared. setDefaultProperties rewrites the same keys on each
     * call, so this set also defines which keys setProperties accepts.
     */
    private static Properties mSdkDefaultProperties = new Properties();

    private static Context mContext = null;
    /**
     * Keys that callers may neither override nor see in getPropertiesKeys. The list starts with
     * one empty-string entry, and createConfig(Map, Context) appends its keys on every call, so
     * repeated calls add duplicates; contains still gives the same answer.
     */
    private static List<String> mNotConfigurableProperties = new ArrayList<>(Arrays.asList(""));

    /**
     * Builds the configuration only once: while mSdkProperties is set, later calls are ignored,
     * even when they pass a different Context.
     */
    public static void createConfig(Context context) {
        if (mSdkProperties == null) {
            createConfig(null, context);
        }
    }

    public static void createConfig(Map<String, String> propertiesPassed, Context context) {
        // The Context must be stored before setDefaultProperties runs, because that method reads
        // string resources through it.
        mContext = context;

        setDefaultProperties();

        // Each call starts a fresh override layer, so overrides from an earlier call are dropped
        // and only the current map applies.
        mSdkProperties = new Properties(mSdkDefaultProperties);

        mNotConfigurableProperties.add("imagequality");
        mNotConfigurableProperties.add("showUserHelp");
        mNotConfigurableProperties.add("userHelpDialogMessage");
        mNotConfigurableProperties.add("userHelpDialogTitle");
        mNotConfigurableProperties.add("userHelpDialogPositiveButton");
        mNotConfigurableProperties.add("userHelpDialogNegativeButton");
        mNotConfigurableProperties.add("userHelpText");
        mNotConfigurableProperties.add("reverseflash");

        // Runs last so that the blocked-key list is complete when the passed entries are filtered.
        setProperties(propertiesPassed);
    }

    /**
     * A passed entry is kept only when all three checks pass: the key exists among the defaults,
     * filterValues accepts the value, and the key is not blocked. Unknown keys, such as misspelled
     * ones, are dropped silently. A rejected entry leaves the default in effect, and a null map
     * changes nothing.
     */
    private static void setProperties(Map<String, String> propertiesPassed) {
        if (propertiesPassed != null) {
            for (Map.Entry<String, String> item : propertiesPassed.entrySet()) {
                if (mSdkDefaultProperties.containsKey(item.getKey())) {
                    if (filterValues(item.getKey(), item.getValue())) {
                        if (mNotConfigurableProperties != null && !mNotConfigurableProperties.contains(item.getKey())) {
                            mSdkProperties.setProperty(item.getKey(), item.getValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the default keys minus the blocked ones, in the Hashtable's iteration order rather
     * than the order they were set. Before createConfig has run the defaults are empty, so the
     * result is empty too.
     */
    public static ArrayList<String> getPropertiesKeys() {
        ArrayList<Object> propertiesKeys = Collections.list(mSdkDefaultProperties.keys());
        ArrayList<String> toReturn = new ArrayList<>(propertiesKeys.size());

        for (Object key : propertiesKeys) {
            // contains compares by equals, so the Object keys match the String entries of the
            // blocked list.
            if (mNotConfigurableProperties != null && !mNotConfigurableProperties.contains(key)) {
                toReturn.add(key.toString());
            }
        }

        return toReturn;
    }


    /**
     * Returns the live override layer, not a copy. It is null until createConfig has run, and
     * callers should read it with getProperty so that unset keys resolve to their defaults.
     */
    public static Properties getProperties() {
        return mSdkProperties;
    }

    /**
     * Checks a value against the rule for its key. Every branch calls a method on value, so map
     * values must be non-null.
     */
    private static boolean filterValues(String key, String value) {
        boolean toReturn = false;

        // Switch-like flags accept YES or NO in any letter case, and the value is stored as given;
        // for example, "yes" is kept as "yes" rather than "YES".
        if (key.equals("closebutton") || key.equals("fixedrectangle") || key.equals("fixedtemplate") || key.equals("arrows")
                || key.equals("showUserHelp") || key.equals("onpicturevibration") || key.equals("onlyobverse") || key.equals("reverseflash") || key.equals("firebase")) {
            if (value.equalsIgnoreCase("YES") || value.equalsIgnoreCase("NO")) {
                toReturn = true;
            }
        } else if (key.equals("imagequality")) {
            if (value.equalsIgnoreCase("medium") || value.equalsIgnoreCase("max") || value.equalsIgnoreCase("high")) {
                toReturn = true;
            }
        } else if (key.equals("secondswithoutpicture")) {
            // matches() requires the whole string to be digits: "40" passes, while "", "-5" and
            // "4.5" are rejected. There is no upper bound.
            Pattern pattern = Pattern.compile("[0-9]+");
            Matcher matcher = pattern.matcher(value);

            toReturn = matcher.matches();
        } else if (key.equals("documentdetectedveryfarcolor") || key.equals("documentdetectedveryclosecolor") || key.equals("documentdetectedoklevel1color") || key.equals("documentdetectedoklevel2color") ||
                key.equals("documentdetectedoklevel3color") || key.equals("documentdetectedoklevel4color") || key.equals("textbackgroundcolor")) {

            // Only the listed color keys are checked here, and each must be a # followed by
            // exactly 3, 6 or 8 hex digits. So "#AA000000" and "#0F0" pass, but "#FFFF" and
            // "00FF00" fail. Other color keys, such as arrowcolor1, fall through to the last
            // branch.
            Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3}|[A-Fa-f0-9]{8})$");
            Matcher matcher = pattern.matcher(value);

            toReturn = matcher.matches();
        } else {
            // Any other known key accepts any non-null string, including numeric settings such as
            // the shutter-button timeouts and validatedocumentbuttonswidthdivisor.
            toReturn = value.getClass().equals(String.class);
        }

        return toReturn;
    }

    /**
     * Fills the defaults and needs mContext to be set, because many texts come from string
     * resources and are resolved in the Context's current locale at the time of this call. Colors
     * use #RRGGBB or #AARRGGBB, booleans use YES/NO, and numbers are decimal strings.
     */
    private static void setDefaultProperties() {
        mSdkDefaultProperties.setProperty("alertstyle", "black");
        mSdkDefaultProperties.setProperty("arrowcolor1", "#FF006EC1");
        mSdkDefaultProperties.setProperty("arrowcolor2", "#FF009EE5");
        mSdkDefaultProperties.setProperty("arrowcolor3", "#FF52BCEC");
        mSdkDefaultProperties.setProperty("arrowcolor4", "#FF89D1F3");
        mSdkDefaultProperties.setProperty("arrowcolor5", "#FFB5E5F9");
        mSdkDefaultProperties.setProperty("arrows", "YES");
        mSdkDefaultProperties.setProperty("badqualitypictureinfo", mContext.getResources().getString(R.string.bad_quality_picture_info));
        mSdkDefaultProperties.setProperty("cameraerroralerttitle", mContext.getResources().getString(R.string.camera_error_alert_title));
        mSdkDefaultProperties.setProperty("cameraerroralert", mContext.getResources().getString(R.string.camera_error_alert));

        mSdkDefaultProperties.setProperty("checkdocumenttext", mContext.getResources().getString(R.string.check_document_text));
        mSdkDefaultProperties.setProperty("closebutton", "NO");
        mSdkDefaultProperties.setProperty("continuebuttonbackgroundcolor", "#116466");
        mSdkDefaultProperties.setProperty("continuebuttontext", mContext.getString(R.string.like));
        mSdkDefaultProperties.setProperty("continuebuttontextcolor", "#FFFFFF");
        mSdkDefaultProperties.setProperty("cutimage", "YES");

        mSdkDefaultProperties.setProperty("documentdetectedoklevel1color", "#00FF00");
        mSdkDefaultProperties.setProperty("documentdetectedoklevel2color", "#3FFF7F");
        mSdkDefaultProperties.setProperty("documentdetectedoklevel3color", "#7FFFD4");
        mSdkDefaultProperties.setProperty("documentdetectedveryclosecolor", "#FC321E");
        mSdkDefaultProperties.setProperty("documentdetectedveryfarcolor", "#094FA4");
        mSdkDefaultProperties.setProperty("documentveryclose", mContext.getResources().getString(R.string.document_very_close));
        mSdkDefaultProperties.setProperty("documentveryfar", mContext.getResources().getString(R.string.document_very_far));
        mSdkDefaultProperties.setProperty("fixedrectangle", "YES");
        mSdkDefaultProperties.setProperty("fixedtemplate", "YES");
        mSdkDefaultProperties.setProperty("flashwaitingalert", mContext.getResources().getString(R.string.capture_with_flash));

        mSdkDefaultProperties.setProperty("infoalert", mContext.getResources().getString(R.string.info_alert));
        mSdkDefaultProperties.setProperty("infoalertpass", mContext.getResources().getString(R.string.info_alert_passport));
        mSdkDefaultProperties.setProperty("infoalertshow", "YES");
        mSdkDefaultProperties.setProperty("infoalerttitle", "");
        mSdkDefaultProperties.setProperty("infoalerttitlepass", "");
        mSdkDefaultProperties.setProperty("informativetextcolor", "#FFFFFF");

        // Delays and timeouts are stored as plain strings. Only secondswithoutpicture is checked
        // to be digits when it is overridden.
        mSdkDefaultProperties.setProperty("obversedetectiondelay", "0");
        mSdkDefaultProperties.setProperty("obverseflash", "YES");
        mSdkDefaultProperties.setProperty("obversenotfoundtext", mContext.getResources().getString(R.string.obverse_not_found_text));
        mSdkDefaultProperties.setProperty("onlyobverse", "NO");
        mSdkDefaultProperties.setProperty("onpicturevibration", "NO");


        mSdkDefaultProperties.setProperty("passportnotfoundtext", mContext.getResources().getString(R.string.passport_not_found));
        mSdkDefaultProperties.setProperty("permissionrefused", mContext.getResources().getString(R.string.camera_access));
        mSdkDefaultProperties.setProperty("permissionrefusedtitle", mContext.getResources().getString(R.string.camera_request));
        mSdkDefaultProperties.setProperty("popupvalidationbackgroundcolor", "#AA000000");
        mSdkDefaultProperties.setProperty("popupvalidationtextcolor", "#FFFFFF");
        mSdkDefaultProperties.setProperty("positivebuttontext", mContext.getResources().getString(R.string.like));
        mSdkDefaultProperties.setProperty("priority", "classification");


        mSdkDefaultProperties.setProperty("repeatbuttonbackgroundcolor", "#116466");
        mSdkDefaultProperties.setProperty("repeatbuttontext", mContext.getString(R.string.repeat));
        mSdkDefaultProperties.setProperty("repeatbuttontextcolor", "#FFFFFF");
        mSdkDefaultProperties.setProperty("reversedetectiondelay", "0");
        mSdkDefaultProperties.setProperty("reversenotfoundtext", mContext.getResources().getString(R.string.reverse_not_found_text));

        mSdkDefaultProperties.setProperty("secondswithoutpicture", "40");
        mSdkDefaultProperties.setProperty("secondswithoutshutterbuttonobverse", "10");
        mSdkDefaultProperties.setProperty("secondswithoutshutterbuttonreverse", "10");
        mSdkDefaultProperties.setProperty("secondswithshutterbuttonmessage", "6");
        mSdkDefaultProperties.setProperty("showdocument", "YES");
        mSdkDefaultProperties.setProperty("showtutorial", "YES");
        mSdkDefaultProperties.setProperty("shutterbuttonbackgroundcolor", "#eae9e9");
        mSdkDefaultProperties.setProperty("shutterbuttonbordercolor", "#cccccc");
        mSdkDefaultProperties.setProperty("shutterbuttonmessage", mContext.getString(R.string.shutter_button_message));
        mSdkDefaultProperties.setProperty("shutterbuttonmessagebackgroundcolor", "#AA000000");
        mSdkDefaultProperties.setProperty("shutterbuttonshow", "YES");
        mSdkDefaultProperties.setProperty("textbackgroundcolor", "#AA000000");
        mSdkDefaultProperties.setProperty("tickcirclecolor", "#FF48AE64");
        mSdkDefaultProperties.setProperty("tickcolor", "#FFFFFFFF");
        mSdkDefaultProperties.setProperty("tutorialalternativepath", "");
        mSdkDefaultProperties.setProperty("tutorialbackgroundcolor", "#424242");
        mSdkDefaultProperties.setProperty("tutorialcontinuebuttoncolor", "#116466");
        mSdkDefaultProperties.setProperty("tutorialcontinuebuttontext", mContext.getString(R.string.like));
        mSdkDefaultProperties.setProperty("tutorialcontinuebuttontextcolor", "#ffffff");
        mSdkDefaultProperties.setProperty("tutorialgifpath", "");
        mSdkDefaultProperties.setProperty("tutorialtext", mContext.getResources().getString(R.string.document_tutorial_text));
        mSdkDefaultProperties.setProperty("tutorialtextcolor", "#ffffff");
        mSdkDefaultProperties.setProperty("tutorialtitle", mContext.getResources().getString(R.string.document_tutorial_title));
        mSdkDefaultProperties.setProperty("tutorialtitlecolor", "#ffffff");
        mSdkDefaultProperties.setProperty("userinfo", mContext.getString(R.string.user_info));

        mSdkDefaultProperties.setProperty("validationbackgroundcolor", "#424242");
        mSdkDefaultProperties.setProperty("validatedocumentbuttonswidthdivisor", "2.1");

        mSdkDefaultProperties.setProperty("reverseflash", "NO");
        mSdkDefaultProperties.setProperty("showUserHelp", "NO");
        // These texts are literals rather than resources, so they do not follow the device
        // language.
        mSdkDefaultProperties.setProperty("userHelpDialogMessage", "¿Quieres ver un vídeo informativo?");
        mSdkDefaultProperties.setProperty("userHelpDialogTitle", "Ayuda");
        mSdkDefaultProperties.setProperty("userHelpDialogPositiveButton", "Si");
        mSdkDefaultProperties.setProperty("userHelpDialogNegativeButton", "No");
        mSdkDefaultProperties.setProperty("userHelpText", "1.- Saque su documento. \n2.- Asegúrese de que el documento encaja en la plantilla. \n3.- Asegúrese de que no hay reflejos. \n4.- Asegúrese de que su documento está entre los siguientes:");
        mSdkDefaultProperties.setProperty("imagequality", "high");

        mSdkDefaultProperties.setProperty("firebase", "NO");
        mSdkDefaultProperties.setProperty("userid", "12345678901234567890123456789012");
        mSdkDefaultProperties.setProperty("applicationid", "YOUR_APPLICATION_ID");
        mSdkDefaultProperties.setProperty("projectid", "YOUR_PROJECT_ID");
        mSdkDefaultProperties.setProperty("storagebucket", "YOUR_STORAGE_BUCKET");
    }
}
