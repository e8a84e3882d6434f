/*
 * Formats epoch milliseconds and Date values into fixed string patterns, parses those strings
 * back, and does calendar arithmetic such as day and week boundaries, month lengths and
 * relative-time labels. Most methods build a fresh Calendar in the default time zone and locale.
 * Formatting goes through shared static SimpleDateFormat instances, some of them public, so a
 * change a caller makes to one of them, such as its time zone, affects every method that uses it.
 * Parse failures are mostly logged and turned into null, 0 or another fallback. parseMillis and
 * parseDateWithPattern instead pass the ParseException on.
 */
package com.alverel.app.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 日期相关的工具类
 */
public class DateUtils {

    private static final String MONTH_DAY_FORMAT_TEMPLATE = "MM-dd";
    private static final String ISO_DATE_FORMAT_TEMPLATE = "yyyy-MM-dd";
    private static final String DOTTED_DATE_FORMAT_TEMPLATE = "yyyy.MM.dd";
    private static final String ISO_DATETIME_FORMAT_TEMPLATE = "yyyy-MM-dd HH:mm:ss";
    private static final String ISO_DATETIME_MILLIS_FORMAT_TEMPLATE = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String ISO_DATETIME_MINUTE_FORMAT_TEMPLATE = "yyyy-MM-dd HH:mm";
    private static final String ISO_MONTH_FORMAT_TEMPLATE = "MM";
    private static final String ISO_DAY_FORMAT_TEMPLATE = "dd";
    private static final String ISO_TIME_FORMAT_TEMPLATE = "HH:mm";
    private static final String SLASH_MONTH_DAY_TIME_FORMAT_TEMPLATE = "MM/dd HH:mm";
    private static final String MONTH_DAY_TIME_FORMAT_TEMPLATE = "MM-dd HH:mm";

