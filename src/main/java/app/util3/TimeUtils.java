/*
 * Formats and parses times with SimpleDateFormat in the default locale, using a fresh formatter
 * per call, and builds relative, countdown and duration texts from fixed millisecond units. Many
 * public methods only forward to another: the relative-time, date, countdown and expiry variants
 * each reuse one core method, so a change there reaches all of them. The birthday helpers take age
 * and star sign from calendar fields in the default time zone.
 */
package app.util3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and duration text. Times are epoch milliseconds, durations milliseconds; a negative
 * duration reads as "永久" (never expires).
 */
public class TimeUtils {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Parallel to UNIT_MILLIS and ordered largest first, which formatDuration relies on when it
     * takes units off from days down to seconds.
     */
    private static final String[] UNIT_NAMES = {"天", "小时", "分钟", "秒"};
    private static final long[] UNIT_MILLIS = {DAY, HOUR, MINUTE, SECOND};

    /**
     * Thirteen entries, so a day at or past December's edge can use index month + 1 and wrap back
     * to the first sign.
     */
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    // Day of the month on which the next sign starts, per month.
    private static final int[] CONSTELLATION_EDGE = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String getDefaultErrorMessage() {
        return "网络异常，请稍后重试";
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getDefaultPattern() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    public static String getDefaultFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    public static String dateFormat() {
        return "yyyy-MM-dd HH:mm";
    }

    public static String getDatePattern() {
        return "yyyy.MM.dd";
    }

    public static String getDashDatePattern() {
        return "yyyy-MM-dd";
    }

    public static String getSlashDatePattern() {
        return "dd/MM/yyyy";
    }

    public static String getTimePattern() {
        return "mm:ss";
    }

    public static String getFormat() {
        return "mm:ss";
    }

    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static String getCurrentDate() {
        return getToday();
    }

    public static String getCurrentTimeText() {
        return formatTime(System.currentTimeMillis(), "HH:mm:ss.SSS");
    }

    public static boolean isToday(long time) {
        // Both calendars use the default time zone, so today means the local calendar day;
        // matching year as well as day of year keeps the same day of another year from counting.
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whole units (of unitMillis) elapsed from last to current.
     */
    public static long elapsedUnits(long current, long last, long unitMillis) {
        // Integer division truncates toward zero: 150000 ms with a unit of 60000 gives 2, and a
        // unitMillis of 0 throws ArithmeticException.
        return (current - last) / unitMillis;
    }

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    /**
     * Time of a past event as text: "刚刚", "N分钟前", "N小时前", "N天前", then the date.
     */
    public static String formatTime(long time) {
        long diff = System.currentTimeMillis() - time;
        // A future time gives a negative diff and also reads as "刚刚". A diff of 7,500,000 ms is
        // under a day, and 7,500,000 / 3,600,000 = 2 gives "2小时前"; from 30 days on the date is
        // shown as yyyy.MM.dd.
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return formatTime(time, getDatePattern());
    }

    public static String formatActiveTime(long time) {
        return formatTime(time);
    }

    public static String formatRelativeTime(long time) {
        return formatTime(time);
    }

    public static String format(long time) {
        return formatTime(time, getDashDatePattern());
    }

    public static String formatDate(long time) {
        return formatTime(time, getDashDatePattern());
    }

    public static String formatDate(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static long parseTime(String text, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            // A failed parse returns 0, the same value the epoch instant gives.
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A span of time as minutes:seconds (or the given pattern), independent of the time zone.
     */
    public static String formatMillis(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // In GMT the span becomes that many ms after midnight at the epoch, so 125,000 ms with
        // "mm:ss" reads "02:05"; hours appear only if the pattern has an hour field, and negative
        // spans are clamped to 0.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(Math.max(0, millis)));
    }

    public static String formatCountdown(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    /**
     * A duration in days, hours, minutes and seconds, keeping at most maxUnits units from the
     * largest non-zero one; zero units are left out.
     */
    public static String formatDuration(long millis, int maxUnits) {
        if (millis < 0) {
            return "永久";
        }
        StringBuilder sb = new StringBuilder();
        int used = 0;
        long rest = millis;
        // used keeps counting zero units once a non-zero one was written, so maxUnits limits
        // consecutive units. 86,401,000 ms (1 day 1 s) with 3 units stops after days, hours and
        // minutes and gives "1天", while 90,061,000 ms gives "1天1小时1分钟". Zero, or under a second,
        // gives an empty string.
        for (int i = 0; i < UNIT_MILLIS.length && used < maxUnits; i++) {
            long count = rest / UNIT_MILLIS[i];
            rest = rest % UNIT_MILLIS[i];
            if (count > 0) {
                sb.append(count).append(UNIT_NAMES[i]);
                used++;
            } else if (used > 0) {
                used++;
            }
        }
        return sb.toString();
    }

    public static String formatDuration(long end, long start, int maxUnits) {
        return formatDuration(end - start, maxUnits);
    }

    public static String formatDuration(long millis) {
        return formatDuration(millis, 3);
    }

    /**
     * Time left before goods expire, in its largest unit ("7天", "5小时"); negative: "永久".
     */
    public static String formatExpireTime(long millis) {
        String text = formatDuration(millis, 1);
        // Only an empty result, from under one second, is replaced: 30,000 ms gives "30秒" and 500
        // ms gives "1分钟".
        return text.isEmpty() ? "1分钟" : text;
    }

    public static String formatRemainingTime(long millis) {
        return formatExpireTime(millis);
    }

    public static int getAge(long birthday) {
        // A non-positive birthday gives 0 without reading the calendar.
        if (birthday <= 0) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year is taken off while this year's birthday month and day are still ahead, so a
        // birth in month 6 checked in month 5 of a later year gives the year difference minus one;
        // the result is never below 0.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static String getConstellation(long birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        int month = birth.get(Calendar.MONTH);
        int day = birth.get(Calendar.DAY_OF_MONTH);
        // Days before the month's edge keep the sign at index month and later days take the next
        // one: in month 0, day 19 gives 摩羯座 and day 20 gives 水瓶座, and month 11 from day 22 takes
        // index 12, 摩羯座 again.
        return day < CONSTELLATION_EDGE[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }

    public static String formatBirthday(long birthday) {
        return getConstellation(birthday);
    }
}
