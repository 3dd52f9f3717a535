package net.garbebex.fenrara.officelocator.android.sab.securities.buysell;

import app.integrity.AssetExtractor;
import app.integrity.CharCursor;
import app.integrity.Codec;
import app.integrity.KeySchedule;
import app.integrity.SplitMixRandom;
import app.integrity.XorShiftRandom;

public class BSMSecuritiesValidityType {

    public static final String VALIDITY_CODE_TODAY;
    public static final String VALIDITY_CODE_90_DAYS;
    public static final String VALIDITY_CODE_2_WEEKS;
    public static final String VALIDITY_CODE_1_WEEK;
    public static final String VALIDITY_CODE_1_MONTH;
    public static final String VALIDITY_CODE_CUSTOM = "";

    private String key;
    private int nameRes;

    // Each code is decoded one character at a time
    static {
        short todayKey = (short) (SplitMixRandom.nextCachedInt() ^ 0x3879);
        int[] todayChars = new int["T".length()];
        CharCursor todayCursor = new CharCursor("T");
        int todayIndex = 0;
        while (todayCursor.hasNext()) {
            int ch = todayCursor.next();
            Codec codec = Codec.of(ch);
            todayChars[todayIndex] = codec.fromValue(todayKey + todayIndex + codec.toValue(ch));
            todayIndex++;
        }
        VALIDITY_CODE_TODAY = new String(todayChars, 0, todayIndex);

        VALIDITY_CODE_90_DAYS = AssetExtractor.decodeName("c", (short) (SplitMixRandom.nextCachedInt() ^ 0xe4));

        short twoWeeksKey = (short) (XorShiftRandom.nextInt() ^ 0x2c2c);
        short twoWeeksOffset = (short) (XorShiftRandom.nextInt() ^ 0x1c);
        int[] twoWeeksChars = new int["z\u001d".length()];
        CharCursor twoWeeksCursor = new CharCursor("z\u001d");
        int twoWeeksIndex = 0;
        while (twoWeeksCursor.hasNext()) {
            int ch = twoWeeksCursor.next();
            Codec codec = Codec.of(ch);
            twoWeeksChars[twoWeeksIndex] = codec.fromValue(codec.toValue(ch) - (twoWeeksKey + twoWeeksIndex) + twoWeeksOffset);
            twoWeeksIndex++;
        }
        VALIDITY_CODE_2_WEEKS = new String(twoWeeksChars, 0, twoWeeksIndex);

        short oneWeekKey = (short) (XorShiftRandom.nextInt() ^ 0x3e03);
        int[] oneWeekChars = new int["\u000f0".length()];
        CharCursor oneWeekCursor = new CharCursor("\u000f0");
        int oneWeekIndex = 0;
        while (oneWeekCursor.hasNext()) {
            int ch = oneWeekCursor.next();
            Codec codec = Codec.of(ch);
            oneWeekChars[oneWeekIndex] = codec.fromValue(oneWeekKey + oneWeekKey + oneWeekIndex + codec.toValue(ch));
            oneWeekIndex++;
        }
        VALIDITY_CODE_1_WEEK = new String(oneWeekChars, 0, oneWeekIndex);

        short oneMonthKey = (short) (KeySchedule.nextKey() ^ 0xffffbb34);
        int[] oneMonthChars = new int["\"?".length()];
        CharCursor oneMonthCursor = new CharCursor("\"?");
        int oneMonthIndex = 0;
        while (oneMonthCursor.hasNext()) {
            int ch = oneMonthCursor.next();
            Codec codec = Codec.of(ch);
            oneMonthChars[oneMonthIndex] = codec.fromValue(codec.toValue(ch) - (oneMonthKey + oneMonthKey + oneMonthIndex));
            oneMonthIndex++;
        }
        VALIDITY_CODE_1_MONTH = new String(oneMonthChars, 0, oneMonthIndex);
    }

    public BSMSecuritiesValidityType(String key, int nameRes) {
        this.key = key;
        this.nameRes = nameRes;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }
}
