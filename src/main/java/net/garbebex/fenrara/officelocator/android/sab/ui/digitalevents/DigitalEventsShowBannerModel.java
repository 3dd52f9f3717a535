/*
 * Carries the banner layout settings that showBanner in the fixed bridge passes to its web view:
 * screen position, animation type and duration, and whether swipe is enabled. Gson fills the
 * fields from the annotated keys; the duration is kept as a String here and is not parsed.
 * toString lists each setting after a label produced at run time. Two labels come from IoUtils and
 * ZipPatcher and two from local code point loops.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents;

import com.google.gson.annotations.SerializedName;

import app.integrity.SplitMixRandom;
import app.integrity.CharCursor;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.IoUtils;

public class DigitalEventsShowBannerModel {

    @SerializedName("positionscreen")
    public String positionscreen;

    @SerializedName("animationtype")
    public String animationtype;

    @SerializedName("animationduration")
    public String animationduration;

    /**
     * Defaults to true; Gson builds this class through its implicit no-argument constructor, so a
     * request without swipeenabled leaves swiping on.
     */
    @SerializedName("swipeenabled")
    public boolean swipeenabled = true;

    public String getPositionScreen() {
        return positionscreen;
    }

    public void setPositionScreen(String positionScreen) {
        this.positionscreen = positionScreen;
    }

    public String getAnimationType() {
        return animationtype;
    }

    public void setAnimationType(String animationType) {
        this.animationtype = animationType;
    }

    public String getAnimationDuration() {
        return animationduration;
    }

    public void setAnimationDuration(String animationDuration) {
        this.animationduration = animationDuration;
    }

    public boolean isSwipeEnabled() {
        return swipeenabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeenabled = swipeEnabled;
    }

    @Override
    public String toString() {
        // Java evaluates these generator calls left to right, so each label's keys depend on where
        // the label sits in the chain.
        StringBuilder builder = new StringBuilder()
                .append(IoUtils.unshiftString("", (short) (XorShiftRandom.nextInt() ^ 0x1cf6), (short) (XorShiftRandom.nextInt() ^ 0x4c62)))
                .append(positionscreen).append('\'')
                .append(ZipPatcher.decodeLiteral("", (short) (XorShiftRandom.nextInt() ^ 0x300f), (short) (XorShiftRandom.nextInt() ^ 0x5f02)))
                .append(animationtype).append('\'');
        // Each label is decoded code point by code point with its own key
        short firstKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x32e8);
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstCount = 0;
        while (firstCursor.hasNext()) {
            int codePoint = firstCursor.nextCodePoint();
            Codec codec = Codec.forCode(codePoint);
            // The decoded value minus three times the key plus the index: key 5 at index 2 maps
            // 100 to 83.
            firstChars[firstCount] = codec.encode(codec.decode(codePoint) - (firstKey + firstKey + firstKey + firstCount));
            firstCount++;
        }
        StringBuilder withDuration = builder.append(new String(firstChars, 0, firstCount)).append(animationduration).append('\'');
        short secondKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x28bf);
        int[] secondChars = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondCount = 0;
        while (secondCursor.hasNext()) {
            int codePoint = secondCursor.nextCodePoint();
            Codec codec = Codec.forCode(codePoint);
            // Adds the key and index: key 5 at index 2 maps 100 to 107.
            secondChars[secondCount] = codec.encode(secondKey + secondCount + codec.decode(codePoint));
            secondCount++;
        }
        // The boolean is appended as true or false and, unlike the string fields, gets no closing
        // quote before the brace.
        return withDuration.append(new String(secondChars, 0, secondCount)).append(swipeenabled).append('}').toString();
    }
}
