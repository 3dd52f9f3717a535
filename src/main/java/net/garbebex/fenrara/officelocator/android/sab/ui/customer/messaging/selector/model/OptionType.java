/*
 * Defines twelve public string constants, decoded once in the static initializer. Seven are
 * rebuilt inline by walking an encoded literal code point by code point. Each code point is
 * shifted, through the Codec chosen for it, by a 16-bit schedule-derived key and its index,
 * sometimes doubled, tripled or offset. The other five go to StringDecoder, LabelDecoder and
 * TextDecoder. The blocks share no local state; they are linked only through the schedule sources
 * they call in sequence.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.selector.model;

import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import integrity.LabelDecoder;
import integrity.MaskSchedule;
import integrity.SaltSchedule;
import integrity.SeedSchedule;
import integrity.StringDecoder;
import integrity.TextDecoder;

public class OptionType {

    public static final String WEEKLY;

    public static final String SUPERIOR_AMOUNT;

    public static final String PERCENTAGE_HIGHER_CONSUMPTION;

    public static final String ONLY_RECEIVED;

    public static final String ONLY_NACIONAL;

    public static final String ONLY_INTERNACIONAL;

    public static final String ONLY_FIRST_CHARGE;

    public static final String ONLY_CARRIED;

    public static final String MONTHLY;

    public static final String LOWER_AMOUNT;

    public static final String DAILY;

    public static final String ALL;

    // Decodes the protected constant values when the class is loaded.
    static {
        // The salt result is XORed and then cut to 16 bits by the short cast.
        short weeklyKey = (short) (SaltSchedule.salt() ^ 0xe8a);
        // Sized by the literal's char count, and only the first weeklyCount slots reach the
        // String.
        int[] weeklyChars = new int[":<".length()];
        CharCursor weeklyCursor = new CharCursor(":<");
        int weeklyCount = 0;
        while (weeklyCursor.hasNext()) {
            int codePoint = weeklyCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Adds key plus index. With key 3, index 0 rises by 3 and index 1 by 4.
            weeklyChars[weeklyCount] = codec.fromValue(weeklyKey + weeklyCount + codec.toValue(codePoint));
            weeklyCount++;
        }
        // Entries are taken as code points, so an invalid value from fromValue throws
        // IllegalArgumentException, seen as ExceptionInInitializerError on first use of the class.
        WEEKLY = new String(weeklyChars, 0, weeklyCount);

        short superiorKey = (short) (MaskSchedule.mask() ^ 0xfffff5e1);
        int[] superiorChars = new int["98".length()];
        CharCursor superiorCursor = new CharCursor("98");
        int superiorCount = 0;
        while (superiorCursor.hasNext()) {
            int codePoint = superiorCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // The key is counted three times before the index. With key 2, index 1 rises by 7. The
            // int promotion keeps the sum from overflowing.
            superiorChars[superiorCount] = codec.fromValue(superiorKey + superiorKey + superiorKey + superiorCount + codec.toValue(codePoint));
            superiorCount++;
        }
        SUPERIOR_AMOUNT = new String(superiorChars, 0, superiorCount);

        short consumptionKey = (short) (SeedSchedule.seed() ^ 0x6599);
        short consumptionOffset = (short) (SeedSchedule.seed() ^ 0x63a4);
        int[] consumptionChars = new int["".length()];
        CharCursor consumptionCursor = new CharCursor("");
        int consumptionCount = 0;
        while (consumptionCursor.hasNext()) {
            int codePoint = consumptionCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Subtracts key plus index, then adds the offset. With key 5 and offset 1, index 2
            // drops by 6.
            consumptionChars[consumptionCount] = codec.fromValue(codec.toValue(codePoint) - (consumptionKey + consumptionCount) + consumptionOffset);
            consumptionCount++;
        }
        PERCENTAGE_HIGHER_CONSUMPTION = new String(consumptionChars, 0, consumptionCount);

        // Delegated to StringDecoder with one seed-derived key.
        ONLY_RECEIVED = StringDecoder.decode("", (short) (SeedSchedule.seed() ^ 0xe40));

        short nacionalKey = (short) (MaskSchedule.mask() ^ 0xffffe084);
        int[] nacionalChars = new int["4-".length()];
        CharCursor nacionalCursor = new CharCursor("4-");
        int nacionalCount = 0;
        while (nacionalCursor.hasNext()) {
            int codePoint = nacionalCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // The key is counted twice. With key 4, index 1 drops by 9.
            nacionalChars[nacionalCount] = codec.fromValue(codec.toValue(codePoint) - (nacionalKey + nacionalKey + nacionalCount));
            nacionalCount++;
        }
        ONLY_NACIONAL = new String(nacionalChars, 0, nacionalCount);

        // Two keys from separate seed calls are passed as a pair.
        ONLY_INTERNACIONAL = LabelDecoder.decodeLabelPair("", (short) (SeedSchedule.seed() ^ 0x2363),
                (short) (SeedSchedule.seed() ^ 0x7f75));

        short firstChargeKey = (short) (SaltSchedule.salt() ^ 0x34d7);
        int[] firstChargeChars = new int["".length()];
        CharCursor firstChargeCursor = new CharCursor("");
        int firstChargeCount = 0;
        while (firstChargeCursor.hasNext()) {
            int codePoint = firstChargeCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Plain subtraction of key plus index, with no offset.
            firstChargeChars[firstChargeCount] = codec.fromValue(codec.toValue(codePoint) - (firstChargeKey + firstChargeCount));
            firstChargeCount++;
        }
        ONLY_FIRST_CHARGE = new String(firstChargeChars, 0, firstChargeCount);

        short carriedKey = (short) (KeySchedule.keySymbol() ^ 0xffffb01a);
        short carriedOffset = (short) (KeySchedule.keySymbol() ^ 0xfffff3b5);
        int[] carriedChars = new int["}}".length()];
        CharCursor carriedCursor = new CharCursor("}}");
        int carriedCount = 0;
        while (carriedCursor.hasNext()) {
            int codePoint = carriedCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Subtracts key, index and offset together. With key 3 and offset 2, index 1 drops by
            // 6.
            carriedChars[carriedCount] = codec.fromValue(codec.toValue(codePoint) - (carriedKey + carriedCount) - carriedOffset);
            carriedCount++;
        }
        ONLY_CARRIED = new String(carriedChars, 0, carriedCount);

        short monthlyKey = (short) (MaskSchedule.mask() ^ 0xffffcc6f);
        short monthlyOffset = (short) (MaskSchedule.mask() ^ 0xffff86b8);
        int[] monthlyChars = new int["".length()];
        CharCursor monthlyCursor = new CharCursor("");
        int monthlyCount = 0;
        while (monthlyCursor.hasNext()) {
            int codePoint = monthlyCursor.next();
            Codec codec = Codec.forCodePoint(codePoint);
            // Adds key and index, then subtracts the offset. With key 7 and offset 4, index 0
            // rises by 3.
            monthlyChars[monthlyCount] = codec.fromValue(monthlyKey + monthlyCount + codec.toValue(codePoint) - monthlyOffset);
            monthlyCount++;
        }
        MONTHLY = new String(monthlyChars, 0, monthlyCount);

        // The last three are delegated, each with a single key from a seed, mask or salt schedule
        // call.
        LOWER_AMOUNT = TextDecoder.decodeTextShifted("", (short) (SeedSchedule.seed() ^ 0x5500));
        DAILY = LabelDecoder.decodeLabel("", (short) (MaskSchedule.mask() ^ 0xffffd4d7));
        ALL = TextDecoder.decodeText("", (short) (SaltSchedule.salt() ^ 0x1f49));
    }

}
