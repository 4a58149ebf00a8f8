/*
 * Converts between epoch-millisecond times and display strings. Long-to-string methods each format
 * a Date with one fixed SimpleDateFormat. The matching string-to-long methods parse with the same
 * formatters and return 0 when parsing fails. Methods that take yyyy-MM-dd HH:mm:ss strings parse
 * them with a Joda formatter and build labels such as relative times, today or yesterday, and
 * event date ranges. The only shared state is the set of static formatters, which every call
 * reuses.
 */
package com.ixnotix.jclient.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 时间转化的辅助类
 */
public class TimeUtils {

    /**
     * Milliseconds per hour and per minute. 24 * HOUR = 86,400,000 still fits in an int, and
     * callers add it to long times, so the sum is taken in long.
     */
    public static final int HOUR = 3600000;
    public static final int MINUTE = 60000;

    private static final Integer BASE_RANDOM = 1000000;

    /**
     * Each formatter is one static instance reused by every call, working in the default time
     * zone. DateFormat parsing is lenient by default, so out-of-range fields roll over: 20121301
     * parses as 2013-01-01.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    private static final SimpleDateFormat yearAndMonth = new SimpleDateFormat("yyyyMM");
    private static final SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat HOUR_MINUTE_SECOND_FORMAT = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat ALL_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat DATE_HOUR_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH");

    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT_WITHOUT_YEAR = new SimpleDateFormat("MM-dd HH:mm");

    private static final SimpleDateFormat HOUR_DATE_FORMAT = new SimpleDateFormat("HH");
    private static final SimpleDateFormat YEAR_DATE_FORMAT = new SimpleDateFormat("yyyy");

    /**
     * Used by every method that takes a yyyy-MM-dd HH:mm:ss string. Joda parsing of text that does
     * not fit throws IllegalArgumentException instead of yielding 0.
     */
    private static final DateTimeFormatter DTF_ALL_DATE = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

    public static String getYearAndMonth(final long time) {
        Date date = new Date(time);
        return yearAndMonth.format(date);
    }

    public static String getYear(final long time) {
        Date date = new Date(time);
        return YEAR_DATE_FORMAT.format(date);
    }

    /**
     * 基于long 类型的时间，获取年月日时分秒时间 2013-05-01 11:46:58
     *
     * @return 返回为传入时间的年月日时分秒时间
     */
    public static String getDayTimeByLongTime(final long time) {
        Date date = new Date(time);
        return ALL_DATE_FORMAT.format(date);
    }

    /**
     * 基于long 类型的时间，获取年月日时间 2013-05-03
     *
     * @return 返回为传入时间的年月日时间
     */
    public static String getNewDateFormatByLongTime(final long time) {
        Date date = new Date(time);
        return newDateFormat.format(date);
    }

    /**
     * 基于long 类型的时间，获取下一天的年月日时间 2013-05-03
     *
     * @return 返回为传入时间下一天的年月日时间
     */
    public static String getNextDateFormatByLongTime(final long time) {
        // Adds a fixed 86,400,000 ms before formatting, so 2013-05-03 23:30 gives 2013-05-04.
        Date date = new Date(time + 24 * HOUR);
        return newDateFormat.format(date);
    }

    /**
     * 基于long 类型的时间，获取年月日时间,得到精确到当前时钟的时间 2013-05-03 14
     *
     * @return 返回为传入时间的年月日时时间
     */
    public static String getDateAndHourByLongTime(final long time) {
        Date date = new Date(time);
        return DATE_HOUR_FORMAT.format(date);
    }

    /**
     * 基于long 类型的时间，获取年月日时间,得到精确到分钟的 2013-05-03 14:30 时间
     */
    public static String getSimpleTimeByLongTime(final long time) {
        Date date = new Date(time);
        return SIMPLE_DATE_FORMAT.format(date);
    }

    /**
     * 基于long 类型的时间，得到时分 14:30
     */
    public static String getHourMinuteSecond(final long time) {
        Date date = new Date(time);
        return HOUR_MINUTE_SECOND_FORMAT.format(date);
    }

    /**
     * 基于long 类型的时间，获取精确到hour小时格式
     *
     * @param time long类型时间格式
     */
    public static String getHourByLongTime(final long time) {
        Date date = new Date(time);
        return HOUR_DATE_FORMAT.format(date);
    }