    /**
     * Each shared formatter takes the default time zone and locale at construction, and the format
     * methods below reuse one instead of creating a new formatter per call.
     */
    private static SimpleDateFormat monthFormat = new SimpleDateFormat(
            ISO_MONTH_FORMAT_TEMPLATE);
    private static SimpleDateFormat dayFormat = new SimpleDateFormat(ISO_DAY_FORMAT_TEMPLATE);
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat(MONTH_DAY_FORMAT_TEMPLATE);
    public static SimpleDateFormat compactMonthDayFormat = new SimpleDateFormat("MMdd");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(ISO_DATE_FORMAT_TEMPLATE);
    private static SimpleDateFormat dottedDateFormat = new SimpleDateFormat(
            DOTTED_DATE_FORMAT_TEMPLATE);
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            ISO_DATETIME_FORMAT_TEMPLATE);
    private static SimpleDateFormat dateTimeMillisFormat = new SimpleDateFormat(
            ISO_DATETIME_MILLIS_FORMAT_TEMPLATE);
    private static SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat(
            ISO_DATETIME_MINUTE_FORMAT_TEMPLATE);
    private static SimpleDateFormat timeFormat = new SimpleDateFormat(ISO_TIME_FORMAT_TEMPLATE);
    private static SimpleDateFormat slashMonthDayTimeFormat = new SimpleDateFormat(
            SLASH_MONTH_DAY_TIME_FORMAT_TEMPLATE);
    private static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat(
            MONTH_DAY_TIME_FORMAT_TEMPLATE);
    public static SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    public static SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * The millis are read in the formatter's time zone, so one instant can give different dates on
     * different devices; e.g. 0 gives 1970-01-01 in UTC but 1969-12-31 in UTC-5.
     */
    public static String formatDate(long timeInMillis) {
        return dateFormat.format(new Date(timeInMillis));
    }

    public static String formatDottedDate(long timeInMillis) {
        return dottedDateFormat.format(new Date(timeInMillis));
    }

    public static String formatDateTime(long timeInMillis) {
        return dateTimeFormat.format(new Date(timeInMillis));
    }

    public static String formatDateTimeMillis(long timeInMillis) {
        return dateTimeMillisFormat.format(new Date(timeInMillis));
    }

    public static String formatDateTimeMinutes(long timeInMillis) {
        return dateTimeMinuteFormat.format(new Date(timeInMillis));
    }

    public static String formatTime(long timeInMillis) {
        return timeFormat.format(new Date(timeInMillis));
    }

    public static String formatMonthDay(long timeInMillis) {
        return monthDayFormat.format(new Date(timeInMillis));
    }

    public static String formatSlashMonthDayTime(long timeInMillis) {
        return slashMonthDayTimeFormat.format(new Date(timeInMillis));
    }

    public static String formatMonthDayTime(long timeInMillis) {
        return monthDayTimeFormat.format(new Date(timeInMillis));
    }

    public static String formatMonth(long timeInMillis) {
        return monthFormat.format(new Date(timeInMillis));
    }

    public static String formatDay(long timeInMillis) {
        return dayFormat.format(new Date(timeInMillis));
    }

    /**
     * Returns null after logging when the text does not match the pattern, so callers must
     * null-check; convertWithOffset relies on this.
     */
    public static Date parseDate(String strDate, SimpleDateFormat format) {
        Date d = null;
        try {
            d = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
        return d;
    }

    /**
     * Every exception, e.g. from a null date, is caught and null is returned instead.
     */
    public static String formatDateWith(Date d, SimpleDateFormat format) {
        String date = null;
        try {
            date = format.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
        return date;
    }

    /**
     * 根据UTC 时间和格式，转为另一系统默认格式，如UTC ： 2016-05-20T02:05:00+08:00
     */
    public static String convertDateFormat(String strUTCDate, SimpleDateFormat utcFormat,
            SimpleDateFormat toFormat) {
        Date date = null;
        // This sets the zone on the caller's own formatter, which stays UTC after the call; text
        // without an explicit offset is read as UTC.
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            date = utcFormat.parse(strUTCDate);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
        if (date == null)
            return null;
        // Renders the instant in the device zone, e.g. 02:05 UTC becomes 10:05 on a UTC+8 device;
        // toFormat keeps this zone after the call.
        toFormat.setTimeZone(TimeZone.getDefault());
        return toFormat.format(date.getTime());
    }

    /**
     * 转为另一格式，时间减去本地时区及夏令时的偏移
     */
    public static String convertWithOffset(String strUTCDate, SimpleDateFormat utcFormat,
            SimpleDateFormat toFormat) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseDate(strUTCDate, utcFormat);
        if (date == null)
            return null;
        calendar.setTime(date);
        // The offset is taken at the parsed instant, so DST counts only if it is in effect on that
        // date. On a UTC+8 device without DST, 2016-05-20 10:05 gives 28800000, and subtracting it
        // yields 02:05.
        int offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        calendar.add(Calendar.MILLISECOND, -offset);
        // Re-sets year through minute from the calendar's own fields; second and millisecond are
        // left as they were.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
        return formatDateWith(calendar.getTime(), toFormat);
    }

    public static boolean isToday(long timeInMillis) {
        // Compares yyyy-MM-dd strings in the formatter's zone, so any two instants on the same
        // local calendar day match, 00:00 and 23:59 alike.
        return formatDate(timeInMillis).equals(formatDate(Calendar.getInstance().getTimeInMillis()));
    }

    public static boolean isSameDay(long timeInMillis1, long timeInMillis2) {
        return formatDate(timeInMillis1).equals(formatDate(timeInMillis2));
    }

    /**
     * 获取指定日期 年份
     */
    public static int getYear(long currMillis) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(currMillis);
        return mCalendar.get(Calendar.YEAR);
    }

    public static int getCurrentYear() {
        Calendar mCalendar = Calendar.getInstance();
        return mCalendar.get(Calendar.YEAR);
    }

    /**
     * 返回yyyyMMdd格式的当天日期串
     */
    public static String getCurrentDateCompact() {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        return df.format(c);
    }

    /**
     * 获取指定日期月份 ，1到12
     */
    public static int getMonth(long currMillis) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(currMillis);
        // Calendar.MONTH is zero-based, so 1 is added to give 1 for January through 12 for
        // December.
        return mCalendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取指定日期是当月的第几天
     */
    public static int getDayOfMonth(long time) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        return mCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取月份的天数
     */
    public static int getDaysInMonth(long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            case Calendar.FEBRUARY:
                // Gregorian leap rule: 2024 and 2000 give 29; 1900 and 2023 give 28.
                return ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) ? 29 : 28;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    /**
     * 获取DayOfWeek 0是星期天
     */
    public static int getDayOfWeek(long time) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so subtracting 1 gives 0 for Sunday
        // through 6 for Saturday.
        return mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 根据给定的时间，返回当月第一天的时间毫秒数
     */
    public static long getFirstDayOfMonthMillis(long time) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        // Only the day changes, and the input's time of day is kept, so the result is midnight
        // only if the input was.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        return mCalendar.getTimeInMillis();
    }

    public static long getStartOfTodayMillis() {
        Calendar startCalendar = new GregorianCalendar();
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        return startCalendar.getTime().getTime();
    }

    public static long getEndOfTodayMillis() {
        Calendar endCalendar = new GregorianCalendar();
        // Milliseconds are not set, so the result keeps the current millisecond within 23:59:59.
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);

        return endCalendar.getTime().getTime();
    }

    public static long getStartOfDay(Date date) {

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(date.getTime());

        calendar.set(Calendar.HOUR_OF_DAY, 0);

        calendar.set(Calendar.SECOND, 0);

        calendar.set(Calendar.MINUTE, 0);

        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static long getEndOfDay(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // The calendar is lenient by default, so hour 24 rolls into the next day. The result is
        // the next day's 00:00:00.000, an exclusive end; e.g. 2016-05-20 15:30 gives 2016-05-21
        // 00:00.
        calendar.set(Calendar.HOUR_OF_DAY, 24);

        calendar.set(Calendar.SECOND, 0);

        calendar.set(Calendar.MINUTE, 0);

        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * 获取当前时区的偏移 以小时为单位
     */
    public static int getTimeZoneOffsetHours() {

        // Uses the raw offset, so daylight saving is ignored, and integer division truncates
        // toward zero: UTC+5:30 gives 5 and UTC-3:30 gives -3.
        return TimeZone.getTimeZone(TimeZone.getDefault().getID()).getRawOffset() / (3600 * 1000);
    }

    /**
     * 获取本周周一
     */
    public static String getMondayOfWeek() {

        Calendar cal = Calendar.getInstance();
        // Maps Monday through Saturday to 1..6 and Sunday to 7, so weeks run Monday to Sunday.
        // Adding 1 - today steps back to Monday: Wednesday (3) moves -2 days and Sunday (7) moves
        // -6.
        int today = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (today == 0)
            today = 7;
        cal.add(Calendar.DATE, -today + 1);
        return DateUtils.dateFormat.format(cal.getTime());
    }

    /**
     * 获取本周日
     */
    public static String getSundayOfWeek() {

        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (today == 0) {
            today = 7;
        }
        // Adding 7 - today moves forward to the Sunday that ends this Monday-based week: Wednesday
        // (3) moves +4 and Sunday stays put.
        cal.add(Calendar.DATE, -today + 7);
        return DateUtils.dateFormat.format(cal.getTime());
    }

    public static String minusDays(String dateStr, int days) {

        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
        if (date == null)
            return null;
        calendar.setTime(date);
        // An out-of-range day is normalized by the lenient calendar, so month and year crossings
        // work: 2016-03-01 minus 1 sets day 0 and yields 2016-02-29. A negative days value moves
        // forward.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - days);

        return dateFormat.format(calendar.getTime());
    }

    /**
     * 下一天的日期
     */
    public static String getNextDay(String dateStr) {

        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
        if (date == null)
            return null;
        calendar.setTime(date);
        // Same lenient normalization: 2016-12-31 gives day 32, which becomes 2017-01-01.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        return dateFormat.format(calendar.getTime());
    }

    public static int getWeekdayIndex(String date) {
        try {
            Calendar mCalendar = Calendar.getInstance();
            Date d = dateFormat.parse(date);
            mCalendar.setTime(d);
            // Returns 1 for Monday through 7 for Sunday. The parse-failure path also returns 1, so
            // an unparseable string gives the same result as a Monday.
            return mCalendar.get(Calendar.DAY_OF_WEEK) == 1 ? 7 : mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e(e);
            return 1;
        }
    }

    /**
     * 获取指定日期
     * 
     * @param date 格式 yyyy-MM-dd
     */
    public static int getDayOfMonthFromString(String date) {
        try {
            Calendar mCalendar = Calendar.getInstance();
            Date d = dateFormat.parse(date);
            mCalendar.setTime(d);
            return mCalendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e(e);
            // 0 is never a valid day of month, so it marks an unparseable string.
            return 0;
        }
    }

    /**
     * 返回本周内星期一的日数差，有些国家会将周日作为每周的开始
     */
    public static int getDaysToMonday() {

        Calendar mCalendar = Calendar.getInstance();

        // Gives the day offset from today to this week's Monday: Monday (2) gives 0 and Wednesday
        // (4) gives -2. Sunday counts as the week's last day, so it gives -6 rather than +1.
        int week = mCalendar.get(Calendar.DAY_OF_WEEK);
        if (week == Calendar.SUNDAY)
            return -6;
        else
            return 2 - week;
    }

    public static Date getFirstDayOfMonthShifted(Date date, int shift) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Subtracts shift months, relying on lenient month overflow: January (0) with shift 1 sets
        // month -1, which becomes December of the previous year. The time of day is kept.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - shift, 1);
        return calendar.getTime();
    }

    public static Date getLastDayOfMonthShifted(Date date, int shift) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Unlike getFirstDayOfMonthShifted, shift is added here, so positive values move forward.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + shift, 1);
        // roll changes the day without carrying into the month, so rolling day 1 back wraps to the
        // month's last day; February 2016 gives the 29th.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    /**
     * A ParseException from parseDateWithPattern propagates to the caller.
     */
    public static long parseMillis(String formatDate, String formatterString) throws ParseException {

        Date date = parseDateWithPattern(formatDate, formatterString);
        if (date == null)
            return 0L;
        return toMillis(date);
    }

    public static long toMillis(Date d) {
        return d.getTime();
    }

    public static Date parseDateWithPattern(String formatDate, String datePtn)
            throws ParseException {
        SimpleDateFormat formatter;
        // A new formatter is built on each call with the default zone and locale, so this path
        // shares no state with the static formatters.
        formatter = new SimpleDateFormat(datePtn);
        return formatter.parse(formatDate);
    }

    /**
     * 日期格式转成毫秒
     */
    public static String dateTimeToMillisString(String datetime) {

        // Reads the text in the default zone and returns epoch millis as a decimal string, or null
        // when the text does not match.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        if (date == null)
            return null;
        return String.valueOf(date.getTime());
    }

    /**
     * 毫秒转日期
     */
    public static String millisToDateTime(String mill) {

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // Non-numeric input makes Long.parseLong throw NumberFormatException, which reaches the
        // caller.
        long millis = Long.parseLong(mill);
        Date date = new Date(millis);
        return sdf.format(date);
    }

    public static String getRelativeTime(long timestamp) {
        try {
            Calendar nowCal = Calendar.getInstance();
            long spanMillis = nowCal.getTimeInMillis() - timestamp;

            // The span is in milliseconds. A future timestamp makes it negative,
            // and every branch falls through to "刚刚".
            long days = spanMillis / (24 * 60 * 60 * 1000);
            // A span of one full day or more shows the absolute date and time instead of a
            // relative label, e.g. for a 30-hour-old timestamp.
            if (days > 0) {
                return millisToDateTime(timestamp + "");
            }

            long hours = spanMillis / (60 * 60 * 1000);
            // Whole hours truncate, so a 90-minute span gives 1小时前.
            if (hours > 0) {
                return hours + "小时前";
            }

            long mins = spanMillis / (60 * 1000);

            // More than one whole minute is needed, so any span under two minutes, e.g. 1 minute
            // 59 seconds, falls through to 刚刚.
            if (mins > 1) {
                return mins + "分钟前";
            }

            return "刚刚";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "刚刚";
    }

    /**
     * 获取当前的日期时间
     */
    public static String getCurrentDateTime() {
        return dateTimeFormat.format(new Date());
    }

    public static String toSlashDate(String simpleDate) {
        Date date = null;
        try {
            date = dateTimeFormat.parse(simpleDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        if (date == null)
            return null;
        // Keeps only the date part: 2016-05-20 10:05:00 gives 2016/05/20. Returns null when the
        // input is not yyyy-MM-dd HH:mm:ss.
        return slashDateFormat.format(date);
    }

    /**
     * MM/dd HH:mm:ss
     */
    public static String toSlashDateTimeSeconds(String simpleDateTime) {
        Date date = null;
        try {
            date = dateTimeFormat.parse(simpleDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        if (date == null)
            return null;
        return slashDateTimeSecondsFormat.format(date);
    }

    /**
     * Declared below the methods, but static fields are set during class initialization, before
     * any static method of the class runs.
     */
    public static SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    public static SimpleDateFormat slashDateTimeSecondsFormat = new SimpleDateFormat("MM/dd HH:mm:ss");

    /**
     * Returns a boxed Long so that a parse failure can be null; callers that unbox must check for
     * it.
     */
    public static Long dateTimeToLong(String dateStr) {
        Long time = null;
        try {
            time = dateTimeFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
