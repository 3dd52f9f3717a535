/*
 * Loads three Roboto typefaces from the app's assets into static fields that the getters return.
 * Before passing each asset name to Typeface.createFromAsset, init rebuilds it at runtime using a
 * key from KeySchedule or KeySource.
 */
package com.nornedor;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import integrity.KeySource;
import integrity.StringDecoder;

public class FontManager {

    private static Typeface robotoBold;
    private static final String robotoBoldPath = "fonts/Roboto-Bold.ttf";
    private static Typeface robotoLight;
    private static final String robotoLightPath = "fonts/Roboto-Light.ttf";
    private static Typeface robotoRegular;
    private static final String robotoRegularPath = "fonts/Roboto-Regular.ttf";

    public static void init(AssetManager assetManager) {
        // Asset paths are decoded at runtime from encoded strings
        short boldKey = (short) (KeySchedule.current() ^ 0x23bc);
        int[] boldChars = new int["".length()];
        CharCursor boldCursor = new CharCursor("");
        int boldLength = 0;
        while (boldCursor.hasNext()) {
            int codePoint = boldCursor.next();
            Codec codec = Codec.forChar(codePoint);
            // Each code is shifted by the key plus its position, so equal input characters decode
            // differently at different indexes.
            boldChars[boldLength] = codec.toChar(boldKey + boldLength + codec.toCode(codePoint));
            boldLength++;
        }
        // Only the first boldLength slots are used; if createFromAsset throws for a missing asset,
        // the remaining fields stay null.
        robotoBold = Typeface.createFromAsset(assetManager, new String(boldChars, 0, boldLength));
        robotoRegular = Typeface.createFromAsset(assetManager,
                StringDecoder.decode("", (short) (KeySource.current() ^ 0xffffeccf)));
        short lightKey = (short) (KeySchedule.current() ^ 0x77db);
        short lightOffset = (short) (KeySchedule.current() ^ 0x2a4e);
        int[] lightChars = new int["".length()];
        CharCursor lightCursor = new CharCursor("");
        int lightLength = 0;
        while (lightCursor.hasNext()) {
            int codePoint = lightCursor.next();
            Codec codec = Codec.forChar(codePoint);
            // Reverses the direction used for bold: subtracts the key plus the position, then adds
            // a second offset.
            lightChars[lightLength] = codec.toChar(codec.toCode(codePoint) - (lightKey + lightLength) + lightOffset);
            lightLength++;
        }
        robotoLight = Typeface.createFromAsset(assetManager, new String(lightChars, 0, lightLength));
    }

    /**
     * Returns null if init has not run, or if it failed before this font was loaded.
     */
    public static Typeface getRobotoBold() {
        return robotoBold;
    }

    public static Typeface getRobotoRegular() {
        return robotoRegular;
    }

    public static Typeface getRobotoLight() {
        return robotoLight;
    }
}