    /**
     * 基于20121202 类型的字符串时间格式转化为long 类型的时间，解析失败返回0
     */
    public static long getLongTimeByStrTime(final String date) {
        Date date1 = null;
        try {
            // parse reads from the start of the text and need not consume all of it, so characters
            // after yyyyMMdd are ignored. A failure is printed and mapped to 0, which matches the
            // epoch value itself.
            date1 = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1 != null ? date1.getTime() : 0;
    }

    /**
     * 基于2012-12-02 10:47 类型的字符串时间格式转化为long 类型的时间，解析失败返回0
     */
    public static long getLongTimeBySimpleTime(final String date) {
        Date date1 = null;
        try {
            date1 = SIMPLE_DATE_FORMAT.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1 != null ? date1.getTime() : 0;
    }

    /**
     * 基于2012-12-02 10 类型的字符串时间格式转化为long 类型的时间，解析失败返回0
     */
    public static long getLongTimeByHourMinuteTime(final String date) {
        Date date1 = null;
        try {
            // The pattern stops at the hour, so 2012-12-02 10:47 parses as 10:00 and the trailing
            // :47 is ignored.
            date1 = DATE_HOUR_FORMAT.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1 != null ? date1.getTime() : 0;
    }

    /**
     * 基于2012-12-02 10:47:58 类型的字符串时间格式转化为long 类型的时间，解析失败返回0
     */
    public static long getLongTimeByHourMinuteSecondTime(final String date) {
        Date date1 = null;
        try {
            // The seconds field is required: 2012-12-02 10:47 fails here and returns 0.
            date1 = ALL_DATE_FORMAT.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1 != null ? date1.getTime() : 0;
    }

    /**
     * long 类型的时间，转换成时间提示
     * 如：几分钟前、几小时前、昨天、前天、3天前、yyyy-MM-dd
     */
    public static String friendlyTime(final long time) {
        String ftime = "";
        Calendar cal = Calendar.getInstance();
        // The same-day test compares the yyyy-MM-dd strings of now and of time, so it follows the
        // local calendar date rather than a 24-hour window.
        String curDate = newDateFormat.format(cal.getTime());
        String paramDate = newDateFormat.format(time);
        if (curDate.equals(paramDate)) {
            // Whole hours elapsed, truncated: 119 minutes gives 1 and so 1小时前. Under 60 minutes
            // gives 0 and switches to minutes, where Math.max lifts 30 seconds (0 minutes) to
            // 1分钟前.
            int hour = (int) ((cal.getTimeInMillis() - time) / (HOUR));
            if (hour == 0) {
                ftime = Math.max(
                        (cal.getTimeInMillis() - time) / MINUTE, 1)
                        + "分钟前";
            } else {
                ftime = hour + "小时前";
            }
            return ftime;
        }

        // lt and ct count whole 86,400,000 ms periods since the epoch in the formatter's zone, so
        // days follows local day boundaries.
        long lt = (time + newDateFormat.getTimeZone().getOffset(time)) / (24 * HOUR);
        long ct = (cal.getTimeInMillis() + newDateFormat.getTimeZone().getOffset(cal.getTimeInMillis())) / (24 * HOUR);

        // The difference in local day numbers: now 2013-05-03 10:00 against time 2013-05-01 23:00
        // gives 2, so 前天, although only 35 hours have passed.
        int days = (int) (ct - lt);

        // Local dates that differ give a day count of at least 1, so this is not reached.
        if (days == 0) {
            int hour = (int) ((cal.getTimeInMillis() - time) / (HOUR));
            if (hour == 0) {
                ftime = Math.max(
                        (cal.getTimeInMillis() - time) / MINUTE, 1)
                        + "分钟前";
            } else {
                ftime = hour + "小时前";
            }
        } else if (days == 1) {
            ftime = "昨天";
        } else if (days == 2) {
            ftime = "前天";
        } else if (days > 2 && days <= 3) {
            ftime = days + "天前";
        } else if (days > 3) {
            ftime = newDateFormat.format(time);
        }
        // A time on a later local date makes days negative and matches no branch, so the initial
        // empty string is returned.
        return ftime;
    }


    /**
     * 解析时间
     */
    public static long parseAllDateTime(final String date) {
        // Input that StringUtils.isEmpty accepts returns 0 without parsing. Any other string goes
        // to the Joda parse, which throws on malformed text.
        return StringUtils.isEmpty(date) ? 0 : DateTime.parse(date, DTF_ALL_DATE).getMillis();
    }

    /**
     * 转换为月日格式
     */
    public static String getMonthHourTime(final String date) {
        // Reformats a full timestamp as month and day: 2013-05-03 14:30:00 gives 05月03日. Empty
        // input gives an empty string.
        return StringUtils.isEmpty(date) ? "" : DateTime.parse(date, DTF_ALL_DATE).toString("MM月dd日", Locale.CHINESE);
    }

    /**
     * 时间判定
     */
    public static boolean isTimeExceed(final String data) {
        // True when the parsed instant is strictly before the current time. Empty input counts as
        // not exceeded.
        return StringUtils.isEmpty(data) ? false : DateTime.parse(data, DTF_ALL_DATE).isBeforeNow();
    }

    /**
     * 得到好友动态模块的时间
     * 已结束 正在进行 月日
     */
    public static String getFriendActivityCardDate(final String startDate, final String endDate) {
        // Neither string is checked for emptiness, so both must match yyyy-MM-dd HH:mm:ss or
        // parsing throws.
        final DateTime startTime = DateTime.parse(startDate, DTF_ALL_DATE);
        final DateTime endTime = DateTime.parse(endDate, DTF_ALL_DATE);
        // Status is decided first: an end already past gives 已结束, and a past start with the end
        // still ahead gives 正在进行. Only a future event shows dates: one 月日 when start and end fall
        // on the same calendar day, otherwise a range such as 05月01日~05月03日.
        return endTime.isBeforeNow()
                ? "已结束"
                : startTime.isBeforeNow() && endTime.isAfterNow()
                ? "正在进行"
                : startTime.getYear() == endTime.getYear()
                && startTime.getMonthOfYear() == endTime.getMonthOfYear()
                && startTime.getDayOfMonth() == endTime.getDayOfMonth()
                ? startTime.toString("MM月dd日", Locale.CHINESE)
                : String.format("%s~%s",
                startTime.toString("MM月dd日", Locale.CHINESE),
                endTime.toString("MM月dd日", Locale.CHINESE));
    }

    /**
     * 得到时间
     */
    public static String getFriendActivityDetailDate(final String startDate, final String endDate) {
        final DateTime startTime = DateTime.parse(startDate, DTF_ALL_DATE);
        final DateTime endTime = DateTime.parse(endDate, DTF_ALL_DATE);
        // Uses the same single-day or range output as the card method, but with no ended or
        // ongoing status, so past events still show their dates. Unparseable input throws here as
        // well.
        return startTime.getYear() == endTime.getYear()
                && startTime.getMonthOfYear() == endTime.getMonthOfYear()
                && startTime.getDayOfMonth() == endTime.getDayOfMonth()
                ? startTime.toString("MM月dd日", Locale.CHINESE)
                : String.format("%s~%s",
                startTime.toString("MM月dd日", Locale.CHINESE),
                endTime.toString("MM月dd日", Locale.CHINESE));
    }

    /**
     * 得到好友动态模块的时间
     * 今天 昨天 月日
     */
    public static String getFeedFriendlyTime(final String time) {
        // Empty input returns an empty label before any parsing.
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        final DateTime dateTime = DateTime.parse(time, DTF_ALL_DATE);
        final DateTime nowDateTime = new DateTime();
        // Yesterday is now minus one calendar day in the default zone. A match on year, month and
        // day with now or with yesterday selects 今天 or 昨天. Any other date shows MM-dd without a
        // year, such as 05-01 08:00.
        final DateTime yesterday = nowDateTime.minusDays(1);
        // Hour and minute are printed with two digits, so 09:05 today renders as "今天 09:05".
        return nowDateTime.getYear() == dateTime.getYear()
                && nowDateTime.getMonthOfYear() == dateTime.getMonthOfYear()
                && nowDateTime.getDayOfMonth() == dateTime.getDayOfMonth()
                ? String.format("%s %02d:%02d",
                "今天", dateTime.getHourOfDay(), dateTime.getMinuteOfHour())
                : yesterday.getYear() == dateTime.getYear()
                && yesterday.getMonthOfYear() == dateTime.getMonthOfYear()
                && yesterday.getDayOfMonth() == dateTime.getDayOfMonth()
                ? String.format("%s %02d:%02d",
                "昨天", dateTime.getHourOfDay(), dateTime.getMinuteOfHour())
                : String.format("%s %02d:%02d",
                dateTime.toString("MM-dd", Locale.CHINESE),
                dateTime.getHourOfDay(), dateTime.getMinuteOfHour());
    }

}
