/*
 * Holds the fields of an open request from page script; Gson fills them by the annotated JSON
 * keys, and the public fields can also be read directly. toString describes the model as labelled
 * values in the order operation, href, tealium_track, fcid, with a quote after each value and a
 * brace closing the whole string. Three labels are built by local loops over code points with keys
 * taken from XorShiftRandom, and the fourth by ZipPatcher.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents;

import com.google.gson.annotations.SerializedName;

import app.integrity.CharCursor;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;

public class DigitalEventsOpenModel {

	@SerializedName("href")
	public String href;

    @SerializedName("tealium_track")
    public String tealium_track;

    @SerializedName("fcid")
    public String fcid;

    @SerializedName("operation")
    public String operation;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getTealium_track() {
        return tealium_track;
    }

    public void setTealium_track(String tealium_track) {
        this.tealium_track = tealium_track;
    }

    public String getFcid() {
        return fcid;
    }

    public void setFcid(String fcid) {
        this.fcid = fcid;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each label is decoded code point by code point with its own key
        short firstKey = (short) (XorShiftRandom.nextInt() ^ 0x8e9);
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstCount = 0;
        while (firstCursor.hasNext()) {
            int codePoint = firstCursor.nextCodePoint();
            Codec codec = Codec.forCode(codePoint);
            // Adds twice the key plus the index: key 5 at index 2 maps a decoded 100 to 112.
            firstChars[firstCount] = codec.encode(firstKey + firstKey + firstCount + codec.decode(codePoint));
            firstCount++;
        }
        StringBuilder withOperation = builder.append(new String(firstChars, 0, firstCount)).append(operation).append('\'');
        short secondKey = (short) (XorShiftRandom.nextInt() ^ 0x5472);
        int[] secondChars = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondCount = 0;
        while (secondCursor.hasNext()) {
            int codePoint = secondCursor.nextCodePoint();
            Codec codec = Codec.forCode(codePoint);
            // Subtracts twice the key plus the index: key 5 at index 2 maps 100 to 88.
            secondChars[secondCount] = codec.encode(codec.decode(codePoint) - (secondKey + secondKey + secondCount));
            secondCount++;
        }
        StringBuilder withHref = withOperation.append(new String(secondChars, 0, secondCount)).append(href).append('\'');
        short thirdKey = (short) (XorShiftRandom.nextInt() ^ 0x370f);
        short thirdOffset = (short) (XorShiftRandom.nextInt() ^ 0x7317);
        int[] thirdChars = new int["".length()];
        CharCursor thirdCursor = new CharCursor("");
        int thirdCount = 0;
        while (thirdCursor.hasNext()) {
            int codePoint = thirdCursor.nextCodePoint();
            Codec codec = Codec.forCode(codePoint);
            // Adds the key, index and offset together: key 5, offset 3 and index 2 map 100 to 110.
            thirdChars[thirdCount] = codec.encode(thirdKey + thirdCount + codec.decode(codePoint) + thirdOffset);
            thirdCount++;
        }
        // The last label is decoded by ZipPatcher with a single key rather than by a loop.
        return withHref.append(new String(thirdChars, 0, thirdCount)).append(tealium_track).append('\'')
                .append(ZipPatcher.decodeSingleKey("", (short) (XorShiftRandom.nextInt() ^ 0x7484))).append(fcid)
                .append('\'').append('}').toString();
    }
}
