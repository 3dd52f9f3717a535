/*
 * Launches the card.io scanning activity from a fragment and waits for its result. openCardIO
 * fills a Bundle with seven boolean flags, the app theme colour as an int, and the translator's
 * current language as a string. Each value goes under a key computed in place by its own loop or
 * helper, with its own generator and arithmetic. It then starts CardIOActivity with
 * CARD_IO_REQUEST_CODE.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.card;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.card.payment.CardIOActivity;

import app.integrity.SplitMixRandom;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.utils.NavigationUtils;
import net.garbebex.fenrara.officelocator.android.sab.utils.Utils;

public class CardIoController {
    /**
     * The activity's result comes back to the fragment under this request code, so result handling
     * must check for the same value.
     */
    public static final int CARD_IO_REQUEST_CODE = 7777;

    public void openCardIO(Fragment fragment) {
        Bundle bundle = new Bundle();
        // Each extra key is decoded from an obfuscated string character by character
        short key = (short) (XorShiftRandom.nextInt() ^ 0x4737);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.forChar(ch);
            // This loop adds the key and the position to each code value, where most loops below
            // subtract them.
            chars[length] = codec.fromValue(key + length + codec.toValue(ch));
            length++;
        }
        bundle.putBoolean(new String(chars, 0, length), false);
        bundle.putBoolean(AssetExtractor.decodeString("", (short) (SplitMixRandom.nextCachedInt() ^ 0x6326)), false);
        short key1 = (short) (XorShiftRandom.nextInt() ^ 0x4dbd);
        short offset1 = (short) (XorShiftRandom.nextInt() ^ 0x758b);
        int[] chars1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.next();
            Codec codec = Codec.forChar(ch);
            // Key and position are subtracted and the offset added back. With key 7, offset 2 and
            // position 1, the shift is -(7 + 1) + 2 = -6.
            chars1[length1] = codec.fromValue(codec.toValue(ch) - (key1 + length1) + offset1);
            length1++;
        }
        bundle.putBoolean(new String(chars1, 0, length1), true);
        short key2 = (short) (SplitMixRandom.nextCachedInt() ^ 0x1903);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.next();
            Codec codec = Codec.forChar(ch);
            // The key is added twice. With key 4, the character at position 1 rises by 4 + 4 + 1 =
            // 9.
            chars2[length2] = codec.fromValue(key2 + key2 + length2 + codec.toValue(ch));
            length2++;
        }
        bundle.putBoolean(new String(chars2, 0, length2), false);
        short key3 = (short) (RandomMixer.mix() ^ 0xffffe02b);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.next();
            Codec codec = Codec.forChar(ch);
            // Mirror of the previous loop: each value is lowered by twice the key plus the
            // position.
            chars3[length3] = codec.fromValue(codec.toValue(ch) - (key3 + key3 + length3));
            length3++;
        }
        bundle.putBoolean(new String(chars3, 0, length3), true);
        bundle.putBoolean(ReflectiveLoader.decodeLabel("", (short) (XorShiftRandom.nextInt() ^ 0x65bb), (short) (XorShiftRandom.nextInt() ^ 0x148c)), true);
        short key4 = (short) (RandomMixer.mix() ^ 0xffffe4ff);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.next();
            Codec codec = Codec.forChar(ch);
            chars4[length4] = codec.fromValue(codec.toValue(ch) - (key4 + length4));
            length4++;
        }
        // The colour is resolved through the fragment's host activity, so the fragment must be
        // attached when this runs.
        bundle.putInt(new String(chars4, 0, length4), Utils.getColorByID(fragment.getActivity(), R.color.idk_theme_color));
        short key5 = (short) (RandomMixer.mix() ^ 0xffffd99c);
        short offset5 = (short) (RandomMixer.mix() ^ 0xffffc289);
        int[] chars5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int ch = cursor5.next();
            Codec codec = Codec.forChar(ch);
            // Both the key-plus-position term and the offset are subtracted here.
            chars5[length5] = codec.fromValue(codec.toValue(ch) - (key5 + length5) - offset5);
            length5++;
        }
        bundle.putBoolean(new String(chars5, 0, length5), true);
        short key6 = (short) (RandomMixer.mix() ^ 0xffff9a2a);
        short offset6 = (short) (RandomMixer.mix() ^ 0xffffeab2);
        int[] chars6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
            int ch = cursor6.next();
            Codec codec = Codec.forChar(ch);
            // Key and position are added and the offset subtracted. With key 6, offset 9 and
            // position 0, the shift is 6 - 9 = -3.
            chars6[length6] = codec.fromValue(key6 + length6 + codec.toValue(ch) - offset6);
            length6++;
        }
        // The scanner receives the language the translator uses at launch time.
        bundle.putString(new String(chars6, 0, length6), Translator.getInstance().getCurrentLanguage());
        // Launch comes last, once every extra is in the bundle.
        NavigationUtils.navigateToActivityForResult(fragment, CardIOActivity.class, bundle, CARD_IO_REQUEST_CODE);
    }
}
