/*
 * An abstract TextWatcher base that gives the two pre-change callbacks empty bodies, so a subclass
 * only has to supply afterTextChanged. It also adds a d helper that tags a log message with the
 * runtime class name and then hands it to CommonUtils.d.
 */
package com.nornedor.lib.inpututils;

import android.text.TextWatcher;

import com.nornedor.lib.CommonUtils;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.IoUtils;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

public abstract class BaseTextWatcher implements TextWatcher {

    /**
     * The log line is built in this order: decoded lead-in text, then getSimpleName of the
     * concrete subclass (for example PositiveIntTextWatcher), then more decoded text, then
     * message.
     */
    public void d(String message) {
        StringBuilder builder = new StringBuilder()
                .append(IoUtils.unshiftString("(", (short) (XorShiftRandom.nextInt() ^ 0x2d46), (short) (XorShiftRandom.nextInt() ^ 0x1c8a)))
                .append(getClass().getSimpleName());
        short key = (short) (SplitMixRandom.nextCachedInt() ^ 0x2be7);
        short offset = (short) (SplitMixRandom.nextCachedInt() ^ 0x59c5);
        // Decodes an obfuscated string at run time
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count;
        // Each character read from the cursor yields one code point, so count ends at the number
        // of characters read and bounds the String built from the array.
        for (count = 0; cursor.hasNext(); count++) {
            int code = cursor.nextChar();
            Codec codec = Codec.forCode(code);
            codePoints[count] = codec.toChar(key + count + codec.offsetFor(code) - offset);
        }
        CommonUtils.d(builder.append(new String(codePoints, 0, count)).append(message).toString());
    }

    public BaseTextWatcher() {
    }

    /**
     * This and onTextChanged do nothing, so subclasses react only once an edit is complete.
     */
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

}
