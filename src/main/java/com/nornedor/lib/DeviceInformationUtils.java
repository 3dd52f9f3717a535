/*
 * Static helpers that read facts about the running app and device through Android APIs: package
 * version name and code, API level, screen size class and diagonal, phone line number and phone
 * type, JVM heap figures, and a debug string describing the active resource configuration. Each
 * method stands alone, takes a Context only when it needs resources or system services, and the
 * class has no fields, so calls can come in any order. Text such as the log prefix, the telephony
 * service name and the separators of the debug string is rebuilt at runtime, either by loops that
 * shift each code point by a key plus its position or by calls into the app.integrity decoders.
 * Methods that query the package manager or system services turn failures into an empty string,
 * false, zero or an error text instead of throwing.
 */
package com.nornedor.lib;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.KeySource;
import app.integrity.PairDecoder;
import app.integrity.RandomMixer;
import app.integrity.ReflectiveLoader;
import app.integrity.SaltSource;
import app.integrity.SegmentDecoder;
import app.integrity.ShortDecoder;
import app.integrity.TextDecoder;

public class DeviceInformationUtils {

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private DeviceInformationUtils() {

    }




    /**
     * Rebuilds a prefix at runtime and hands prefix plus msg to CommonUtils.d. The key and offset
     * are XORs of KeySchedule.value() with constants, and the short cast keeps only the low 16
     * bits as a signed value, which is then sign-extended when used in int arithmetic below.
     */
    public static void d(String msg){
        // Log prefix is decoded at runtime
        short key = (short) (KeySchedule.value() ^ 0x1f0a);
        short offset = (short) (KeySchedule.value() ^ 0x6e20);
        // The array is sized to the source literal's length, and each loop pass writes at most one
        // entry, so length never exceeds it and new String(codePoints, 0, length) takes exactly
        // the written part.
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            // Each output is the codec's decoded value minus key and position, plus offset, then
            // re-encoded with the same codec. With key 3, offset 1 and a decoded value of 100 at
            // position 2, the result is 100 - (3 + 2) + 1 = 96. The position term makes equal
            // input characters give different outputs.
            codePoints[length] = codec.encode(codec.decode(ch) - (key + length) + offset);
            length++;
        }
        CommonUtils.d(new String(codePoints, 0, length) + msg);
    }

    /**
     * Joins the message, a separator rebuilt at runtime and the exception's toString, and sends
     * the result through d so it carries the same prefix.
     */
    private static void logException(String msg, Exception e){
        // Separator is decoded at runtime
        short key = (short) (KeySource.value() ^ 0x3739);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            // This variant adds the key twice plus the position, instead of subtracting as in d.
            codePoints[length] = codec.encode(key + key + length + codec.decode(ch));
            length++;
        }
        d(msg + new String(codePoints, 0, length) + e.toString());
    }


    /**
     * Looks up this app's own package with flags 0 and returns its versionName; an empty string
     * means the package manager could not find the package.
     */
    public static String getAppVersion(Context applicationContext) {
        try {
            PackageInfo pInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersionCode(Context applicationContext) {
        try {
            PackageInfo pInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            // Concatenating with "" turns the int versionCode into decimal text, for example 42
            // becomes "42".
            return "" + pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


    public  static String getOSApiLevel() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static boolean isTablet(Context applicationContext) {
        // Masks out the size bits of screenLayout. Because the size constants rise from SMALL to
        // XLARGE, both LARGE and XLARGE count as tablet, while SMALL, NORMAL and UNDEFINED (0) do
        // not.
        return (applicationContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    public static double getScreenSizeInInch(Context context) {
        DisplayMetrics dm =
                context.getResources().
                        getDisplayMetrics();
        // Density 1.0 is the 160 dpi baseline, so density times 160 gives an approximate dpi. It
        // is one figure for both axes rather than the measured xdpi/ydpi, so the result is an
        // estimate.
        double dpi = dm.density * 160.0F;
        double screenWidth =
                dm.widthPixels / dpi;
        double screenHeight =
                dm.heightPixels / dpi;
        // Diagonal by Pythagoras. At density 2.0 (320 dpi) and 1080x1920 px: 3.375 in by 6.0 in,
        // sqrt(11.39 + 36) ≈ 6.88 inches.
        double size =
                Math.sqrt(Math.pow(screenWidth, 2) +
                        Math.pow(screenHeight, 2));
        return size;
    }

    /**
     * Returns the line-1 number reported by the telephony service, or an empty string if none is
     * reported or the lookup fails.
     */
    public  static String getPhoneNumber(Context applicationContext) {
        // Service name is decoded at runtime
        short key = (short) (SaltSource.value() ^ 0xffffb660);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codePoints[length] = codec.encode(codec.decode(ch) - (key + key + length));
            length++;
        }
        String serviceName = new String(codePoints, 0, length);
        // Any exception here yields "": a null service (NullPointerException), a wrong type
        // (ClassCastException), or a SecurityException when the app lacks the phone-state
        // permission.
        try {
            TelephonyManager manager = (TelephonyManager) applicationContext
                    .getSystemService(serviceName);
            String number = manager.getLine1Number();
            // getLine1Number can return null when the number is unknown, so null is normalised to
            // "".
            return number != null ? number : "";
        } catch (Exception ex) {
            return "";
        }
    }

    public static boolean isTelephonyable(Context context){
        // The service name comes from ReflectiveLoader.decodeSegment with two keys drawn from
        // RandomMixer.nextMix().
        final  String S_TELEPHONY = ReflectiveLoader.decodeSegment("", (short) (RandomMixer.nextMix() ^ 0xffffa9f9), (short) (RandomMixer.nextMix() ^ 0xffff8df5));
        TelephonyManager mgr = null;
        try {
            mgr = (TelephonyManager)context.getSystemService(S_TELEPHONY);
            // Zero is TelephonyManager.PHONE_TYPE_NONE, so any radio type such as GSM, CDMA or SIP
            // counts as telephony-capable. A null manager or any other exception falls through to
            // false.
            return mgr.getPhoneType() != 0;
        } catch (Exception e){
            return false;
        }
    }

    ///Free memory that can be used by current application.
    public static long getAvailableMemorySizeForCurrentApplication(){
        try{

            // freeMemory is only the unused part of the heap allocated so far, not the room the
            // heap may still grow into; the next method adds that room.
            return Runtime.getRuntime().freeMemory();

        }catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    ///Max available memory that can be used by current application
    public static long getMaxAvailableMemorySizeForCurrentApplication(){
        long free = 0;
        long total = 0;
        long max = 0;
        try{

            final  Runtime rt = Runtime.getRuntime();
            free = rt.freeMemory();
            total = rt.totalMemory();
            max = rt.maxMemory();
        }catch(Exception e){
            e.printStackTrace();
        }
        // Unused allocated heap plus the growth still allowed. With max 256 MB, total 64 MB and
        // free 20 MB this gives 20 + 192 = 212 MB. If the try block throws, all three stay 0 and
        // the result is 0.
        return (free+(max-total));
    }

    ///Debug purpose
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static String DEBUG_getRessourceSelector(Context myContext){
        // Appends labelled fields in a fixed order: API level, language, variant, country,
        // orientation, density dpi, screen width in dp and screen size bucket. Any exception
        // replaces the whole result with a decoded prefix plus the exception text.
        try{
            // Separators between the values are decoded at runtime
            short key;
            short offset;
            int[] codePoints;
            CharCursor cursor;
            int length;

            // xmlID accumulates the result. Each section below resets key, cursor, codePoints and
            // length because these locals are shared. If length were not reset to 0, the next loop
            // would write past the end of its new array.
            String xmlID = "";
            key = (short) (SaltSource.value() ^ 0xffffc29d);
            codePoints = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codePoints[length] = codec.encode(codec.decode(ch) - (key + length));
                length++;
            }
            // The first label is followed by the numeric API level.
            xmlID += new String(codePoints, 0, length) + Build.VERSION.SDK_INT;
            xmlID += TextDecoder.unmask("", (short) (SaltSource.value() ^ 0xffffb743), (short) (SaltSource.value() ^ 0xffff9ee2));

            key = (short) (SaltSource.value() ^ 0xffff8369);
            offset = (short) (SaltSource.value() ^ 0xffffe843);
            codePoints = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codePoints[length] = codec.encode(key + length + codec.decode(ch) - offset);
                length++;
            }
            String languageLabel = new String(codePoints, 0, length);
            // Language, variant and country come from the JVM default Locale, not from the
            // Configuration read further down.
            Locale locale = Locale.getDefault();
            xmlID += languageLabel + locale.getLanguage();
            xmlID += ShortDecoder.unmask("", (short) (SaltSource.value() ^ 0xffffb794)) + locale.getVariant();

            key = (short) (KeySource.value() ^ 0x5924);
            codePoints = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codePoints[length] = codec.encode(key + length + codec.decode(ch));
                length++;
            }
            xmlID += new String(codePoints, 0, length) + locale.getCountry();
            xmlID += ShortDecoder.unwrap("", (short) (SaltSource.value() ^ 0xffff9152));
            Configuration config = myContext.getResources().getConfiguration();

            key = (short) (SaltSource.value() ^ 0xffff86c6);
            offset = (short) (SaltSource.value() ^ 0xffffa000);
            codePoints = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codePoints[length] = codec.encode(codec.decode(ch) - (key + length) + offset);
                length++;
            }
            xmlID += new String(codePoints, 0, length);
            // Portrait and landscape each get a fixed label. Any other orientation value is
            // appended as its raw number after a label.
            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                key = (short) (KeySchedule.value() ^ 0x8b4);
                codePoints = new int["".length()];
                cursor = new CharCursor("");
                length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Codec codec = Codec.of(ch);
                    codePoints[length] = codec.encode(key + key + length + codec.decode(ch));
                    length++;
                }
                xmlID += new String(codePoints, 0, length);
            } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                key = (short) (KeySchedule.value() ^ 0x18f4);
                codePoints = new int["".length()];
                cursor = new CharCursor("");
                length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Codec codec = Codec.of(ch);
                    codePoints[length] = codec.encode(codec.decode(ch) - (key + key + length));
                    length++;
                }
                xmlID += new String(codePoints, 0, length);
            } else {
                key = (short) (RandomMixer.nextMix() ^ 0xffffc73d);
                offset = (short) (RandomMixer.nextMix() ^ 0xffffa64c);
                codePoints = new int["".length()];
                cursor = new CharCursor("");
                length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Codec codec = Codec.of(ch);
                    codePoints[length] = codec.encode(key + length + codec.decode(ch) + offset);
                    length++;
                }
                xmlID += new String(codePoints, 0, length) + config.orientation;
            }
            xmlID += PairDecoder.reveal("", (short) (KeySchedule.value() ^ 0x1969));

            key = (short) (RandomMixer.nextMix() ^ 0xffff9058);
            offset = (short) (RandomMixer.nextMix() ^ 0xffff8f91);
            codePoints = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codePoints[length] = codec.encode(codec.decode(ch) - (key + length) - offset);
                length++;
            }
            xmlID += new String(codePoints, 0, length);
            // densityDpi is read only on JELLY_BEAN_MR1 and later; older releases get decoded
            // placeholder text instead of a number.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                xmlID += config.densityDpi;
            } else {
                xmlID += PairDecoder.revealPair("", (short) (RandomMixer.nextMix() ^ 0xffffa1fb), (short) (RandomMixer.nextMix() ^ 0xffffb14a));
            }
            xmlID += ShortDecoder.unmask("", (short) (RandomMixer.nextMix() ^ 0xffff9924));
            xmlID += ReflectiveLoader.decodeSingle("", (short) (SaltSource.value() ^ 0xffffb255));
            // screenWidthDp is read only on HONEYCOMB_MR2 and later; older releases get decoded
            // text instead.
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB_MR2) {
                xmlID += config.screenWidthDp;
            } else {
                xmlID += ShortDecoder.unwrap("", (short) (KeySchedule.value() ^ 0x65d8));
            }
            xmlID += TextDecoder.unscramble("", (short) (KeySchedule.value() ^ 0x6806), (short) (KeySchedule.value() ^ 0x3ef5));

            key = (short) (RandomMixer.nextMix() ^ 0xffff920c);
            codePoints = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codePoints[length] = codec.encode(key + key + length + codec.decode(ch));
                length++;
            }
            xmlID += new String(codePoints, 0, length);

            // Same masking as isTablet, giving the size bucket; each of the four known buckets
            // appends its own label.
            int screenLayoutSize = myContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            switch (screenLayoutSize) {
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                    xmlID +=  TextDecoder.unmask("", (short) (KeySchedule.value() ^ 0x30b6), (short) (KeySchedule.value() ^ 0x370f));
                    break;
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    key = (short) (KeySchedule.value() ^ 0x4535);
                    codePoints = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        Codec codec = Codec.of(ch);
                        codePoints[length] = codec.encode(codec.decode(ch) - (key + length));
                        length++;
                    }
                    xmlID +=  new String(codePoints, 0, length);
                    break;
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    xmlID +=  ReflectiveLoader.decodeSegment("", (short) (KeySchedule.value() ^ 0x6b3e), (short) (KeySchedule.value() ^ 0x7347));
                    break;
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    xmlID +=  SegmentDecoder.decode("", (short) (KeySchedule.value() ^ 0x3d3e));
                    break;
                // An unrecognised bucket, including UNDEFINED (0), is appended as its number
                // between a decoded prefix and a decoded suffix.
                default:
                    key = (short) (RandomMixer.nextMix() ^ 0xffffcd26);
                    offset = (short) (RandomMixer.nextMix() ^ 0xffff8f1d);
                    codePoints = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        Codec codec = Codec.of(ch);
                        codePoints[length] = codec.encode(key + length + codec.decode(ch) - offset);
                        length++;
                    }
                    xmlID += new String(codePoints, 0, length) + screenLayoutSize;

                    key = (short) (SaltSource.value() ^ 0xffffffa7);
                    codePoints = new int["".length()];
                    cursor = new CharCursor("");
                    length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        Codec codec = Codec.of(ch);
                        // This loop subtracts the key three times plus the position.
                        codePoints[length] = codec.encode(codec.decode(ch) - (key + key + key + length));
                        length++;
                    }
                    xmlID += new String(codePoints, 0, length);
            }

            key = (short) (SaltSource.value() ^ 0xffffbd88);
            codePoints = new int["".length()];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Codec codec = Codec.of(ch);
                codePoints[length] = codec.encode(key + length + codec.decode(ch));
                length++;
            }
            xmlID +=  new String(codePoints, 0, length);
            // The string is returned without parsing, so its exact layout depends only on the
            // order of the appends above.
            return xmlID;

        }catch(Exception e){
            // The fallback result keeps the exception text, so the failing step can still be
            // identified from the returned string.
            return ShortDecoder.unwrap("", (short) (SaltSource.value() ^ 0xffffa20c)) + e.toString();
        }
    }
}
