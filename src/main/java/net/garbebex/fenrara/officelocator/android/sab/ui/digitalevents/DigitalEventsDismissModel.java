/*
 * Holds the fields of a dismiss request sent by page script, filled by Gson from the JSON keys
 * named in the annotations. toString builds a one-line description: before each field value it
 * appends a label produced at run time, then the value and a closing quote, and it ends with a
 * closing brace. Three labels come from local loops that map each code point of a literal through
 * Codec, using a generator-derived key plus the code point's position. One label comes from
 * AssetExtractor.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.digitalevents;

import com.google.gson.annotations.SerializedName;

import app.integrity.AssetExtractor;
import app.integrity.Codec;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.SplitMixRandom;

public class DigitalEventsDismissModel {

    @SerializedName("href")
    private String href;

    @SerializedName("tealium_track")
    private String tealium_track;

    @SerializedName("fcid")
    private String fcid;

    @SerializedName("operation")
    private String operation;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String target) {
        this.href = target;
    }

    public String getTealiumTrack() {
        return tealium_track;
    }

    public void setTealiumTrack(String tealium_track) {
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
        short firstKey = (short) (RandomMixer.nextValue() ^ 0xffffce8e);
        // Sized by the literal's char count; a supplementary code point fills two chars but only
        // one slot, so only the first firstCount entries are used when the String is built.
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstCount = 0;
        while (firstCursor.hasNext()) {
            int codePoint = firstCursor.nextCodePoint();
            Codec codec = Codec.forCode(codePoint);
            // Each code point is decoded, lowered by three times the key plus its index, and
            // re-encoded; with a key of 5 at index 2, a decoded 100 becomes 100 - 17 = 83.
            firstChars[firstCount] = codec.encode(codec.decode(codePoint) - (firstKey + firstKey + firstKey + firstCount));
            firstCount++;
        }
        StringBuilder withOperation = builder.append(new String(firstChars, 0, firstCount)).append(operation).append('\'');
        short secondKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x3251);
        int[] secondChars = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondCount = 0;
        while (secondCursor.hasNext()) {
            int codePoint = secondCursor.nextCodePoint();
            Codec codec = Codec.forCode(codePoint);
            // Here the key and index are added instead: key 5 at index 2 turns a decoded 100 into
            // 107.
            secondChars[secondCount] = codec.encode(secondKey + secondCount + codec.decode(codePoint));
            secondCount++;
        }
        // StringBuilder appends a null field as the text null.
        StringBuilder withTrack = withOperation.append(new String(secondChars, 0, secondCount)).append(href).append('\'')
                .append(AssetExtractor.decodeName("", (short) (RandomMixer.nextValue() ^ 0xffffa459)))
                .append(tealium_track).append('\'');
        short thirdKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x2ac);
        short thirdOffset = (short) (SplitMixRandom.nextCachedInt() ^ 0x789);
        int[] thirdChars = new int["".length()];
        CharCursor thirdCursor = new CharCursor("");
        int thirdCount = 0;
        while (thirdCursor.hasNext()) {
            int codePoint = thirdCursor.nextCodePoint();
            Codec codec = Codec.forCode(codePoint);
            // Subtracts the key plus the index and then adds the offset, so key 5, offset 3 and
            // index 2 turn 100 into 100 - 7 + 3 = 96.
            thirdChars[thirdCount] = codec.encode(codec.decode(codePoint) - (thirdKey + thirdCount) + thirdOffset);
            thirdCount++;
        }
        return withTrack.append(new String(thirdChars, 0, thirdCount)).append(fcid).append('\'').append('}').toString();
    }
}
