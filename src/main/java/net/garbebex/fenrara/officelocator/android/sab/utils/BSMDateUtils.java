package net.garbebex.fenrara.officelocator.android.sab.utils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;

/**
 * Dates as the app shows them: the periods that movements are grouped in (today, yesterday, the last five
 * days, or a month named by its date), the API's dates ("dd/MM/yyyy"), week days and months.
 */
public final class BSMDateUtils {

    public static final String PERIOD_TODAY = "TODAY";
    public static final String PERIOD_YESTERDAY = "YESTERDAY";
    public static final String PERIOD_LAST_FIVE_DAYS = "LAST_FIVE_DAYS";
    public static final String API_DATE_FORMAT = "dd/MM/yyyy";

    private BSMDateUtils() {
    }

    public static boolean isTodayOrYesterdayOrLastFiveDays(String periodType) {
        return PERIOD_TODAY.equals(periodType) || PERIOD_YESTERDAY.equals(periodType) || PERIOD_LAST_FIVE_DAYS.equals(periodType);
    }

    /** The title of a period: its name for the recent ones, else its date. */
    public static String getPeriodName(String periodType, String periodDate) {
        if (PERIOD_TODAY.equals(periodType)) {
            return Translator.t(R.string.lng_generic_today);
        } else if (PERIOD_YESTERDAY.equals(periodType)) {
            return Translator.t(R.string.lng_generic_yesterday);
        } else if (PERIOD_LAST_FIVE_DAYS.equals(periodType)) {
            return Translator.t(R.string.lng_generic_lastFiveDays);
        }
        return periodDate;
    }

    /** The API's date as a calendar; today when it can't be read. */
    public static Calendar formatDate(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(API_DATE_FORMAT, Locale.ROOT).parse(date));
        } catch (ParseException | NullPointerException e) {
            return calendar;
        }
        return calendar;
    }

    /** The short name of a Calendar week day. */
    public static String getWeekDay(int dayOfWeek) {
        return DateFormatSymbols.getInstance().getShortWeekdays()[dayOfWeek];
    }

    /** The name of a Calendar month. */
    public static String getMonth(int month) {
        return DateFormatSymbols.getInstance().getMonths()[month];
    }

    /** Whether a week or more has gone by since the time (ms since the epoch). */
    public static boolean isWeekly(long time) {
        return System.currentTimeMillis() - time >= TimeUnit.DAYS.toMillis(7);
    }
}
